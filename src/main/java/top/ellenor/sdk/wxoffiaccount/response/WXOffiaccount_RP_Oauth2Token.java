package top.ellenor.sdk.wxoffiaccount.response;

import lombok.Data;

import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ResponseData;

/**
 * @see 通过code换取网页授权access_token
 */
@Data
public class WXOffiaccount_RP_Oauth2Token extends WXOffiaccount_ResponseData {
	/**
	 * 网页授权接口调用凭证
	 */
	private String access_token;
	/**
	 * 凭证超时时间，单位：秒
	 */
	private Integer expires_in;
	/**
	 * 用户刷新access_token
	 */
	private String refresh_token;
	/**
	 * 用户唯一标识
	 */
	private String openid;
	/**
	 * 用户授权的作用域
	 */
	private String scope;
}
