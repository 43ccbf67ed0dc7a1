/*
 * Performs the token step of the login. request fills any missing client credentials from the
 * config, posts the data as a JSON body, and returns the status code, raw body and parsed token
 * together. A non-JSON body leaves the token null. getReqAttr caches the annotated name and path,
 * which fix the target URL.
 */
package top.ellenor.sdk.thirdpartylogin.ellenor.request;

import lombok.extern.slf4j.Slf4j;

import top.ellenor.core.tools.Check;
import top.ellenor.httpclientcore.annotations.ARequest;
import top.ellenor.httpclientcore.annotations.AResponse;
import top.ellenor.httpclientcore.tools.HttpResponse;
import top.ellenor.httpclientcore.tools.HttpUnitAttr;
import top.ellenor.httpclientcore.tools.HttpUnitRqParams;
import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_Config;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_RP;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_Requst;
import top.ellenor.sdk.thirdpartylogin.ellenor.requestdata.EllenorLogin_RQD_Token;
import top.ellenor.sdk.thirdpartylogin.ellenor.response.EllenorLogin_RP_Token;

/**
 * Exchanges data for a token by posting JSON to the annotated path and parsing the reply as
 * EllenorLogin_RP_Token.
 */
@Slf4j
@ARequest(name = "获取token", path = "/oauth/token", request = EllenorLogin_RQD_Token.class,method = "POST")
@AResponse(contentType = "application/json;charset=UTF-8")
public class EllenorLogin_RQ_Token extends EllenorLogin_Requst<EllenorLogin_RQD_Token, EllenorLogin_RP_Token> {

	private volatile ReqAttr reqAttr = null;

	public EllenorLogin_RQ_Token(EllenorLogin_Config config, HttpUnits httpUnits, String uid) {
		super(config, httpUnits, uid);
	}

	@Override
	public ReqAttr getReqAttr() {
		// Lazy initialisation with a double check: the volatile field plus the second null check
		// inside the lock publish one fully built ReqAttr per instance.
		if (reqAttr == null) {
			synchronized (EllenorLogin_Requst.class) {
				if (reqAttr == null) {
					ReqAttr _reqAttr = new ReqAttr();
					_reqAttr.setVendor("EllenorLogin");
					ARequest aRequest = getClass().getAnnotation(ARequest.class);
					_reqAttr.setName(aRequest.name());
					_reqAttr.setPath(aRequest.path());
					this.reqAttr = _reqAttr;
				}
			}
		}
		return reqAttr;
	}

	@Override
	public EllenorLogin_RP<EllenorLogin_RP_Token> request(EllenorLogin_RQD_Token rqs) {
		// This does not use request_get, which only sends GET; this call posts JSON instead, so it
		// builds the same attributes itself.
		HttpUnitAttr attr = new HttpUnitAttr();
		attr.setReqAttr(getReqAttr());
		attr.setRequestRecord(super.getRequestRecord());
		attr.setUid(super.getUid());

		// Credentials are filled in place, so the caller's rqs object still holds the config
		// values after the call.
		if(!Check.isValid(rqs.getClient_id())) {
			rqs.setClient_id(config.getClientId());
		}
		
		if(!Check.isValid(rqs.getClient_secret())) {
			rqs.setClient_secret(config.getClientSecret());
		}

		// The target is the config server URL followed by /oauth/token; a server URL ending in a
		// slash would give a double slash.
		HttpUnitRqParams params = httpUnits.getHttpUnitRqParams(config.getServerUrl() + attr.getReqAttr().getPath());

		HttpResponse httpResponse = httpUnits.post_json(attr, params.getBodyJSON(rqs));

		EllenorLogin_RP<EllenorLogin_RP_Token> rp = new EllenorLogin_RP<EllenorLogin_RP_Token>(
				httpResponse.getStatusCode());
		rp.setBody(httpResponse.getBody());
		// The reply type is given directly rather than read from the generic superclass, so a
		// further subclass of this class still parses correctly.
		EllenorLogin_RP_Token token = parseResponse(httpResponse.getBody(), EllenorLogin_RP_Token.class);
		rp.setResponse(token);
		return rp;
	}

}
