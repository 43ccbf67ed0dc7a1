/*
 * Holds one official-account reply: the HTTP status, the raw body and the parsed data. response is
 * null when the body isn't JSON, so callers check it before reading errcode.
 */
package top.ellenor.sdk.wxoffiaccount;

/**
 * 响应：状态码、原始内容与解析后的响应数据
 *
 *
 */

public class WXOffiaccount_RP<RP> {

	private int statusCode;

	private String body;

	private RP response;


	public WXOffiaccount_RP(int statusCode) {
		this.statusCode = statusCode;
	}


	/**getter、setter*/
	public int getStatusCode() {
		return statusCode;
	}

	public String getBody() {
		return body;
	}

	public RP getResponse() {
		return response;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setResponse(RP response) {
		this.response = response;
	}
}
