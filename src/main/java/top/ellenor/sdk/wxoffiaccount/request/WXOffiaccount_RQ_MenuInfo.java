/*
 * Queries the current custom-menu configuration through the token-authorised base. request passes
 * the request data straight to the inherited request_get, and getReqAttr provides the fixed name
 * and path for the call.
 */
package top.ellenor.sdk.wxoffiaccount.request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_Config;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_RP;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_Requst;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_RequstToken;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_MenuInfo;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_MenuInfo;

public class WXOffiaccount_RQ_MenuInfo extends WXOffiaccount_RequstToken<WXOffiaccount_RQD_MenuInfo, WXOffiaccount_RP_MenuInfo>{
	private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RQ_MenuInfo.class);

	/**
	 * Filled once by getReqAttr; volatile so other threads see the object only after its vendor,
	 * name and path are set.
	 */
	private volatile ReqAttr reqAttr = null;
	public WXOffiaccount_RQ_MenuInfo(WXOffiaccount_Config config ,HttpUnits httpUnits,String  uid ,String token) {
		 super(config, httpUnits, uid , token);
	 }
	@Override
	public ReqAttr getReqAttr() {
		if(reqAttr==null) {
			synchronized(WXOffiaccount_Requst.class) {
				if(reqAttr==null) {
					ReqAttr _reqAttr = new ReqAttr();
					_reqAttr.setVendor("WXOffiaccount");
					_reqAttr.setName("自定义菜单 /查询接口");
					_reqAttr.setPath("/cgi-bin/get_current_selfmenu_info");
					// The local copy is assigned last, so a half-built ReqAttr is never visible
					// through the field.
					reqAttr=_reqAttr;
				}
			}
		}
		return reqAttr;
	}

	@Override
	public WXOffiaccount_RP<WXOffiaccount_RP_MenuInfo> request(WXOffiaccount_RQD_MenuInfo rqd){
		return request_get(rqd);
	}

	
}
