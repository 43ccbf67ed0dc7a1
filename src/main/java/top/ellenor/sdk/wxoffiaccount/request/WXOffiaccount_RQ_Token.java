/*
 * Fetches the account-wide access token with a GET to the token path, using appid and secret
 * rather than an existing token. request assembles per-call HTTP attributes, fills missing
 * credentials from the config and passes the request data to the GET. It wraps the status code,
 * the raw body and the parsed WXOffiaccount_RP_Token in one response.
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
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_Token;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_Token;

/**
 *  获取公众号全局token
 *
 */
public class WXOffiaccount_RQ_Token extends WXOffiaccount_Requst<WXOffiaccount_RQD_Token, WXOffiaccount_RP_Token> {
	
	private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RQ_Token.class);
	
	private volatile ReqAttr reqAttr = null;
	

	public WXOffiaccount_RQ_Token(WXOffiaccount_Config config, HttpUnits httpUnits, String uid) {
		 super(config, httpUnits, uid );
	}
	@Override
	public ReqAttr getReqAttr() {
		 if(reqAttr==null) {
				synchronized(WXOffiaccount_Requst.class) {
					if(reqAttr==null) {
						ReqAttr _reqAttr = new ReqAttr();
						_reqAttr.setVendor("WXOffiaccount");
						_reqAttr.setName("获取Access token");
						_reqAttr.setPath("/cgi-bin/token");
						reqAttr=_reqAttr;
					}
				}
			}
			return reqAttr;
	}
	@Override
	public WXOffiaccount_RP<WXOffiaccount_RP_Token> request(WXOffiaccount_RQD_Token rqd) {
		HttpUnitAttr attr = new HttpUnitAttr();
		// getReqAttr is called here so the cached metadata exists before its path is used to build
		// the URL below.
		attr.setReqAttr(this.getReqAttr());
		attr.setRequestRecord(super.getRequestRecord());
		attr.setUid(super.getUid());
		
		// Check.isValid decides whether the caller's values stand; otherwise the configured AppID
		// and Appsecret are written into rqd itself.
		if(!Check.isValid(rqd.getAppid())) {
			rqd.setAppid(config.getAppID());
		}
		if(!Check.isValid(rqd.getSecret())) {
			rqd.setSecret(config.getAppsecret());
		}
		
		HttpResponse httpResponse =httpUnits.get(attr, config.getServerUrl()+attr.getReqAttr().getPath(), rqd);
		
		WXOffiaccount_RP<WXOffiaccount_RP_Token> rp = new WXOffiaccount_RP<WXOffiaccount_RP_Token>(httpResponse.getStatusCode());
		rp.setBody(httpResponse.getBody());
		
		// The raw body stays on rp next to the parsed token, so callers can still inspect the
		// original text.
		WXOffiaccount_RP_Token token = parseResponse(httpResponse.getBody(), WXOffiaccount_RP_Token.class);
		rp.setResponse(token);
		return rp;
	}
	

}
