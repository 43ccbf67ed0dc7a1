/*
 * Request data for fetching menu info. It declares no fields, so any request content comes only
 * from the WXOffiaccount_ReqData base.
 */
package top.ellenor.sdk.wxoffiaccount.requestData;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_ReqData;

/**
 * @see 微信公众号-获取菜单信息
 */
@Data
public class WXOffiaccount_RQD_MenuInfo extends WXOffiaccount_ReqData {
    private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RQD_MenuInfo.class);
}
