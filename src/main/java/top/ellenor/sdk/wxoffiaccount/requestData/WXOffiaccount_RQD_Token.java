/*
 * Request data for the global access token, with grant_type preset. A blank appid is replaced with
 * the config's, while a non-blank value such as a wrong secret is kept and draws errcode 40001.
 */
package top.ellenor.sdk.wxoffiaccount.requestData;

import lombok.Data;

import top.ellenor.httpclientcore.annotations.ARequestParam;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ReqData;

/**
 * @see 获取Access token
 */
@Data
public class WXOffiaccount_RQD_Token extends WXOffiaccount_ReqData {
	@ARequestParam(value = "grant_type", name = "获取access_token填写client_credential", require = true)
	private String grant_type = "client_credential";
	@ARequestParam(value = "appid", name = "第三方用户唯一凭证", require = true)
	private String appid;
	@ARequestParam(value = "secret", name = "第三方用户唯一凭证密钥，即appsecret", require = true)
	private String secret;
}
