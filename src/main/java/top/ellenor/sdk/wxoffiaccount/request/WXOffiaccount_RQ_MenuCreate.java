/*
 * Sends the custom-menu creation call as a token-authorised POST. request passes the
 * pre-serialised string from the request data to the inherited request_post_string, and getReqAttr
 * supplies the fixed name and path.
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
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_MenuCreate;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_MenuCreate;

public class WXOffiaccount_RQ_MenuCreate extends WXOffiaccount_RequstToken<WXOffiaccount_RQD_MenuCreate, WXOffiaccount_RP_MenuCreate>{
	private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RQ_MenuCreate.class);
	/**
	 * Cached per instance after first use; the double-checked lock in getReqAttr fills it once,
	 * and volatile publishes the finished object.
	 */
	private volatile ReqAttr reqAttr = null;
	

	public WXOffiaccount_RQ_MenuCreate(WXOffiaccount_Config config ,HttpUnits httpUnits,String  uid ,String token) {
		 super(config, httpUnits, uid , token);
	 }
	
	@Override
	public ReqAttr getReqAttr() {
		if(reqAttr==null) {
			// The lock is the shared base class object, so this initialisation is serialised with
			// that of every request class that locks on it.
			synchronized(WXOffiaccount_Requst.class) {
				if(reqAttr==null) {
					ReqAttr _reqAttr = new ReqAttr();
					_reqAttr.setVendor("WXOffiaccount");
					_reqAttr.setName("自定义菜单-创建接口");
					_reqAttr.setPath("/cgi-bin/menu/create");
					reqAttr=_reqAttr;
				}
			}
		}
		return reqAttr;
	}

	@Override
	public WXOffiaccount_RP<WXOffiaccount_RP_MenuCreate> request(WXOffiaccount_RQD_MenuCreate rqd){
		return request_post_string(rqd.getStr());
	}

}
