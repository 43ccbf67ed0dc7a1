package top.ellenor.sdk.thirdpartylogin.ellenor;

import lombok.Data;

import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.httpclientcore.tools.ReqAttr;

/**
 * Base for an authorize URL: builds it from the config's server URL, the path and the request data,
 * and makes no HTTP call.
 */
@Data
public abstract class EllenorLogin_RequstAuthorize<RQD extends EllenorLogin_ReqData> {

	protected EllenorLogin_Config config;
	protected HttpUnits httpUnits;
	private String uid;

	public EllenorLogin_RequstAuthorize(EllenorLogin_Config config, HttpUnits httpUnits, String uid) {
		super();
		this.config = config;
		this.httpUnits = httpUnits;
		this.uid = uid;
	}

	public abstract ReqAttr getReqAttr();

	public abstract String getRequestUrl(RQD requestData);

	protected String authorize(RQD rqs) {
		return config.getServerUrl() + getReqAttr().getPath() + "?" + httpUnits.getQuery(rqs);
	}

}
