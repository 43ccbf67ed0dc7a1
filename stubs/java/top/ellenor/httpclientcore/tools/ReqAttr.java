// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls.
package top.ellenor.httpclientcore.tools;

import lombok.Data;

/**
 * 请求属性
 */
@Data
public class ReqAttr {

	private String vendor;

	private String name;

	private String path;
}
