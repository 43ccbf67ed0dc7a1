/*
 * Holds one reply's status code and raw body; response stays null for a non-JSON body.
 */
package top.ellenor.sdk.thirdpartylogin.ellenor;

import lombok.Data;

/**
 * 响应：状态码、原始内容与解析后的响应数据
 */
@Data
public class EllenorLogin_RP<RP> {

	private int statusCode;

	private String body;

	private RP response;

	public EllenorLogin_RP(int statusCode) {
		this.statusCode = statusCode;
	}
}
