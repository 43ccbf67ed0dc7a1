package top.ellenor.sdk.wxoffiaccount.response;

import lombok.Data;

import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ResponseData;

/**
 * @see 获取Access token
 */
@Data
public class WXOffiaccount_RP_Token extends WXOffiaccount_ResponseData {
	/**
	 * 获取到的凭证
	 */
	private String access_token;
	/**
	 * 凭证有效时间，单位：秒
	 */
	private Integer expires_in;
}
