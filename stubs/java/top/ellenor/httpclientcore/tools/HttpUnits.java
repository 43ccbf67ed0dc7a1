// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls,
// doing real HTTP through the JDK's HttpURLConnection.
package top.ellenor.httpclientcore.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

import top.ellenor.httpclientcore.annotations.ARequestParam;

/**
 * HTTP 调用：任何状态码都返回状态码与内容，I/O 失败抛出 UncheckedIOException
 */
public class HttpUnits {

	/** GET，查询串由 data 的 ARequestParam 字段拼出 */
	public HttpResponse get(HttpUnitAttr attr, String url, Object data) {
		String query = getQuery(data);
		if (!query.isEmpty()) {
			url += (url.contains("?") ? "&" : "?") + query;
		}
		return send(attr, "GET", url, null, null);
	}

	public HttpUnitRqParams getHttpUnitRqParams(String url) {
		return new HttpUnitRqParams(url);
	}

	/** POST params 的请求体，媒体类型取自 params */
	public HttpResponse post_json(HttpUnitAttr attr, HttpUnitRqParams params) {
		return send(attr, "POST", params.getUrl(), params.getMediaType(), params.getBody());
	}

	/**
	 * name=value pairs of data's ARequestParam fields joined with '&'; null fields are left out and
	 * values go in as given, not encoded.
	 */
	public String getQuery(Object data) {
		StringJoiner query = new StringJoiner("&");
		try {
			for (Field field : data.getClass().getDeclaredFields()) {
				ARequestParam param = field.getAnnotation(ARequestParam.class);
				if (param == null) {
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(data);
				if (value != null) {
					query.add(param.value() + "=" + value);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return query.toString();
	}

	/** 发送请求，调用后告知 attr 上的 requestRecord */
	private HttpResponse send(HttpUnitAttr attr, String method, String url, String mediaType, String body) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			if (body != null) {
				connection.setRequestProperty("Content-Type", mediaType);
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			int statusCode = connection.getResponseCode();
			InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
			HttpResponse response = new HttpResponse(statusCode,
					in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (attr.getRequestRecord() != null) {
				attr.getRequestRecord().record(attr, url, response);
			}
			return response;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
