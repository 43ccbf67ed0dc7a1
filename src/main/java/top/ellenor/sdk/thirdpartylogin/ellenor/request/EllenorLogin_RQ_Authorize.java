/*
 * Builds the URL for the user-consent step instead of sending a request. getRequestUrl fills any
 * missing client id and redirect URI from the config and hands the data to the inherited authorize
 * method. getReqAttr lazily builds the name and path read from the class's ARequest annotation.
 */
package top.ellenor.sdk.thirdpartylogin.ellenor.request;

import lombok.extern.slf4j.Slf4j;

import top.ellenor.core.tools.Check;
import top.ellenor.httpclientcore.annotations.ARequest;
import top.ellenor.httpclientcore.annotations.AResponse;
import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_Config;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_RequstAuthorize;
import top.ellenor.sdk.thirdpartylogin.ellenor.requestdata.EllenorLogin_RQD_Authorize;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_Requst;

@Slf4j
@ARequest(name = "用户同意授权", path = "/oauth/authorize", request = EllenorLogin_RQD_Authorize.class,method = "GET")
@AResponse(contentType = "text/html",response = String.class)
public class EllenorLogin_RQ_Authorize extends EllenorLogin_RequstAuthorize<EllenorLogin_RQD_Authorize>{
	
	private volatile ReqAttr reqAttr=null;
	
	public EllenorLogin_RQ_Authorize(EllenorLogin_Config config, HttpUnits httpUnits, String uid) {
		super(config,httpUnits,uid);
	}
	
	@Override
	public ReqAttr getReqAttr() {
		// Double-checked lazy initialisation: the volatile field and the second null check inside
		// the lock let concurrent first calls see one fully filled ReqAttr.
		if(reqAttr==null) {
			synchronized (WXOffiaccount_Requst.class) {
				if(reqAttr==null) {
					 ReqAttr _reqAttr=new ReqAttr();
					_reqAttr.setVendor("EllenorLogin");
					ARequest aRequest=getClass().getAnnotation(ARequest.class);
					_reqAttr.setName(aRequest.name());
					_reqAttr.setPath(aRequest.path());
					this.reqAttr=_reqAttr;
				}	
			}
		}
		return reqAttr;
	}
	
	@Override
	public String getRequestUrl(EllenorLogin_RQD_Authorize rqs) {
		
		if(!Check.isValid(rqs.getClient_id())) {
			rqs.setClient_id(config.getClientId());
		}
		// Going through setRedirect_uri means the config URL is URL-encoded here, just as a
		// caller-supplied value was when it was set.
		if(!Check.isValid(rqs.getRedirect_uri())) {
			rqs.setRedirect_uri(config.getRedirectUrl());
		}
		return authorize(rqs);
	}

}
