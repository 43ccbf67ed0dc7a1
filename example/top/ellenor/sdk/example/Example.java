/*
 * Runs one command-line pass through the SDK against a single service. args[0] is the service
 * address, args[1] and args[2] are the official-account app ID and secret, and args[3] and args[4]
 * are the login client ID and secret. It fetches the global access token and stops if the reply
 * isn't JSON or holds no token; that token then creates and reads the menu. Next, codeFrom plays
 * the browser to get a consent code, which is traded for a web token whose openid and access token
 * read the user info. The same code-for-token exchange is then done with the login service, and
 * every request shares one HttpUnits.
 */
package top.ellenor.sdk.example;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_Config;
import top.ellenor.sdk.thirdpartylogin.ellenor.request.EllenorLogin_RQ_Authorize;
import top.ellenor.sdk.thirdpartylogin.ellenor.request.EllenorLogin_RQ_Token;
import top.ellenor.sdk.thirdpartylogin.ellenor.requestdata.EllenorLogin_RQD_Authorize;
import top.ellenor.sdk.thirdpartylogin.ellenor.requestdata.EllenorLogin_RQD_Token;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_Config;
import top.ellenor.sdk.wxoffiaccount.WXOffiaccount_RP;
import top.ellenor.sdk.wxoffiaccount.request.WXOffiaccount_RQ_Authorize;
import top.ellenor.sdk.wxoffiaccount.request.WXOffiaccount_RQ_MenuCreate;
import top.ellenor.sdk.wxoffiaccount.request.WXOffiaccount_RQ_MenuInfo;
import top.ellenor.sdk.wxoffiaccount.request.WXOffiaccount_RQ_Oauth2Token;
import top.ellenor.sdk.wxoffiaccount.request.WXOffiaccount_RQ_Token;
import top.ellenor.sdk.wxoffiaccount.request.WXOffiaccount_RQ_UserInfo;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_Authorize;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_MenuCreate;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_MenuInfo;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_Oauth2Token;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_Token;
import top.ellenor.sdk.wxoffiaccount.requestData.WXOffiaccount_RQD_UserInfo;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_Oauth2Token;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_Token;

/**
 * 示例：扮演调用方，依次调用各个请求。参数：服务地址 APPID SECRET CLIENT_ID CLIENT_SECRET
 */
public class Example {

