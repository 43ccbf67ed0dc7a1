/*
 * Builds the user-consent authorization URL for the OAuth flow rather than sending an HTTP call.
 * getRequestUrl fills a missing appid from the config and hands the request data to the inherited
 * authorize method. Request metadata is read once from this class's own @ARequest annotation and
 * cached per instance.
 */
package top.ellenor.sdk.wxoffiaccount.request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.core.tools.Check;
import top.ellenor.httpclientcore.annotations.ARequest;
import top.ellenor.httpclientcore.annotations.AResponse;
import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_Config;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_Requst;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_RequstAuthorize;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_Authorize;

/**
 *  用户同意授权
 *
 */
@ARequest(
        name = "用户同意授权", 
        path = "/connect/oauth2/authorize", 
        request = WXOffiaccount_RQD_Authorize.class,  
        method="GET"
)
@AResponse(contentType = "text/html", response = String.class)
public class WXOffiaccount_RQ_Authorize  extends WXOffiaccount_RequstAuthorize<WXOffiaccount_RQD_Authorize>{
	private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RQ_Authorize.class);
	
	/**
	 * Lazily built and cached by getReqAttr; volatile so that a value fully built by one thread is
	 * seen by other threads without locking.
	 */
	private volatile ReqAttr reqAttr = null;
	
	public WXOffiaccount_RQ_Authorize(WXOffiaccount_Config config ,HttpUnits httpUnits,String  uid ) {
		 super(config, httpUnits, uid );
	 }
	
	@Override
	public ReqAttr getReqAttr() {
		 if(reqAttr==null) {
				synchronized(WXOffiaccount_Requst.class) {
					if(reqAttr==null) {
						ReqAttr _reqAttr = new ReqAttr();
						_reqAttr.setVendor("WXOffiaccount");
						// Name and path come from the annotation on the runtime class, so they
						// follow the @ARequest values above rather than literals.
						ARequest aRequest = this.getClass().getAnnotation(ARequest.class);
						_reqAttr.setName(aRequest.name());
						_reqAttr.setPath(aRequest.path());
						reqAttr=_reqAttr;
					}
				}
			}
			return reqAttr;
	}

	@Override
	public String  getRequestUrl(WXOffiaccount_RQD_Authorize rqd) {
		// When appid fails Check.isValid, the caller's rqd is changed in place, so the configured
		// AppID is only a default.
		if(!Check.isValid(rqd.getAppid())) {
			rqd.setAppid(config.getAppID());
		}
		return authorize(rqd);
	}

}
