/*
 * Base for requests that need no access token: a subclass supplies its ReqAttr and its own request
 * method, and calls request_get to do the round trip. request_get builds an HttpUnitAttr from the
 * ReqAttr, the request record and the uid, appends the ReqAttr path to the configured server URL,
 * and hands both to HttpUnits. The reply is wrapped with its status code and raw body, and the
 * body is parsed into the subclass's response type. parseResponse is static and shared with the
 * token-based base class.
 */
package top.ellenor.sdk.wxoffiaccount;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.ellenor.httpclientcore.tools.HttpResponse;
import top.ellenor.httpclientcore.tools.HttpUnitAttr;
import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;
import top.ellenor.httpclientcore.tools.RequestRecord;

/**
 * 请求基类
 *
 *
 */

public abstract class WXOffiaccount_Requst<RQD extends WXOffiaccount_ReqData, RP extends WXOffiaccount_ResponseData> {

	private static final Logger log = LoggerFactory.getLogger(WXOffiaccount_Requst.class);

	/**返回req属性*/
	public abstract ReqAttr getReqAttr();

	/**各个请求方式*/
	public abstract WXOffiaccount_RP<RP> request(RQD reqData);



	protected WXOffiaccount_Config config;
	protected HttpUnits httpUnits;
	/**
	 * Not set by the constructor, so it is null until setRequestRecord is called; request_get
	 * reads it at call time.
	 */
	private RequestRecord requestRecord;
	private String uid;





	public static final String vendor = "WXOffiaccount";




	public WXOffiaccount_Requst(WXOffiaccount_Config config, HttpUnits httpUnits, String uid) {
		this.config = config;
		this.httpUnits = httpUnits;
		this.uid = uid;
	}


	/**内部请求*/
	protected WXOffiaccount_RP<RP> request_get(RQD reqData) {

		// A new attr is built on every call from the current field values, so setters called
		// between requests take effect on the next one.
		HttpUnitAttr attr = new HttpUnitAttr();
		attr.setReqAttr(getReqAttr());
		attr.setRequestRecord(getRequestRecord());
		attr.setUid(getUid());

		// The URL is plain concatenation with no separator added: serverUrl "S" and path "/p" give
		// "S/p", so the path must carry its own leading slash.
		HttpResponse httpResponse = httpUnits.get(attr ,config.getServerUrl()+ attr.getReqAttr().getPath() , reqData);

		// The status code is recorded without being checked; an error status still has its body
		// stored and parsed below.
		WXOffiaccount_RP<RP> rp = new WXOffiaccount_RP<RP>(httpResponse.getStatusCode());

		rp.setBody(httpResponse.getBody());
		// 响应类型取自子类声明的第二个泛型参数
		Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[1];
		rp.setResponse(parseResponse(httpResponse.getBody(), type));

		return rp;
	}

	/**
	 * Parses a reply body; a body that is not JSON gives null, so the status code and body stay
	 * the caller's to read.
	 */
	protected static <T> T parseResponse(String body, Type type) {
		try {
			return JSONObject.parseObject(body, type);
		} catch (JSONException e) {
			return null;
		}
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



	/**
	 * Equality covers config, httpUnits, requestRecord and uid, so two different request
	 * subclasses with the same four values compare equal unless one overrides canEqual.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof WXOffiaccount_Requst))
			return false;
		WXOffiaccount_Requst<?, ?> other = (WXOffiaccount_Requst<?, ?>) o;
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
		return !((this$uid == null) ? (other$uid != null) : !this$uid.equals(other$uid));
	}

	protected boolean canEqual(Object other) {
		return other instanceof WXOffiaccount_Requst;
	}

	/**
	 * Same 59/43 folding as the config hash, over four fields; config contributes its own
	 * field-based hash.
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
		return result * PRIME + (($uid == null) ? 43 : $uid.hashCode());
	}

	@Override
	public String toString() {
		return "WXOffiaccount_Requst(config=" + getConfig() + ", httpUnits=" + getHttpUnits() + ", requestRecord=" + getRequestRecord() + ", uid=" + getUid() + ")";
	}
}
