/*
 * Verifies a payment result that arrives as HTTP request parameters. setPayResponse copies each
 * parameter into a PayResponse, converting through TenpayUtil, and records the request's character
 * encoding. isTenpaySign then rebuilds the signing string from those stored values plus the key
 * and compares its MD5 digest with the received sign. Calls must go setKey and setPayResponse
 * before isTenpaySign, since both the key and the charset are read from fields filled by those
 * calls.
 */
package com.gardatec.c2c.helper;

import com.gardatec.c2c.bean.PayResponse;
import com.gardatec.c2c.util.MD5Util;
import com.gardatec.c2c.util.TenpayUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * 页面跳转响应处理类
 *
 */
public class PayReponseHelper {
	
	//财付通密钥
	private String key;

	/**
	 * Created once in the constructor and refilled in place by each setPayResponse call, so
	 * getPayResponse returns the same object every time.
	 */
	private PayResponse payResponse;
	
	//编码方式
	private String charSetName;
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public PayReponseHelper(){
		payResponse = new PayResponse();
	}
	
	/**
	 * 获取结果参数
	 */
	public void setPayResponse(HttpServletRequest request){
		//请求信息
		payResponse.setAttach(TenpayUtil.toString(request.getParameter("attach")));
        payResponse.setBuyer_id(TenpayUtil.toString(request.getParameter("buyer_id")));
        payResponse.setCft_tid(TenpayUtil.toString(request.getParameter("cft_tid")));
        payResponse.setChnid(TenpayUtil.toString(request.getParameter("chnid")));
        payResponse.setCmdno(TenpayUtil.toInt(request.getParameter("cmdno")));
        payResponse.setMch_vno(TenpayUtil.toString(request.getParameter("mch_vno")));
        payResponse.setRetcode(TenpayUtil.toString(request.getParameter("retcode")));
        payResponse.setSeller(TenpayUtil.toString(request.getParameter("seller")));
        payResponse.setSign(TenpayUtil.toString(request.getParameter("sign")));
        payResponse.setStatus(TenpayUtil.toInt(request.getParameter("status")));
        payResponse.setTotal_fee(TenpayUtil.toLong(request.getParameter("total_fee")));
        payResponse.setTrade_price(TenpayUtil.toLong(request.getParameter("trade_price")));
        payResponse.setTransport_fee(TenpayUtil.toLong(request.getParameter("transport_fee")));
        payResponse.setVersion(TenpayUtil.toInt(request.getParameter("version")));
        
        // Kept so the digest is computed with the same encoding the request was read with; the
        // servlet API returns null here when the request declares none.
        charSetName = request.getCharacterEncoding();
	}
	
	/**
	 * 获取响应参数
	 */
	public PayResponse getPayResponse(){
		return payResponse;
	}
	
	/**
	 * 签名验证
	 * 接收端根据请求的数据计算签名sign与返回签名进行比较，如果一致则验证成功，否则验证失败
	 */
	public boolean isTenpaySign(){
		// Parameters are appended in name order with sign itself left out, and key goes last;
		// changing the order or the set of names changes the digest.
		StringBuffer sb = new StringBuffer();
		
		//待签名请求参数
		TenpayUtil.addParameter(sb, "attach", payResponse.getAttach());
		TenpayUtil.addParameter(sb, "buyer_id", payResponse.getBuyer_id());
		TenpayUtil.addParameter(sb, "cft_tid", payResponse.getCft_tid());
		TenpayUtil.addParameter(sb, "chnid", payResponse.getChnid());
		TenpayUtil.addParameter(sb, "cmdno", ""+payResponse.getCmdno());
		TenpayUtil.addParameter(sb, "mch_vno", payResponse.getMch_vno());
		TenpayUtil.addParameter(sb, "retcode", payResponse.getRetcode());
		TenpayUtil.addParameter(sb, "seller", payResponse.getSeller());
		TenpayUtil.addParameter(sb, "status", payResponse.getStatus()+"");
		TenpayUtil.addParameter(sb, "total_fee", payResponse.getTotal_fee()+"");
		TenpayUtil.addParameter(sb, "trade_price", payResponse.getTrade_price()+"");
		TenpayUtil.addParameter(sb, "transport_fee", payResponse.getTransport_fee()+"");
		TenpayUtil.addParameter(sb, "version", payResponse.getVersion()+"");
		
		//key
		TenpayUtil.addParameter(sb, "key", key);  
		//用md5加密，生成摘要
        String sign = MD5Util.MD5Encode(new String(sb),charSetName).toUpperCase();
        
        //判断签名结果
        if(sign.equals(payResponse.getSign())){
        	// The comparison is case-sensitive against the uppercased digest, so a lowercase
        	// received sign fails.
        	return true;
        }else{
        	return false;
        }
	}
	

}
