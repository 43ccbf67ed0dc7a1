/*
 * Carries the fields of the login code-for-token exchange, and each annotated field goes out under
 * its annotation's value. grant_type is preset, while client_id and client_secret, when left
 * unset, are taken from the config.
 */
package top.ellenor.sdk.thirdpartylogin.ellenor.requestdata;

import lombok.Data;

import top.ellenor.httpclientcore.annotations.ARequestParam;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_ReqData;

/**
 * 请求参数，以 JSON 发送
 */
@Data
public class EllenorLogin_RQD_Token extends EllenorLogin_ReqData {

	@ARequestParam(value = "grant_type", name = "授权类型，请填写authorization_code", require = true)
	private String grant_type = "authorization_code";

	/**
	 * Single-use: a second exchange of the same code is refused with 400 invalid_grant.
	 */
	@ARequestParam(value = "code", name = "用户同意授权后得到的code", require = true)
	private String code;

	@ARequestParam(value = "client_id", name = "Client的唯一标识", require = true)
	private String client_id;

	@ARequestParam(value = "client_secret", name = "Client的密钥", require = true)
	private String client_secret;
}
