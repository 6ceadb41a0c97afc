/*
 * Static helpers for building query strings and for turning request parameters into values without
 * exceptions.
 */
package com.gardatec.c2c.util;

/**
 * 参数处理工具类
 *
 */
public class TenpayUtil {

	/**
	 * 追加参数 name=value，已有内容时先加 &。值为 null 或空时不追加，值不做 URL 编码
	 */
	public static void addParameter(StringBuffer buf, String name, String value) {
		if(value == null || "".equals(value)) {
			return;
		}
		// The & goes only between pairs. For example, adding a="" and then b="1" to an empty
		// buffer gives "b=1", not "&b=1".
		if(buf.length() > 0) {
			buf.append("&");
		}
		buf.append(name).append("=").append(value);
	}

	/**
	 * null 转为 ""
	 */
	public static String toString(String value) {
		return value == null ? "" : value;
	}

	/**
	 * 转为 int，null、空或非数字为 0
	 */
	public static int toInt(String value) {
		try {
			return Integer.parseInt(value);
		} catch(NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 转为 long，null、空或非数字为 0
	 */
	public static long toLong(String value) {
		try {
			return Long.parseLong(value);
		} catch(NumberFormatException e) {
			return 0;
		}
	}

}
