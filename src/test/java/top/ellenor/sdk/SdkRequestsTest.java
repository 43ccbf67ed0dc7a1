/*
 * Tests each SDK request end to end against a StandInServer, using one shared pair of configs and
 * one HttpUnits. The helpers play the browser: redirectOf opens a consent or authorize URL without
 * following the 302, and codeIn cuts the code out of the Location. The tests cover filling request
 * data from the config, the full consent-to-user-info and login flows, menu creation, the
 * RequestRecord callback, refusal of wrong secrets and reused codes, and a non-JSON reply that
 * still yields its status and body.
 */
package top.ellenor.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInServer;
import top.ellenor.httpclientcore.tools.HttpUnitAttr;
import top.ellenor.httpclientcore.tools.HttpUnits;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_Config;
import top.ellenor.sdk.thirdpartylogin.ellenor.EllenorLogin_RP;
import top.ellenor.sdk.thirdpartylogin.ellenor.request.EllenorLogin_RQ_Authorize;
import top.ellenor.sdk.thirdpartylogin.ellenor.request.EllenorLogin_RQ_Token;
import top.ellenor.sdk.thirdpartylogin.ellenor.requestdata.EllenorLogin_RQD_Authorize;
import top.ellenor.sdk.thirdpartylogin.ellenor.requestdata.EllenorLogin_RQD_Token;
import top.ellenor.sdk.thirdpartylogin.ellenor.response.EllenorLogin_RP_Token;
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
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_MenuInfo;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_Oauth2Token;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_Token;
import top.ellenor.sdk.wxoffiaccount.response.WXOffiaccount_RP_UserInfo;

/**
 * Each request as a caller makes it, against the stand-in server from stubs/.
 */
class SdkRequestsTest {

	/**
	 * Started once before all tests and stopped after them, so every test talks to the same
	 * server.
	 */
	static StandInServer server;
	/**
	 * Filled in start once the server's URL is known; a test that needs a bad address builds its
	 * own config rather than changing this shared one.
	 */
	static WXOffiaccount_Config wx = new WXOffiaccount_Config();
	static EllenorLogin_Config login = new EllenorLogin_Config();
	/**
	 * One HttpUnits for all requests; getQuery and send keep no state between calls.
	 */
	static HttpUnits httpUnits = new HttpUnits();

