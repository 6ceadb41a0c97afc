/*
 * Plain holder for the values the gateway returns after a payment, filled from request parameters
 * by PayReponseHelper. Text fields are kept as strings, and cmdno, status and version as int. The
 * three money fields are long integers. It does no validation or arithmetic of its own.
 */
package com.gardatec.c2c.bean;

/**
 * 功能：支付结果参数类，封装网关返回数据
 *
 */
public class PayResponse {
	//商家数据包
	private String attach;
	
	//买家账号
	private String buyer_id;
	
	//交易单号
	private String cft_tid;
	
	//通道号
	private String chnid;
	
	//指令码
	private int cmdno;
	
	//商家订单号
	private String mch_vno;
	
	//返回码
	private String retcode;
	
	//商户号
	private String seller;
	
	//签名
	private String sign;
	
	//交易状态
	private int status;
	
	//总金额
	private long total_fee;
	
	//商品价格
	private long trade_price;
	
	//物流费用
	private long transport_fee;
	
	//版本号
	private int version;

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public String getBuyer_id() {
		return buyer_id;
	}

	public void setBuyer_id(String buyer_id) {
		this.buyer_id = buyer_id;
	}

	public String getCft_tid() {
		return cft_tid;
	}

	public void setCft_tid(String cft_tid) {
		this.cft_tid = cft_tid;
	}

	public String getChnid() {
		return chnid;
	}

	public void setChnid(String chnid) {
		this.chnid = chnid;
	}

	public int getCmdno() {
		return cmdno;
	}

	public void setCmdno(int cmdno) {
		this.cmdno = cmdno;
	}

	public String getMch_vno() {
		return mch_vno;
	}

	public void setMch_vno(String mch_vno) {
		this.mch_vno = mch_vno;
	}

	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	/**
	 * The sign checked by PayReponseHelper is upper-case hex; a lower-case copy of the same digest
	 * fails.
	 */
	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * total_fee is stored as received, not computed. In the test return it is 1550, which is
	 * trade_price 1250 plus transport_fee 300.
	 */
	public long getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(long total_fee) {
		this.total_fee = total_fee;
	}

	public long getTrade_price() {
		return trade_price;
	}

	public void setTrade_price(long trade_price) {
		this.trade_price = trade_price;
	}

	public long getTransport_fee() {
		return transport_fee;
	}

	public void setTransport_fee(long transport_fee) {
		this.transport_fee = transport_fee;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
