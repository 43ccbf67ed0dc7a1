/*
 * Error fields the official-account reply types inherit; a refusal sets errcode and errmsg, for
 * example 40001 with invalid credential, and leaves the other fields null.
 */
package top.ellenor.sdk.wxoffiaccount;

/**
 * 响应数据封装，errcode 与 errmsg 为接口的错误信息
 *
 *
 */

public abstract class WXOffiaccount_ResponseData {

	/**错误码，0 或空为成功*/
	private Integer errcode;

	private String errmsg;


	/**getter、setter*/
	public Integer getErrcode() {
		return errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrcode(Integer errcode) {
		this.errcode = errcode;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
}
