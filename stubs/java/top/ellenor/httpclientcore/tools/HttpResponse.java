// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls.
package top.ellenor.httpclientcore.tools;

import lombok.Data;

/**
 * 响应的状态码与原始内容
 */
@Data
public class HttpResponse {

	private final int statusCode;

	private final String body;
}
