/*
 * Holds the outgoing payment order as a mutable bean with one private field and one getter/setter
 * pair per field. Nothing is validated or defaulted, so unset ints and longs read as 0 and unset
 * strings as null. PayRequestHelper reads these getters each time it builds the signed query
 * string, so values must be complete before getSendUrl is called. A field set afterwards only
 * takes effect on the next call.
 */
package com.gardatec.c2c.bean;

/**
 * 功能：支付请求参数类，封装请求数据
 *
 */
public class PayRequest {
	//版本号 version
	private int version;
	
	//指令码 cmdno：业务类型 
	private int cmdno;
	
	//编码方式
	/**
	 * 编码方式 encode_type：2 为 UTF-8，其余为 GB2312
	 */
	private int encode_type;
	
	//通道号
	private String chnid;
	
	//商户号
	private String seller;
	
	//商品名称
	private String mch_name;
	
	//商品价格
	private long mch_price;
	
	//物流费用说明
	private String transport_desc;
	
	//物流费用
	private long transport_fee;
	
	//商品描述
	private String mch_desc;
	
	//需要填写收货人信息
	private int need_buyerinfo;
	
	//商家交易类型
	private int mch_type;
	
	//商家订单号
	private String mch_vno;
	
	//支付结果通知地址
	private String mch_returl;
	
	//商品相关网站
	private String show_url;
	
	//商家数据包
	private String attach;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getCmdno() {
		return cmdno;
	}

	public void setCmdno(int cmdno) {
		this.cmdno = cmdno;
	}

	public int getEncode_type() {
		return encode_type;
	}

	/**
	 * Only the value 2 makes PayRequestHelper hash with UTF-8; 0, 1 or any other number falls to
	 * GB2312, and the value itself is also signed and sent as the encode_type parameter.
	 */
	public void setEncode_type(int encode_type) {
		this.encode_type = encode_type;
	}

	public String getChnid() {
		return chnid;
	}

	public void setChnid(String chnid) {
		this.chnid = chnid;
	}

	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	public String getMch_name() {
		return mch_name;
	}

	public void setMch_name(String mch_name) {
		this.mch_name = mch_name;
	}

	public long getMch_price() {
		return mch_price;
	}

	/**
	 * No range check; the long is turned into its decimal text with "" + for signing, so 1500 is
	 * signed as 1500.
	 */
	public void setMch_price(long mch_price) {
		this.mch_price = mch_price;
	}

	public String getTransport_desc() {
		return transport_desc;
	}

	public void setTransport_desc(String transport_desc) {
		this.transport_desc = transport_desc;
	}

	public long getTransport_fee() {
		return transport_fee;
	}

	public void setTransport_fee(long transport_fee) {
		this.transport_fee = transport_fee;
	}

	public String getMch_desc() {
		return mch_desc;
	}

	public void setMch_desc(String mch_desc) {
		this.mch_desc = mch_desc;
	}

	public int getNeed_buyerinfo() {
		return need_buyerinfo;
	}

	/**
	 * Signed as a number like the other int flags, so the default 0 is still passed to
	 * addParameter as the text 0.
	 */
	public void setNeed_buyerinfo(int need_buyerinfo) {
		this.need_buyerinfo = need_buyerinfo;
	}

	public int getMch_type() {
		return mch_type;
	}

	public void setMch_type(int mch_type) {
		this.mch_type = mch_type;
	}

	public String getMch_vno() {
		return mch_vno;
	}

	public void setMch_vno(String mch_vno) {
		this.mch_vno = mch_vno;
	}

	public String getMch_returl() {
		return mch_returl;
	}

	public void setMch_returl(String mch_returl) {
		this.mch_returl = mch_returl;
	}

	public String getShow_url() {
		return show_url;
	}

	public void setShow_url(String show_url) {
		this.show_url = show_url;
	}

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}
	
	

}
