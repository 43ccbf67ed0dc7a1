/*
 * Response type for fetching menu info, adding a menu-open flag and the menu layout to the
 * inherited response fields.
 */
package top.ellenor.sdk.wxoffiaccount.response;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ResponseData;

/**
 * @see 微信公众号-获取菜单信息
 */
@Data
public class WXOffiaccount_RP_MenuInfo extends WXOffiaccount_ResponseData {
    private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RP_MenuInfo.class);
    /**
     * 菜单是否开启，0代表未开启，1代表开启
     */
    private Integer is_menu_open;
    /**
     * Typed as Object, so callers must check its runtime type before reading it.
     */
    private Object selfmenu_info;
}
