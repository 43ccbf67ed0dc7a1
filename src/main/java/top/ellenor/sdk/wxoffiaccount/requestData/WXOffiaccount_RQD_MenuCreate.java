package top.ellenor.sdk.wxoffiaccount.requestData;

import lombok.Data;

import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ReqData;

/**
 * @see 微信公众号-创建菜单
 */
@Data
public class WXOffiaccount_RQD_MenuCreate extends WXOffiaccount_ReqData {
	/**
	 * 菜单的 JSON，原样作为请求体发送
	 */
	private String str;
}
