/*
 * Holds the settings for calls to the official-account service as five mutable strings, with value
 * equality over all of them. The request base classes keep a reference to one shared instance and
 * read serverUrl from it on every call, so a setter called later changes the address used by later
 * requests. equals and hashCode compare and hash all five fields, nulls included.
 */
package top.ellenor.sdk.wxoffiaccount;

/**
 * 配置
 *
 *
 */

public class WXOffiaccount_Config {

	/**服务地址*/
	protected String serverUrl;

	/**开放平台的服务地址*/
	protected String openServerUrl;

	protected String token;

	protected String appID;

	protected String appsecret;


	public String getServerUrl() {
		return serverUrl;
	}

	public String getOpenServerUrl() {
		return openServerUrl;
	}

	public String getToken() {
		return token;
	}

	public String getAppID() {
		return appID;
	}

	public String getAppsecret() {
		return appsecret;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void setOpenServerUrl(String openServerUrl) {
		this.openServerUrl = openServerUrl;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void setAppsecret(String appsecret) {
		this.appsecret = appsecret;
	}

	/**
	 * Two configs are equal only when each accepts the other through canEqual and all five fields
	 * match in order; two nulls match, but a null and a non-null do not.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof WXOffiaccount_Config))
			return false;
		WXOffiaccount_Config other = (WXOffiaccount_Config) o;
		if (!other.canEqual(this))
			return false;
		Object this$serverUrl = getServerUrl(), other$serverUrl = other.getServerUrl();
		if ((this$serverUrl == null) ? (other$serverUrl != null) : !this$serverUrl.equals(other$serverUrl))
			return false;
		Object this$openServerUrl = getOpenServerUrl(), other$openServerUrl = other.getOpenServerUrl();
		if ((this$openServerUrl == null) ? (other$openServerUrl != null) : !this$openServerUrl.equals(other$openServerUrl))
			return false;
		Object this$token = getToken(), other$token = other.getToken();
		if ((this$token == null) ? (other$token != null) : !this$token.equals(other$token))
			return false;
		Object this$appID = getAppID(), other$appID = other.getAppID();
		if ((this$appID == null) ? (other$appID != null) : !this$appID.equals(other$appID))
			return false;
		Object this$appsecret = getAppsecret(), other$appsecret = other.getAppsecret();
		return !((this$appsecret == null) ? (other$appsecret != null) : !this$appsecret.equals(other$appsecret));
	}

	/**
	 * A subclass that adds state can override this to refuse equality with plain configs, which
	 * keeps equals symmetric.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof WXOffiaccount_Config;
	}

	/**
	 * Folds the fields in declaration order as result*59 plus the field's hash, using 43 for a
	 * null field; with all five null this goes 1, 102, 6061, 357642, 21100921, 1244954382, which
	 * still fits in an int.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $serverUrl = getServerUrl();
		result = result * PRIME + (($serverUrl == null) ? 43 : $serverUrl.hashCode());
		Object $openServerUrl = getOpenServerUrl();
		result = result * PRIME + (($openServerUrl == null) ? 43 : $openServerUrl.hashCode());
		Object $token = getToken();
		result = result * PRIME + (($token == null) ? 43 : $token.hashCode());
		Object $appID = getAppID();
		result = result * PRIME + (($appID == null) ? 43 : $appID.hashCode());
		Object $appsecret = getAppsecret();
		return result * PRIME + (($appsecret == null) ? 43 : $appsecret.hashCode());
	}

	@Override
	public String toString() {
		return "WXOffiaccount_Config(serverUrl=" + getServerUrl() + ", openServerUrl=" + getOpenServerUrl() + ", token=" + getToken() + ", appID=" + getAppID() + ", appsecret=" + getAppsecret() + ")";
	}
}