	@BeforeAll
	static void start() throws IOException {
		// The four strings are the credentials the server is given, and the configs below repeat
		// them so that requests are accepted.
		server = new StandInServer(0, "wxapp", "wxsecret", "client", "clientsecret");
		wx.setServerUrl(server.getUrl());
		// Consent URLs are built on the open server URL and the other requests on the server URL,
		// so both point at the same server.
		wx.setOpenServerUrl(server.getUrl());
		wx.setAppID("wxapp");
		wx.setAppsecret("wxsecret");
		login.setServerUrl(server.getUrl());
		login.setClientId("client");
		login.setClientSecret("clientsecret");
		// Unencoded, as the config expects; loginUrlCodeAndToken checks that the redirect keeps
		// from=test and appends the code after it.
		login.setRedirectUrl("http://127.0.0.1/callback?from=test");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/** the browser's part: where the stand-in redirects it */
	static String redirectOf(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// The 302 itself, with its Location header, is what the tests need, so it must not be
		// followed.
		connection.setInstanceFollowRedirects(false);
		// Consent and authorize URLs must answer with a redirect; any other status fails the
		// calling test here.
		assertEquals(302, connection.getResponseCode());
		return connection.getHeaderField("Location");
	}

	static String codeIn(String location) {
		return location.replaceAll(".*[?&]code=([^&]*).*", "$1");
	}

	static String consentUrl() {
		WXOffiaccount_RQD_Authorize rqd = new WXOffiaccount_RQD_Authorize();
		// Encoded by hand because getQuery puts values into the URL as given; appid is not set
		// here, yet consentUrlCodeWebTokenAndUserInfo finds appid=wxapp in the URL.
		rqd.setRedirect_uri(URLEncoder.encode("http://127.0.0.1/wx", StandardCharsets.UTF_8));
		rqd.setState("s1");
		return new WXOffiaccount_RQ_Authorize(wx, httpUnits, "t").getRequestUrl(rqd);
	}

	/**
	 * Fetches a fresh login code on each call, because a code is spent once it is exchanged.
	 */
	static String loginCode() throws IOException {
		return codeIn(redirectOf(new EllenorLogin_RQ_Authorize(login, httpUnits, "t").getRequestUrl(new EllenorLogin_RQD_Authorize())));
	}

	/**
	 * Takes the config as a parameter so a test can send the same code with wrong client
	 * credentials; client_id and client_secret are never set on the request data, so they come
	 * from that config.
	 */
	static EllenorLogin_RP<EllenorLogin_RP_Token> loginToken(String code, EllenorLogin_Config config) {
		EllenorLogin_RQD_Token rqd = new EllenorLogin_RQD_Token();
		rqd.setCode(code);
		return new EllenorLogin_RQ_Token(config, httpUnits, "t").request(rqd);
	}

	/**
	 * appid and secret are left unset here and come from the shared wx config.
	 */
	static WXOffiaccount_RP<WXOffiaccount_RP_Oauth2Token> webToken(String code) {
		WXOffiaccount_RQD_Oauth2Token rqd = new WXOffiaccount_RQD_Oauth2Token();
		rqd.setCode(code);
		return new WXOffiaccount_RQ_Oauth2Token(wx, httpUnits, "t").request(rqd);
	}

	@Test
	void globalTokenTakesTheAppFromTheConfig() {
		WXOffiaccount_RQD_Token rqd = new WXOffiaccount_RQD_Token();
		WXOffiaccount_RP<WXOffiaccount_RP_Token> rp = new WXOffiaccount_RQ_Token(wx, httpUnits, "t").request(rqd);
		// The request fills the empty request data in place, so after the call it holds the
		// config's app ID and secret.
		assertEquals("wxapp", rqd.getAppid());
		assertEquals("wxsecret", rqd.getSecret());
		assertNotNull(rp.getResponse().getAccess_token());
		assertEquals(7200, rp.getResponse().getExpires_in());
	}

	@Test
	void consentUrlCodeWebTokenAndUserInfo() throws IOException {
		String url = consentUrl();
		// The consent path sits on the open server URL, with appid taken from the config.
		assertTrue(url.startsWith(server.getUrl() + "/connect/oauth2/authorize?"), url);
		assertTrue(url.contains("appid=wxapp"), url);
		String location = redirectOf(url);
		// The redirect must carry a code of word characters and give back state s1 unchanged.
		assertTrue(location.matches("http://127\\.0\\.0\\.1/wx\\?code=\\w+&state=s1"), location);

		WXOffiaccount_RP_Oauth2Token token = webToken(codeIn(location)).getResponse();
		assertNotNull(token.getAccess_token());
		assertNotNull(token.getOpenid());

		WXOffiaccount_RQD_UserInfo user = new WXOffiaccount_RQD_UserInfo();
		user.setOpenid(token.getOpenid());
		user.setLang("zh_CN");
		WXOffiaccount_RP_UserInfo info = new WXOffiaccount_RQ_UserInfo(wx, httpUnits, "t", token.getAccess_token()).request(user).getResponse();
		// A good read sets no errcode at all, rather than 0.
		assertNull(info.getErrcode());
		assertEquals(token.getOpenid(), info.getOpenid());
		assertNotNull(info.getNickname());
	}

	@Test
	void menuCreatedThenRead() {
		// Menu calls use the global token, not a web token, so one is fetched first.
		String token = new WXOffiaccount_RQ_Token(wx, httpUnits, "t").request(new WXOffiaccount_RQD_Token()).getResponse().getAccess_token();
		WXOffiaccount_RQD_MenuCreate menu = new WXOffiaccount_RQD_MenuCreate();
		menu.setStr("{\"button\":[{\"type\":\"click\",\"name\":\"菜单\",\"key\":\"K1\"}]}");
		// errcode 0 means created; unlike the user-info reply, this reply carries an errcode even
		// on success.
		assertEquals(0, new WXOffiaccount_RQ_MenuCreate(wx, httpUnits, "t", token).request(menu).getResponse().getErrcode());

		WXOffiaccount_RP_MenuInfo info = new WXOffiaccount_RQ_MenuInfo(wx, httpUnits, "t", token).request(new WXOffiaccount_RQD_MenuInfo()).getResponse();
		// The menu read back must be switched on and hold the K1 button just created, so create
		// has to run before info.
		assertEquals(1, info.getIs_menu_open());
		assertTrue(info.getSelfmenu_info().toString().contains("\"key\":\"K1\""), String.valueOf(info.getSelfmenu_info()));
	}

	@Test
	void loginUrlCodeAndToken() throws IOException {
		EllenorLogin_RQ_Authorize authorize = new EllenorLogin_RQ_Authorize(login, httpUnits, "t");
		String url = authorize.getRequestUrl(new EllenorLogin_RQD_Authorize());
		// This URL starts with client_id, which is taken from the config because the request data
		// is empty.
		assertTrue(url.startsWith(server.getUrl() + "/oauth/authorize?client_id=client&"), url);
		// getReqAttr names the vendor of the request; this is the same ReqAttr a RequestRecord
		// receives.
		assertEquals("EllenorLogin", authorize.getReqAttr().getVendor());
		String location = redirectOf(url);
		assertTrue(location.startsWith("http://127.0.0.1/callback?from=test&code="), location);

		EllenorLogin_RP<EllenorLogin_RP_Token> rp = loginToken(codeIn(location), login);
		assertEquals(200, rp.getStatusCode());
		assertNotNull(rp.getResponse().getAccess_token());
		// The login reply is parsed from the 200 body, with token_type bearer.
		assertEquals("bearer", rp.getResponse().getToken_type());
	}

	@Test
	void requestRecordIsToldOfTheCall() {
		List<Object[]> calls = new ArrayList<>();
		WXOffiaccount_RQ_Token request = new WXOffiaccount_RQ_Token(wx, httpUnits, "uid-9");
		// The lambda is the RequestRecord. HttpUnits.send calls it once per HTTP exchange, after
		// the body is read, with the attr, the full URL and the response.
		request.setRequestRecord((attr, url, response) -> calls.add(new Object[] { attr, url, response.getStatusCode() }));
		request.request(new WXOffiaccount_RQD_Token());

		// One request makes exactly one HTTP exchange.
		assertEquals(1, calls.size());
		HttpUnitAttr attr = (HttpUnitAttr) calls.get(0)[0];
		assertEquals("WXOffiaccount", attr.getReqAttr().getVendor());
		assertEquals("获取Access token", attr.getReqAttr().getName());
		assertEquals("/cgi-bin/token", attr.getReqAttr().getPath());
		// The uid passed to the constructor reaches the attr unchanged.
		assertEquals("uid-9", attr.getUid());
		// The URL handed to the record is the full one, with the query already appended.
		assertTrue(((String) calls.get(0)[1]).startsWith(server.getUrl() + "/cgi-bin/token?"));
		assertEquals(200, calls.get(0)[2]);
	}

	@Test
	void valueOnTheRequestDataWinsAndBlankFallsBackToTheConfig() {
		WXOffiaccount_RQD_Token rqd = new WXOffiaccount_RQD_Token();
		// A blank appid counts as unset and is replaced with the config's, while the non-blank
		// wrong secret is kept and sent.
		rqd.setAppid(" ");
		rqd.setSecret("wrong");
		WXOffiaccount_RP<WXOffiaccount_RP_Token> rp = new WXOffiaccount_RQ_Token(wx, httpUnits, "t").request(rqd);
		assertEquals("wxapp", rqd.getAppid());
		assertEquals(200, rp.getStatusCode());
		// The refusal still comes with status 200; only the errcode in the body tells it apart.
		assertEquals("{\"errcode\":40001,\"errmsg\":\"invalid credential\"}", rp.getBody());
		assertEquals(40001, rp.getResponse().getErrcode());
		assertEquals("invalid credential", rp.getResponse().getErrmsg());
		// The refusal parses into the same token type, with access_token null.
		assertNull(rp.getResponse().getAccess_token());
	}

	@Test
	void usedCodesAndAWrongClientAreRefused() throws IOException {
		String code = codeIn(redirectOf(consentUrl()));
		assertNotNull(webToken(code).getResponse().getAccess_token());
		// A consent code works once: the first exchange gives a token, and the second exchange of
		// the same code gets errcode 40029.
		assertEquals(40029, webToken(code).getResponse().getErrcode());

		code = loginCode();
		EllenorLogin_Config wrongClient = new EllenorLogin_Config();
		wrongClient.setServerUrl(login.getServerUrl());
		wrongClient.setClientId("client");
		wrongClient.setClientSecret("wrong");
		// The same code with a wrong client secret is refused with 401 invalid_client and is not
		// spent, as the good exchange after it shows.
		EllenorLogin_RP<EllenorLogin_RP_Token> refused = loginToken(code, wrongClient);
		assertEquals(401, refused.getStatusCode());
		assertTrue(refused.getBody().contains("\"error\":\"invalid_client\""), refused.getBody());
		assertNull(refused.getResponse().getAccess_token());

		// The first good exchange succeeds, and repeating it is refused with 400 invalid_grant.
		assertEquals(200, loginToken(code, login).getStatusCode());
		EllenorLogin_RP<EllenorLogin_RP_Token> used = loginToken(code, login);
		assertEquals(400, used.getStatusCode());
		assertTrue(used.getBody().contains("\"error\":\"invalid_grant\""), used.getBody());
	}

	/**
	 * Shared check for a 404 HTML page: status and body are kept while the parsed response stays
	 * null.
	 */
	static void assertPageKept(int statusCode, String body, Object response) {
		assertEquals(404, statusCode);
		assertTrue(body.contains("<h1>404 Not Found</h1>"), body);
		assertNull(response);
	}

	@Test
	void aNonJsonReplyStillGivesTheStatusAndTheBody() {
		WXOffiaccount_Config wrongWx = new WXOffiaccount_Config();
		// Appending /missing sends each request to a path the server answers with an HTML 404
		// page.
		wrongWx.setServerUrl(server.getUrl() + "/missing");
		WXOffiaccount_RP<?> rp = new WXOffiaccount_RQ_Token(wrongWx, httpUnits, "t").request(new WXOffiaccount_RQD_Token());
		assertPageKept(rp.getStatusCode(), rp.getBody(), rp.getResponse());
		rp = new WXOffiaccount_RQ_Oauth2Token(wrongWx, httpUnits, "t").request(new WXOffiaccount_RQD_Oauth2Token());
		assertPageKept(rp.getStatusCode(), rp.getBody(), rp.getResponse());
		WXOffiaccount_RQD_MenuCreate menu = new WXOffiaccount_RQD_MenuCreate();
		menu.setStr("{}");
		// Even the JSON POST of the menu and the calls that carry a token come back unparsed, but
		// with their status and body.
		rp = new WXOffiaccount_RQ_MenuCreate(wrongWx, httpUnits, "t", "token").request(menu);
		assertPageKept(rp.getStatusCode(), rp.getBody(), rp.getResponse());
		rp = new WXOffiaccount_RQ_MenuInfo(wrongWx, httpUnits, "t", "token").request(new WXOffiaccount_RQD_MenuInfo());
		assertPageKept(rp.getStatusCode(), rp.getBody(), rp.getResponse());

		EllenorLogin_Config wrongLogin = new EllenorLogin_Config();
		wrongLogin.setServerUrl(server.getUrl() + "/missing");
		// The login token request shows the same handling of a 404 page.
		EllenorLogin_RP<EllenorLogin_RP_Token> refused = loginToken("code", wrongLogin);
		assertPageKept(refused.getStatusCode(), refused.getBody(), refused.getResponse());
	}
}
