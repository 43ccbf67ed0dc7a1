// Stand-in for the maker's HTTP client library, which can't be had here: only what the sdk calls.
package top.ellenor.httpclientcore.tools;

import lombok.Data;

/**
 * 一次调用的属性，requestRecord 不为空时调用后会被告知
 */
@Data
public class HttpUnitAttr {

	private ReqAttr reqAttr;

	private RequestRecord requestRecord;

	private String uid;
}
