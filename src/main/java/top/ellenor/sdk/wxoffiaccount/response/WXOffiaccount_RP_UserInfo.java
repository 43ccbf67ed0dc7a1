/*
 * Parsed user-profile reply; a successful read leaves the inherited errcode null and echoes the
 * openid that was asked for, with nickname and the other profile fields filled from the JSON.
 */
package top.ellenor.sdk.wxoffiaccount.response;

import java.util.List;

import lombok.Data;

import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ResponseData;

/**
 * @see 拉取用户信息
 */
@Data
public class WXOffiaccount_RP_UserInfo extends WXOffiaccount_ResponseData {
	private String openid;
	private String nickname;
	/**
	 * 用户的性别，值为1时是男性，值为2时是女性，值为0时是未知
	 */
	private Integer sex;
	private String province;
	private String city;
	private String country;
	/**
	 * 用户头像地址
	 */
	private String headimgurl;
	/**
	 * 用户特权信息
	 */
	private List<String> privilege;
	private String unionid;
}
