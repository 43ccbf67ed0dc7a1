/*
 * Base for calls to the login server. Each concrete request supplies its route metadata through
 * getReqAttr and its own request(RQD), and may reuse request_get, which sends a GET to the
 * configured server URL plus that path. request_get wraps the status code, raw body and parsed
 * reply in EllenorLogin_RP. The config, HTTP helper, request record and uid set at construction
 * are shared by every call on one instance.
 */
package top.ellenor.sdk.thirdpartylogin.ellenor;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import top.ellenor.httpclientcore.tools.HttpResponse;
import top.ellenor.httpclientcore.tools.HttpUnitAttr;
import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;
import top.ellenor.httpclientcore.tools.RequestRecord;

@Slf4j
@Data
public abstract class EllenorLogin_Requst<RQD extends EllenorLogin_ReqData, RP extends EllenorLogin_ResponseData> {

	public static final String vendor = "EllenorLogin";

	protected EllenorLogin_Config config;
	protected HttpUnits httpUnits;
	private RequestRecord requestRecord;
	private String uid;

	public EllenorLogin_Requst(EllenorLogin_Config config, HttpUnits httpUnits, String uid) {
		super();
		this.config = config;
		this.httpUnits = httpUnits;
		this.uid = uid;
	}

	public abstract ReqAttr getReqAttr();


	public abstract EllenorLogin_RP<RP> request(RQD requestData);

	/**
	 * The type lookup below works only when the runtime class directly extends this one with
	 * concrete type arguments. Otherwise the cast to ParameterizedType throws ClassCastException.
	 */
	protected EllenorLogin_RP<RP> request_get(RQD rqs) {
		HttpUnitAttr attr = new HttpUnitAttr();
		attr.setReqAttr(getReqAttr());
		attr.setRequestRecord(getRequestRecord());
		attr.setUid(getUid());

		HttpResponse httpResponse = httpUnits.get(attr, config.getServerUrl() + attr.getReqAttr().getPath(), rqs);

		EllenorLogin_RP<RP> rp = new EllenorLogin_RP<>(httpResponse.getStatusCode());
		rp.setBody(httpResponse.getBody());

		// the second generic argument of the concrete subclass is the response type
		Type type = ((ParameterizedType) this.getClass()
				.getGenericSuperclass()).getActualTypeArguments()[1];
		
		// For a subclass declared with EllenorLogin_RP_Token as its second argument, the body is
		// parsed as EllenorLogin_RP_Token, or left null if it is not JSON.
		rp
			.setResponse(parseResponse(httpResponse.getBody(), type));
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

}
