package com.gardatec.c2c.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * MD5 摘要工具类
 *
 */
public class MD5Util {

	/**
	 * origin 按 charsetName 编码后的 MD5 摘要，32 位小写十六进制。charsetName 为 null 或空时用平台默认编码，
	 * 未知编码抛出非受检异常
	 */
	public static String MD5Encode(String origin, String charsetName) {
		byte[] bytes = (charsetName == null || "".equals(charsetName))
				? origin.getBytes() : origin.getBytes(Charset.forName(charsetName));
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
		} catch(NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

}
