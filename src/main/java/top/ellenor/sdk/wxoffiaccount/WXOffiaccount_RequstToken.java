/*
 * Base for requests that carry an access token: as in the tokenless base, a subclass supplies its
 * ReqAttr and request method, but here it can choose among a GET, a POST of the request object as
 * JSON, or a POST of a ready-made string. Each of the three builds a fresh HttpUnitAttr from the
 * ReqAttr, request record and uid, targets serverUrl plus path plus the token as the access_token
 * query parameter, and wraps the reply's status code, raw body and parsed response in a
 * WXOffiaccount_RP. Parsing goes through WXOffiaccount_Requst.parseResponse, so a non-JSON body
 * leaves the response null.
 */
package top.ellenor.sdk.wxoffiaccount;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.httpclientcore.tools.HttpResponse;
import top.ellenor.httpclientcore.tools.HttpUnitAttr;
import top.ellenor.httpclientcore.tools.HttpUnitRqParams;
import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;
import top.ellenor.httpclientcore.tools.RequestRecord;

/**
 * 需要Token的请求基类
 *
 *
 */

public abstract class WXOffiaccount_RequstToken<RQD extends WXOffiaccount_ReqData, RP extends WXOffiaccount_ResponseData> {

	private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_RequstToken.class);

	/**返回req属性*/
	public abstract ReqAttr getReqAttr();

	/**各个请求方式*/
	public abstract WXOffiaccount_RP<RP> request(RQD reqData);



	protected WXOffiaccount_Config config;
	protected HttpUnits httpUnits;
	private RequestRecord requestRecord;
	private String uid;
	/**
	 * The token sent with every call; it comes from the constructor or setToken, not from config's
	 * own token field.
	 */
	private String token;




	public static final String vendor = "WXOffiaccount";




	public WXOffiaccount_RequstToken(WXOffiaccount_Config config, HttpUnits httpUnits, String uid,String token) {
		this.config = config;
		this.httpUnits = httpUnits;
		this.uid = uid;
		this.token = token;
	}


	/**内部请求*/

	protected WXOffiaccount_RP<RP> request_get(RQD reqData) {

		HttpUnitAttr attr = new HttpUnitAttr();
		attr.setReqAttr(getReqAttr());
		attr.setRequestRecord(getRequestRecord());
		attr.setUid(getUid());

		// With serverUrl "S", path "/p" and token "T" the URL is "S/p?access_token=T"; the token
		// is appended as it stands.
		HttpResponse httpResponse = httpUnits.get(attr ,config.getServerUrl()+ attr.getReqAttr().getPath() +"?access_token="+token, reqData);

		WXOffiaccount_RP<RP> rp = new WXOffiaccount_RP<RP>(httpResponse.getStatusCode());

		rp.setBody(httpResponse.getBody());
		// 响应类型取自子类声明的第二个泛型参数
		Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[1];
		rp.setResponse(WXOffiaccount_Requst.parseResponse(httpResponse.getBody(), type));

		return rp;
	}




	/**推送JSON*/
	protected WXOffiaccount_RP<RP> request_post_json(RQD reqData) {

		HttpUnitAttr attr = new HttpUnitAttr();
		attr.setReqAttr(getReqAttr());
		attr.setRequestRecord(getRequestRecord());
		attr.setUid(getUid());

		// params is obtained for the full token URL first; the request object is then turned into
		// the body by getBodyJSON and posted through post_json together with the attr.
		HttpUnitRqParams params = httpUnits.getHttpUnitRqParams(config.getServerUrl()+ attr.getReqAttr().getPath() +"?access_token="+token);

		HttpResponse httpResponse = httpUnits.post_json(attr,params.getBodyJSON(reqData));

		WXOffiaccount_RP<RP> rp = new WXOffiaccount_RP<RP>(httpResponse.getStatusCode());

		rp.setBody(httpResponse.getBody());
		// Index 1 is RP, the second type parameter; the same direct-subclass rule as in
		// request_get applies.
		Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[1];
		rp.setResponse(WXOffiaccount_Requst.parseResponse(httpResponse.getBody(), type));

		return rp;
	}




	/**推送字符串*/
	protected WXOffiaccount_RP<RP> request_post_string(String body) {

		HttpUnitAttr attr = new HttpUnitAttr();
		attr.setReqAttr(getReqAttr());
		attr.setRequestRecord(getRequestRecord());
		attr.setUid(getUid());

		// Unlike request_post_json, the body here is the caller's string rather than the request
		// object, and the JSON UTF-8 media type is set on params before getBody is called.
		HttpUnitRqParams params = httpUnits.getHttpUnitRqParams(config.getServerUrl()+ attr.getReqAttr().getPath() +"?access_token="+token);
		params.setMediaType("application/json; charset=utf-8");

		HttpResponse httpResponse = httpUnits.post_json(attr,params.getBody(body));

		// None of the three methods checks the status code; callers must read it from rp
		// themselves.
		WXOffiaccount_RP<RP> rp = new WXOffiaccount_RP<RP>(httpResponse.getStatusCode());

		rp.setBody(httpResponse.getBody());
		Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[1];
		rp.setResponse(WXOffiaccount_Requst.parseResponse(httpResponse.getBody(), type));

		return rp;
	}




	/**getter、setter*/
	public WXOffiaccount_Config getConfig() {
		return this.config;
	}

	public HttpUnits getHttpUnits() {
		return this.httpUnits;
	}

	public RequestRecord getRequestRecord() {
		return this.requestRecord;
	}

	public String getUid() {
		return this.uid;
	}

	public String getToken() {
		return this.token;
	}

	public void setConfig(WXOffiaccount_Config config) {
		this.config = config;
	}

	public void setHttpUnits(HttpUnits httpUnits) {
		this.httpUnits = httpUnits;
	}

	public void setRequestRecord(RequestRecord requestRecord) {
		this.requestRecord = requestRecord;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Adds the token to the compared fields, so two instances differing only in token are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof WXOffiaccount_RequstToken))
			return false;
		WXOffiaccount_RequstToken<?, ?> other = (WXOffiaccount_RequstToken<?, ?>) o;
		if (!other.canEqual(this))
			return false;
		Object this$config = getConfig(), other$config = other.getConfig();
		if ((this$config == null) ? (other$config != null) : !this$config.equals(other$config))
			return false;
		Object this$httpUnits = getHttpUnits(), other$httpUnits = other.getHttpUnits();
		if ((this$httpUnits == null) ? (other$httpUnits != null) : !this$httpUnits.equals(other$httpUnits))
			return false;
		Object this$requestRecord = getRequestRecord(), other$requestRecord = other.getRequestRecord();
		if ((this$requestRecord == null) ? (other$requestRecord != null) : !this$requestRecord.equals(other$requestRecord))
			return false;
		Object this$uid = getUid(), other$uid = other.getUid();
		if ((this$uid == null) ? (other$uid != null) : !this$uid.equals(other$uid))
			return false;
		Object this$token = getToken(), other$token = other.getToken();
		return !((this$token == null) ? (other$token != null) : !this$token.equals(other$token));
	}

	protected boolean canEqual(Object other) {
		return other instanceof WXOffiaccount_RequstToken;
	}

	/**
	 * Five fields folded with 59 and 43 as in the config hash; with all five null the result is
	 * 1244954382.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $config = getConfig();
		result = result * PRIME + (($config == null) ? 43 : $config.hashCode());
		Object $httpUnits = getHttpUnits();
		result = result * PRIME + (($httpUnits == null) ? 43 : $httpUnits.hashCode());
		Object $requestRecord = getRequestRecord();
		result = result * PRIME + (($requestRecord == null) ? 43 : $requestRecord.hashCode());
		Object $uid = getUid();
		result = result * PRIME + (($uid == null) ? 43 : $uid.hashCode());
		Object $token = getToken();
		return result * PRIME + (($token == null) ? 43 : $token.hashCode());
	}

	@Override
	public String toString() {
		return "WXOffiaccount_RequstToken(config=" + getConfig() + ", httpUnits=" + getHttpUnits() + ", requestRecord=" + getRequestRecord() + ", uid=" + getUid() + ", token=" + getToken() + ")";
	}
}
