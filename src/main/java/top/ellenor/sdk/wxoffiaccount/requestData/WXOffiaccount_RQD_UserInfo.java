/*
 * Request data for reading a user's profile by openid, which comes from the web-token reply; lang
 * is marked optional and takes codes such as zh_CN.
 */
package top.ellenor.sdk.wxoffiaccount.requestData;

import lombok.Data;

import top.ellenor.httpclientcore.annotations.ARequestParam;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ReqData;

/**
 * @see 拉取用户信息，access_token 为网页授权的 token
 */
@Data
public class WXOffiaccount_RQD_UserInfo extends WXOffiaccount_ReqData {
	@ARequestParam(value = "openid", name = "用户的唯一标识", require = true)
	private String openid;
	@ARequestParam(value = "lang", name = "返回国家地区语言版本，zh_CN 简体，zh_TW 繁体，en 英语")
	private String lang;
}