	public static void main(String[] args) throws IOException {
		WXOffiaccount_Config wx = new WXOffiaccount_Config();
		wx.setServerUrl(args[0]);
		// WXOffiaccount_RequstAuthorize builds consent URLs on the open server URL, so it must be
		// set as well; here both addresses point at the one service.
		wx.setOpenServerUrl(args[0]);
		wx.setAppID(args[1]);
		wx.setAppsecret(args[2]);
		EllenorLogin_Config login = new EllenorLogin_Config();
		login.setServerUrl(args[0]);
		login.setClientId(args[3]);
		login.setClientSecret(args[4]);
		// Kept unencoded, as the config expects; the login service redirects here with the code
		// appended, and codeFrom reads it back off.
		login.setRedirectUrl("http://127.0.0.1/login/callback?from=example");
		HttpUnits httpUnits = new HttpUnits();

		// "example" is the uid each request carries into its HttpUnitAttr; appid and secret are
		// left empty on the request data, and the request fills them from the config.
		WXOffiaccount_RP<WXOffiaccount_RP_Token> token = new WXOffiaccount_RQ_Token(wx, httpUnits, "example")
				.request(new WXOffiaccount_RQD_Token());
		// A null response means the body couldn't be parsed as JSON, as with an HTML error page,
		// so only the status code and raw body are left to print.
		if (token.getResponse() == null) {
			System.out.println("global token: no JSON reply, status " + token.getStatusCode() + ": " + token.getBody());
			return;
		}
		// A parsed JSON reply can still be a refusal, with errcode and errmsg set and access_token
		// null, for example errcode 40001 for a wrong secret.
		if (token.getResponse().getAccess_token() == null) {
			System.out.println("global token refused: " + token.getResponse().getErrcode() + " " + token.getResponse().getErrmsg());
			return;
		}
		String accessToken = token.getResponse().getAccess_token();
		System.out.println("global token: " + accessToken + ", expires in " + token.getResponse().getExpires_in());

		WXOffiaccount_RQD_MenuCreate menu = new WXOffiaccount_RQD_MenuCreate();
		menu.setStr("{\"button\":[{\"type\":\"view\",\"name\":\"首页\",\"url\":\"http://127.0.0.1/\"}]}");
		System.out.println("menu create: errcode " + new WXOffiaccount_RQ_MenuCreate(wx, httpUnits, "example", accessToken)
				.request(menu).getResponse().getErrcode());
		System.out.println("menu info: " + new WXOffiaccount_RQ_MenuInfo(wx, httpUnits, "example", accessToken)
				.request(new WXOffiaccount_RQD_MenuInfo()).getResponse());

		WXOffiaccount_RQD_Authorize consent = new WXOffiaccount_RQD_Authorize();
		// HttpUnits.getQuery puts values into the URL as given, so the redirect URI is encoded
		// here; otherwise its ':' and '/' would go into the consent URL raw.
		consent.setRedirect_uri(URLEncoder.encode("http://127.0.0.1/wx/callback", StandardCharsets.UTF_8));
		consent.setScope("snsapi_userinfo");
		consent.setState("example");
		WXOffiaccount_RQD_Oauth2Token oauth2Token = new WXOffiaccount_RQD_Oauth2Token();
		// WXOffiaccount_RQ_Authorize only builds the consent URL and makes no call; codeFrom opens
		// it the way a browser would.
		oauth2Token.setCode(codeFrom(new WXOffiaccount_RQ_Authorize(wx, httpUnits, "example").getRequestUrl(consent)));
		WXOffiaccount_RP_Oauth2Token webToken = new WXOffiaccount_RQ_Oauth2Token(wx, httpUnits, "example")
				.request(oauth2Token).getResponse();
		System.out.println("web token: " + webToken);
		WXOffiaccount_RQD_UserInfo userInfo = new WXOffiaccount_RQD_UserInfo();
		// User info needs the openid and access token of this web token, so it must come after the
		// code exchange; a code works once only.
		userInfo.setOpenid(webToken.getOpenid());
		userInfo.setLang("zh_CN");
		System.out.println("user info: " + new WXOffiaccount_RQ_UserInfo(wx, httpUnits, "example", webToken.getAccess_token())
				.request(userInfo).getResponse());

		EllenorLogin_RQD_Token loginToken = new EllenorLogin_RQD_Token();
		// The same browser step for the login service; the authorize request data is empty, and
		// client_id still reaches the URL from the config.
		loginToken.setCode(codeFrom(new EllenorLogin_RQ_Authorize(login, httpUnits, "example")
				.getRequestUrl(new EllenorLogin_RQD_Authorize())));
		// client_id and client_secret come from the login config, not from loginToken; a wrong
		// secret there gets 401 invalid_client.
		System.out.println("login token: " + new EllenorLogin_RQ_Token(login, httpUnits, "example")
				.request(loginToken).getResponse());
	}

	/** 浏览器的部分：打开地址，不跟随重定向，从回调地址上取 code */
	private static String codeFrom(String url) throws IOException {
		System.out.println("open " + url);
		// A plain JDK connection is used rather than HttpUnits, since only the redirect header is
		// wanted.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Without this the connection would follow the 302 to the callback address, and the
		// Location header holding the code would be lost.
		connection.setInstanceFollowRedirects(false);
		// Reading the header is what sends the request.
		String location = connection.getHeaderField("Location");
		System.out.println("  redirected to " + location);
		return location.replaceAll(".*[?&]code=([^&]*).*", "$1");
	}
}
