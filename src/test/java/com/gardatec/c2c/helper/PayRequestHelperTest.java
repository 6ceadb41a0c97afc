/*
 * Checks the query string that PayRequestHelper builds and the lower-case MD5 sign it appends,
 * using fixed expected values.
 */
package com.gardatec.c2c.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardatec.c2c.bean.PayRequest;
import org.junit.jupiter.api.Test;

// Expected signs were worked out with md5sum (and iconv for GB2312), not with the code under test.
class PayRequestHelperTest {

	@Test
	void sendUrlHoldsTheFieldsInOrderWithoutKeyAndTheirSign() {
		// Fields appear sorted by name in the expected URL. The null attach is omitted, and the
		// unset encode_type still appears as 0.
		PayRequest payRequest = new PayRequest();
		payRequest.setVersion(2);
		payRequest.setCmdno(12);
		payRequest.setChnid("100");
		payRequest.setSeller("1234567890");
		payRequest.setMch_name("mug");
		payRequest.setMch_price(1250);
		payRequest.setTransport_desc("post");
		payRequest.setTransport_fee(300);
		payRequest.setMch_desc("cup");
		payRequest.setNeed_buyerinfo(2);
		payRequest.setMch_type(1);
		payRequest.setMch_vno("V100");
		payRequest.setMch_returl("http://localhost/return");
		payRequest.setShow_url("http://localhost/");
		// attach stays null and is left out

		assertEquals("https://www.gardatec.com/cgi-bin/med/show_opentrans.cgi?chnid=100&cmdno=12&encode_type=0"
				+ "&mch_desc=cup&mch_name=mug&mch_price=1250&mch_returl=http://localhost/return&mch_type=1"
				+ "&mch_vno=V100&need_buyerinfo=2&seller=1234567890&show_url=http://localhost/"
				+ "&transport_desc=post&transport_fee=300&version=2&sign=75d9af2ecd8f7b662dbcd831175e12b2",
				new PayRequestHelper("k3y", payRequest).getSendUrl());
	}

	@Test
	void nonAsciiNameIsSignedInUtf8ForEncodeType2ElseGb2312() {
		PayRequest payRequest = new PayRequest();
		payRequest.setMch_name("茶杯");
		// The helper is built once and reused after encode_type changes. The sign then differs, so
		// getSendUrl reads the PayRequest when it is called, not when the helper is constructed.
		PayRequestHelper helper = new PayRequestHelper("k3y", payRequest);
		assertTrue(helper.getSendUrl().endsWith("&sign=f79814fc45cd9625e2082482ab7096b8"));

		payRequest.setEncode_type(2);
		assertTrue(helper.getSendUrl().endsWith("&sign=e69e0c2b056c396f369fe0ac62afb4d0"));
	}

}
