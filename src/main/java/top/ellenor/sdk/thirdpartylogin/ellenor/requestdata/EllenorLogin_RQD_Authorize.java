/*
 * Holds the query parameters of the authorize step, each tagged with its wire name through
 * ARequestParam. response_type starts as code and autoapprove as false, and Lombok supplies every
 * accessor except the redirect URI setter.
 */
package top.ellenor.sdk.thirdpartylogin.ellenor.requestdata;

import java.net.URLEncoder;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import top.ellenor.httpclientcore.annotations.ARequestParam;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_ReqData;

/**
 * 请求参数
 */
@Data
@Slf4j
public class EllenorLogin_RQD_Authorize extends EllenorLogin_ReqData {

	@ARequestParam(value = "client_id", name = "公众号的唯一标识", require = true)
	private String client_id;

	@ARequestParam(value = "redirect_uri", name = "授权后重定向的回调链接地址， 请使用 urlEncode 对链接进行处理")
	private String redirect_uri;

	@ARequestParam(value = "response_type", name = "返回类型，请填写code", require = true)
	private String response_type = "code";

	@ARequestParam(value = "scope", name = "")
	private String scope;

	@ARequestParam(value = "autoapprove", name = "是否跳过说授权页面")
	private boolean autoapprove;

	@ARequestParam(value = "state", name = "Client提供的一个字符串，服务器会原样返回给Client")
	private String state;
	
	/**
	 * Encodes on every set, so an already encoded URI is encoded twice, e.g. %2F becomes %252F. A
	 * null argument throws from URLEncoder.
	 */
	public void setRedirect_uri(String redirect_uri) {
		this.redirect_uri=URLEncoder.encode(redirect_uri);
	}
}
