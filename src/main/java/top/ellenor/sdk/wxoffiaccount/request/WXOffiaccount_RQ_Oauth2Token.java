/*
 * Exchanges an OAuth authorization code for a web-page access token with a plain GET, without the
 * token-carrying base used by other requests. request builds per-call HTTP attributes from the
 * cached request metadata, the request record and the uid. It fills appid and secret from the
 * config when they are missing. It returns a response holding the status code, the raw body and
 * the parsed WXOffiaccount_RP_Oauth2Token.
 */
package top.ellenor.sdk.wxoffiaccount.request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.core.tools.Check;
import top.ellenor.httpclientcore.tools.HttpResponse;
import top.ellenor.httpclientcore.tools.HttpUnitAttr;
import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_Config;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_RP;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_Requst;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_Oauth2Token;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_Oauth2Token;

public class WXOffiaccount_RQ_Oauth2Token extends WXOffiaccount_Requst<WXOffiaccount_RQD_Oauth2Token, WXOffiaccount_RP_Oauth2Token> {
	
	private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RQ_Oauth2Token.class);
	
	private volatile ReqAttr reqAttr = null;
	

	public WXOffiaccount_RQ_Oauth2Token(WXOffiaccount_Config config, HttpUnits httpUnits, String uid) {
		 super(config, httpUnits, uid );
	}
	@Override
	public ReqAttr getReqAttr() {
		 if(reqAttr==null) {
				synchronized(WXOffiaccount_Requst.class) {
					if(reqAttr==null) {
						ReqAttr _reqAttr = new ReqAttr();
						_reqAttr.setVendor("WXOffiaccount");
						_reqAttr.setName("通过code换取网页授权access_Oauth2Token");
						_reqAttr.setPath("/sns/oauth2/access_token");
						reqAttr=_reqAttr;
					}
				}
			}
			return reqAttr;
	}
	@Override
	public WXOffiaccount_RP<WXOffiaccount_RP_Oauth2Token> request(WXOffiaccount_RQD_Oauth2Token rqd) {
		// A fresh attribute object is built for each call, so concurrent calls never share it.
		HttpUnitAttr attr = new HttpUnitAttr();
		attr.setReqAttr(this.getReqAttr());
		attr.setRequestRecord(super.getRequestRecord());
		attr.setUid(super.getUid());
		
		// A blank appid or secret in the caller's rqd is replaced in place with the configured
		// value; explicit values win.
		if(!Check.isValid(rqd.getAppid())) {
			rqd.setAppid(config.getAppID());
		}
		if(!Check.isValid(rqd.getSecret())) {
			rqd.setSecret(config.getAppsecret());
		}
		
		// The server URL and path are joined with no separator, so a server URL ending in '/'
		// would give '//sns/oauth2/access_token'.
		HttpResponse httpResponse =httpUnits.get(attr, config.getServerUrl()+attr.getReqAttr().getPath(), rqd);
		
		WXOffiaccount_RP<WXOffiaccount_RP_Oauth2Token> rp = new WXOffiaccount_RP<WXOffiaccount_RP_Oauth2Token>(httpResponse.getStatusCode());
		rp.setBody(httpResponse.getBody());
		
		WXOffiaccount_RP_Oauth2Token oauth2Token = parseResponse(httpResponse.getBody(), WXOffiaccount_RP_Oauth2Token.class);
		rp.setResponse(oauth2Token);
		return rp;
	}
	

}
