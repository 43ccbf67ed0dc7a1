/*
 * Holds the query parameters for the official-account OAuth authorize request. Each field's
 * @ARequestParam gives its parameter name and a description, and Lombok @Data generates the
 * getters and setters.
 */
package top.ellenor.sdk.wxoffiaccount.requestData;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.httpclientcore.annotations.ARequestParam;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ReqData;

/**
 * @see 请求授权
 */
@Data
public class WXOffiaccount_RQD_Authorize extends WXOffiaccount_ReqData {
    private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RQD_Authorize.class);
    @ARequestParam(value = "appid",name = "公众号的唯一标识")
    private String appid;
    @ARequestParam(value = "redirect_uri",name = "授权后重定向的回调链接地址， 请使用 urlEncode 对链接进行处理")
    private String redirect_uri;
    /**
     * Defaults to "code", so callers need not set it, though the generated setter can still
     * overwrite it.
     */
    @ARequestParam(value = "response_type",name = "返回类型，请填写code")
    private String response_type="code";
    @ARequestParam(value = "scope",name = "应用授权作用域，snsapi_base （不弹出授权页面，直接跳转，只能获取用户openid），" +
            "snsapi_userinfo （弹出授权页面，可通过openid拿到昵称、性别、所在地。并且， " +
            "即使在未关注的情况下，只要用户授权，也能获取其信息 ）")
    private String scope;
    @ARequestParam(value = "state",name = "重定向后会带上state参数，开发者可以填写a-zA-Z0-9的参数值，最多128字节")
    private String state;

}
