/*
 * Request data for trading a consent code for a web token, with each annotated field sent under
 * its annotation's value. The code comes from the consent redirect and works once; a second use
 * gets errcode 40029.
 */
package top.ellenor.sdk.wxoffiaccount.requestData;

import lombok.Data;

import top.ellenor.httpclientcore.annotations.ARequestParam;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ReqData;

/**
 * @see 通过code换取网页授权access_token
 */
@Data
public class WXOffiaccount_RQD_Oauth2Token extends WXOffiaccount_ReqData {
	@ARequestParam(value = "appid", name = "公众号的唯一标识", require = true)
	private String appid;
	@ARequestParam(value = "secret", name = "公众号的appsecret", require = true)
	private String secret;
	@ARequestParam(value = "code", name = "用户同意授权后得到的code", require = true)
	private String code;
	@ARequestParam(value = "grant_type", name = "填写为authorization_code", require = true)
	private String grant_type = "authorization_code";
}
