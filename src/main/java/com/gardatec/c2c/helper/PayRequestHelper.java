/*
 * Builds the redirect URL for a payment request. The constructor takes the merchant key and a
 * PayRequest and fixes a default target URL. getSendUrl calls createSign, which joins the request
 * fields in name order into a parameter string and keeps that string. It then adds the key and
 * hashes the whole string with MD5 in the charset chosen by encode_type. The returned URL carries
 * the parameters and the digest but not the key.
 */
package com.gardatec.c2c.helper;

import com.gardatec.c2c.bean.PayRequest;
import com.gardatec.c2c.util.MD5Util;
import com.gardatec.c2c.util.TenpayUtil;

/**
 * 请求数据处理类
 *
 */
public class PayRequestHelper {
	
	//请求URL
	private String targetURL;
	
	//业务数据包
	private PayRequest payRequest;
	
	//商户key密钥
	private String key;
	
	//商户待签名字符串
	private String requestParameters;
	
	//商户的签名字符串
	private String sign;

	public PayRequestHelper(String key, PayRequest payRequest){
		this.key = key;
		this.payRequest = payRequest;
		//接口请求地址
		targetURL = "https://www.gardatec.com/cgi-bin/med/show_opentrans.cgi";
	}
	
	public String getTargetURL() {
		return targetURL;
	}

	public void setTargetURL(String targetURL) {
		this.targetURL = targetURL;
	}

	public PayRequest getPayRequest() {
		return payRequest;
	}

	public void setPayRequest(PayRequest payRequest) {
		this.payRequest = payRequest;
	}
	
	//获取请求地址
	public String getSendUrl() {
		//签名计算
		createSign();
		// createSign runs on every call, so edits made to the PayRequest after construction are
		// reflected; sign is appended after the stored parameters.
		return targetURL + "?" + this.requestParameters + "&sign=" + sign;
	}

	/**
	 * 支付接口签名
	 */
	protected void createSign(){
		StringBuffer buf = new StringBuffer();
		
		//待签名请求参数
		TenpayUtil.addParameter(buf, "attach", payRequest.getAttach());
		TenpayUtil.addParameter(buf, "chnid", payRequest.getChnid());
		TenpayUtil.addParameter(buf, "cmdno", "" + payRequest.getCmdno());
		TenpayUtil.addParameter(buf, "encode_type", "" + payRequest.getEncode_type());
		TenpayUtil.addParameter(buf, "mch_desc", payRequest.getMch_desc());
		TenpayUtil.addParameter(buf, "mch_name", payRequest.getMch_name());
		TenpayUtil.addParameter(buf, "mch_price", "" + payRequest.getMch_price());
		TenpayUtil.addParameter(buf, "mch_returl", payRequest.getMch_returl());
		TenpayUtil.addParameter(buf, "mch_type", "" + payRequest.getMch_type());
		TenpayUtil.addParameter(buf, "mch_vno", payRequest.getMch_vno());
		TenpayUtil.addParameter(buf, "need_buyerinfo", "" + payRequest.getNeed_buyerinfo());
		TenpayUtil.addParameter(buf, "seller", payRequest.getSeller());
		TenpayUtil.addParameter(buf, "show_url", payRequest.getShow_url());
		TenpayUtil.addParameter(buf, "transport_desc", payRequest.getTransport_desc());
		TenpayUtil.addParameter(buf, "transport_fee", "" + payRequest.getTransport_fee());
		TenpayUtil.addParameter(buf, "version", "" + payRequest.getVersion());
		//获取待签名字符串
		requestParameters = buf.toString();
		//商户key
		TenpayUtil.addParameter(buf, "key", key);
		// encode_type 2 hashes the string as UTF-8; any other value, such as 0 or 1, uses GB2312,
		// matching the encode_type sent in the URL.
		if(payRequest.getEncode_type()==2) {//UTF-8
			sign = MD5Util.MD5Encode(buf.toString(), "utf-8");
		} else {//GB2312
			sign = MD5Util.MD5Encode(buf.toString(), "GB2312");
		}
	}
	
}
