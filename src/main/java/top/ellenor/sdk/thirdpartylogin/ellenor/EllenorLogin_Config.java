/*
 * Holds the login service's address, client credentials and callback URL, which the login requests
 * read.
 */
package top.ellenor.sdk.thirdpartylogin.ellenor;

import lombok.Data;

/**
 * 配置
 */
@Data
public class EllenorLogin_Config {

	/** 登录服务地址 */
	private String serverUrl;

	private String clientId;

	private String clientSecret;

	/** 授权后重定向的回调地址，未编码 */
	private String redirectUrl;
}
