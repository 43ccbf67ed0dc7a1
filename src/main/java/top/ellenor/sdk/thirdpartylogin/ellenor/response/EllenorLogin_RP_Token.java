/*
 * Parsed login token reply; its fields stay null when the reply is an error such as
 * invalid_client.
 */
package top.ellenor.sdk.thirdpartylogin.ellenor.response;

import lombok.Data;

import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_ResponseData;

/**
 * 获取token的响应
 */
@Data
public class EllenorLogin_RP_Token extends EllenorLogin_ResponseData {

	private String access_token;

	private String token_type;

	private String refresh_token;

	/** 有效时间，单位：秒 */
	private Integer expires_in;

	private String scope;
}
