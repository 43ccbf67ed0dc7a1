/*
 * Response type for menu creation. It adds no fields, so the WXOffiaccount_ResponseData base alone
 * defines what it carries.
 */
package top.ellenor.sdk.wxoffiaccount.response;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ResponseData;

/**
 * @see 微信公众号-创建菜单
 */
@Data
public class WXOffiaccount_RP_MenuCreate extends WXOffiaccount_ResponseData {
    private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RP_MenuCreate.class);
}
