/*
 * Base for requests that only build a URL for a browser to open and make no HTTP call. Subclasses
 * supply the ReqAttr whose path authorize uses. The query comes from HttpUnits.getQuery, which
 * leaves out null fields and doesn't encode values, so values must already be URL-encoded.
 */
package top.ellenor.sdk.wxoffiaccount;

import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;

/**
 * 授权地址基类：只拼出地址，不发请求
 *
 *
 */

public abstract class WXOffiaccount_RequstAuthorize<RQD extends WXOffiaccount_ReqData> {

	/**返回req属性*/
	public abstract ReqAttr getReqAttr();

	/**返回请求地址*/
	public abstract String getRequestUrl(RQD reqData);



	protected WXOffiaccount_Config config;
	protected HttpUnits httpUnits;
	private String uid;


	public WXOffiaccount_RequstAuthorize(WXOffiaccount_Config config, HttpUnits httpUnits, String uid) {
		this.config = config;
		this.httpUnits = httpUnits;
		this.uid = uid;
	}


	/**开放平台的服务地址 + 路径 + 请求数据的查询串*/
	protected String authorize(RQD reqData) {
		return config.getOpenServerUrl() + getReqAttr().getPath() + "?" + httpUnits.getQuery(reqData);
	}
}
