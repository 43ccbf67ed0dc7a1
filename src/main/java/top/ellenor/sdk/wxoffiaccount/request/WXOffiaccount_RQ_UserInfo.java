/*
 * Pulls a user's profile through the token-authorised base. request forwards the request data to
 * the inherited request_get, and getReqAttr supplies the fixed name and the /sns/userinfo path.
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
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_UserInfo;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_UserInfo;

/**
 *  拉取用户信息
 *
 */
public class WXOffiaccount_RQ_UserInfo extends WXOffiaccount_RequstToken<WXOffiaccount_RQD_UserInfo,WXOffiaccount_RP_UserInfo>{

	private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RQ_UserInfo.class);
	
	/**
	 * Per-instance cache for the request metadata, filled lazily by getReqAttr.
	 */
	private volatile ReqAttr reqAttr = null;
	
	public WXOffiaccount_RQ_UserInfo(WXOffiaccount_Config config ,HttpUnits httpUnits,String  uid ,String token) {
		 super(config, httpUnits, uid , token);
	 }
	
	@Override
	public ReqAttr getReqAttr() {
		 if(reqAttr==null) {
				// Double-checked locking: the outer check skips the lock once the field is set,
				// and the inner check stops a thread that waited on the lock from building it a
				// second time.
				synchronized(WXOffiaccount_Requst.class) {
					if(reqAttr==null) {
						ReqAttr _reqAttr = new ReqAttr();
						_reqAttr.setVendor("WXOffiaccount");
						_reqAttr.setName("拉取用户信息(");
						_reqAttr.setPath("/sns/userinfo");
						reqAttr=_reqAttr;
					}
				}
			}
			return reqAttr;
	}

	@Override
	public WXOffiaccount_RP<WXOffiaccount_RP_UserInfo> request(WXOffiaccount_RQD_UserInfo rqd){
		return request_get(rqd);
	}

	
}
