// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls.
package top.ellenor.httpclientcore.tools;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

/**
 * POST 的地址、媒体类型与请求体
 */
@Data
public class HttpUnitRqParams {

	private final String url;

	private String mediaType = "application/json;charset=UTF-8";

	private String body;

	/** 对象转为 JSON 作为请求体 */
	public HttpUnitRqParams getBodyJSON(Object data) {
		return getBody(JSONObject.toJSONString(data));
	}

	/** 字符串作为请求体 */
	public HttpUnitRqParams getBody(String body) {
		this.body = body;
		return this;
	}
}
