/*
 * Tests PayReponseHelper against a mocked HttpServletRequest that answers getParameter from a map.
 * They check field parsing, defaults for missing or malformed values, and the sign check under key
 * k3y.
 */
package com.gardatec.c2c.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.gardatec.c2c.bean.PayResponse;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import org.junit.jupiter.api.Test;

class PayReponseHelperTest {

	// A return without attach, signed with key k3y: the upper-cased md5sum of
	// buyer_id=888&cft_tid=…&version=2&key=k3y.
	private static final Map<String, String> SIGNED = Map.ofEntries(Map.entry("buyer_id", "888"),
			Map.entry("cft_tid", "1234567890200612300001"), Map.entry("chnid", "100"), Map.entry("cmdno", "12"),
			Map.entry("mch_vno", "V100"), Map.entry("retcode", "0"), Map.entry("seller", "1234567890"),
			Map.entry("status", "3"), Map.entry("total_fee", "1550"), Map.entry("trade_price", "1250"),
			Map.entry("transport_fee", "300"), Map.entry("version", "2"),
			Map.entry("sign", "4B43AECF43D7526A7634BCB646CF3C43"));

	private static HttpServletRequest request(Map<String, String> parameters) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		// Any parameter not stubbed returns null from the mock, so leaving a name out of the map
		// simulates an absent parameter. getCharacterEncoding also returns null unless stubbed.
		parameters.forEach((name, value) -> when(request.getParameter(name)).thenReturn(value));
		return request;
	}

	private static PayReponseHelper helper(HttpServletRequest request) {
		PayReponseHelper helper = new PayReponseHelper();
		helper.setKey("k3y");
		helper.setPayResponse(request);
		return helper;
	}

	@Test
	void setPayResponseFillsEveryField() {
		// The copy is needed because Map.ofEntries gives an immutable map.
		Map<String, String> parameters = new HashMap<>(SIGNED);
		parameters.put("attach", "gift");
		PayResponse payResponse = helper(request(parameters)).getPayResponse();

		assertEquals("gift", payResponse.getAttach());
		assertEquals("888", payResponse.getBuyer_id());
		assertEquals("1234567890200612300001", payResponse.getCft_tid());
		assertEquals("100", payResponse.getChnid());
		assertEquals(12, payResponse.getCmdno());
		assertEquals("V100", payResponse.getMch_vno());
		assertEquals("0", payResponse.getRetcode());
		assertEquals("1234567890", payResponse.getSeller());
		assertEquals("4B43AECF43D7526A7634BCB646CF3C43", payResponse.getSign());
		assertEquals(3, payResponse.getStatus());
		assertEquals(1550, payResponse.getTotal_fee());
		assertEquals(1250, payResponse.getTrade_price());
		assertEquals(300, payResponse.getTransport_fee());
		assertEquals(2, payResponse.getVersion());
	}

	@Test
	void absentTextGivesEmptyAndAbsentOrMangledNumberGivesZero() {
		// "x3" and "" both parse to 0, and version, which is not stubbed at all, also gives 0.
		PayResponse payResponse = helper(request(Map.of("status", "x3", "total_fee", ""))).getPayResponse();

		assertEquals("", payResponse.getAttach());
		assertEquals("", payResponse.getSign());
		assertEquals(0, payResponse.getStatus());
		assertEquals(0, payResponse.getTotal_fee());
		assertEquals(0, payResponse.getVersion());
	}

	@Test
	void returnSignedWithTheKeyPassesTheSignCheck() {
		assertTrue(helper(request(SIGNED)).isTenpaySign());
	}

	@Test
	void changedValueLowerCaseSignOrUnknownCharsetFails() {
		// A fresh mutable copy is used for each case, so SIGNED stays intact for the other tests.
		Map<String, String> changed = new HashMap<>(SIGNED);
		changed.put("total_fee", "1");
		// Changing one value while keeping the old sign must fail verification.
		assertFalse(helper(request(changed)).isTenpaySign());

		Map<String, String> lowerCase = new HashMap<>(SIGNED);
		lowerCase.put("sign", SIGNED.get("sign").toLowerCase());
		// Comparison is case-sensitive, so only the upper-case hex digest matches.
		assertFalse(helper(request(lowerCase)).isTenpaySign());

		HttpServletRequest unknownCharset = request(SIGNED);
		when(unknownCharset.getCharacterEncoding()).thenReturn("no-such-charset");
		// The check reads the request's character encoding, and an unknown charset name throws
		// rather than returning false.
		assertThrows(RuntimeException.class, () -> helper(unknownCharset).isTenpaySign());
	}

}
