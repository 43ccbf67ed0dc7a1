// Stand-in for the WeChat Official Account API, its open platform and the OAuth2 login server:
// sign-in services that can't be had here, so they are not rebuilt. One app and one login client
// are set up when it starts; it keeps what it issues in memory and works each answer out from the
// request. Run: StandInServer PORT APPID SECRET CLIENT_ID CLIENT_SECRET (port 0: any free port).
package standin;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandInServer {

	private final String appid;
	private final String secret;
	private final String clientId;
	private final String clientSecret;
	private final HttpServer server;

	// one handler thread, so plain collections do
	private final Set<String> accessTokens = new HashSet<>();
	/** WX code → openid of the user who agreed and the scope asked for */
	private final Map<String, JSONObject> wxCodes = new HashMap<>();
	/** web token → openid */
	private final Map<String, String> webTokens = new HashMap<>();
	/** login code → scope asked for */
	private final Map<String, String> loginCodes = new HashMap<>();
	private JSONObject menu;

	public StandInServer(int port, String appid, String secret, String clientId, String clientSecret) throws IOException {
		this.appid = appid;
		this.secret = secret;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4]);
		System.out.println("stand-in server at " + server.getUrl());
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] nameValue = pair.split("=", 2);
			q.put(nameValue[0], nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		switch (exchange.getRequestURI().getPath()) {
		case "/cgi-bin/token":
			if (!appid.equals(q.get("appid")) || !secret.equals(q.get("secret"))) {
				wxError(exchange, 40001, "invalid credential");
				return;
			}
			String accessToken = newId();
			// Issued tokens are kept for the whole run and never expire here, though the reply
			// says 7200 seconds; grant_type is not checked, whereas WeChat requires
			// grant_type=client_credential.
			accessTokens.add(accessToken);
			send(exchange, 200, new JSONObject().fluentPut("access_token", accessToken).fluentPut("expires_in", 7200));
			return;
		case "/connect/oauth2/authorize":
			if (!appid.equals(q.get("appid"))) {
				send(exchange, 400, new JSONObject().fluentPut("errcode", 40013).fluentPut("errmsg", "invalid appid"));
				return;
			}
			String wxCode = newId();
			wxCodes.put(wxCode, new JSONObject().fluentPut("openid", "o" + newId()).fluentPut("scope", q.get("scope")));
			redirect(exchange, q, wxCode);
			return;
		case "/sns/oauth2/access_token":
			// Only the code is checked here; WeChat also requires appid, secret and
			// grant_type=authorization_code for this call.
			JSONObject grant = wxCodes.remove(q.get("code"));
			if (grant == null) {
				wxError(exchange, 40029, "invalid code");
				return;
			}
			String webToken = newId();
			webTokens.put(webToken, grant.getString("openid"));
			send(exchange, 200, grant.fluentPut("access_token", webToken).fluentPut("expires_in", 7200).fluentPut("refresh_token", newId()));
			return;
		case "/sns/userinfo":
			// The openid query parameter that WeChat expects is ignored; the user comes from the
			// token alone.
			String user = webTokens.get(q.get("access_token"));
			if (user == null) {
				wxError(exchange, 40001, "invalid credential, access_token is invalid or not latest");
				return;
			}
			send(exchange, 200, new JSONObject().fluentPut("openid", user).fluentPut("nickname", "user " + user.substring(1, 7))
					.fluentPut("sex", 0).fluentPut("country", "CN").fluentPut("privilege", List.of()));
			return;
		case "/cgi-bin/menu/create":
			if (!accessTokens.contains(q.get("access_token"))) {
				wxError(exchange, 40001, "invalid credential");
				return;
			}
			try {
				// Any JSON object is stored as the menu; WeChat also checks its buttons.
				menu = JSONObject.parseObject(body);
			} catch (JSONException e) {
				wxError(exchange, 47001, "data format error");
				return;
			}
			wxError(exchange, 0, "ok");
			return;
		case "/cgi-bin/get_current_selfmenu_info":
			if (!accessTokens.contains(q.get("access_token"))) {
				wxError(exchange, 40001, "invalid credential");
				return;
			}
			send(exchange, 200, new JSONObject().fluentPut("is_menu_open", menu == null ? 0 : 1).fluentPut("selfmenu_info", menu));
			return;
		case "/oauth/authorize":
			if (!clientId.equals(q.get("client_id"))) {
				loginError(exchange, 401, "invalid_client", "Bad client credentials");
				return;
			}
			// No login page is shown, and response_type and redirect_uri are not checked; the code
			// is issued at once.
			String loginCode = newId();
			loginCodes.put(loginCode, q.get("scope"));
			redirect(exchange, q, loginCode);
			return;
		case "/oauth/token":
			// The body is read as JSON, whereas an OAuth2 token endpoint takes a form-encoded
			// body; grant_type and redirect_uri are not checked.
			JSONObject form = JSONObject.parseObject(body);
			if (!clientId.equals(form.getString("client_id")) || !clientSecret.equals(form.getString("client_secret"))) {
				loginError(exchange, 401, "invalid_client", "Bad client credentials");
				return;
			}
			if (!loginCodes.containsKey(form.getString("code"))) {
				loginError(exchange, 400, "invalid_grant", "Invalid authorization code: " + form.getString("code"));
				return;
			}
			send(exchange, 200, new JSONObject().fluentPut("access_token", newId()).fluentPut("token_type", "bearer")
					.fluentPut("refresh_token", newId()).fluentPut("expires_in", 43199)
					.fluentPut("scope", loginCodes.remove(form.getString("code"))));
			return;
		default:
			// as an ordinary web server would, an unknown path gets an HTML page
			send(exchange, 404, "text/html;charset=UTF-8", "<html><body><h1>404 Not Found</h1></body></html>");
		}
	}

	/** as if the user agreed: back to the decoded redirect_uri with the code and the state */
	private void redirect(HttpExchange exchange, Map<String, String> q, String code) throws IOException {
		String uri = q.get("redirect_uri");
		String location = uri + (uri.contains("?") ? "&" : "?") + "code=" + code
				+ (q.containsKey("state") ? "&state=" + q.get("state") : "");
		exchange.getResponseHeaders().set("Location", location);
		exchange.sendResponseHeaders(302, -1);
		exchange.close();
	}

	/** WeChat answers errors with status 200 and errcode, errmsg */
	private void wxError(HttpExchange exchange, int errcode, String errmsg) throws IOException {
		send(exchange, 200, new JSONObject().fluentPut("errcode", errcode).fluentPut("errmsg", errmsg));
	}

	private void loginError(HttpExchange exchange, int status, String error, String description) throws IOException {
		send(exchange, status, new JSONObject().fluentPut("error", error).fluentPut("error_description", description));
	}

	private void send(HttpExchange exchange, int status, JSONObject reply) throws IOException {
		send(exchange, status, "application/json;charset=UTF-8", reply.toJSONString());
	}

	private void send(HttpExchange exchange, int status, String contentType, String reply) throws IOException {
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
