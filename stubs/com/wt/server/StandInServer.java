/*
 * Stand-in: the Evroria SDK server (https://sdk-server.example) and the game's WT server
 * (http://wt-server.example), in one small server on 127.0.0.1. The JVM's proxy settings
 * (-Dhttp.proxyHost/-Dhttp.proxyPort, -Dhttps.proxyHost/-Dhttps.proxyPort) send both host names
 * here; TLS uses the key in the trust store that javax.net.ssl.trustStore names. See README,
 * "Stand-ins".
 */
package com.wt.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class StandInServer {

	private final HttpServer server;
	private final HttpsServer secure;
	private final ServerSocket proxy;
	private final Map<String, String> appKeys = new HashMap<String, String>();
	private final Map<String, JSONObject> switches = new HashMap<String, JSONObject>();
	private final Map<String, Integer> sdkUserIds = new HashMap<String, Integer>();
	private int orders;

	/** Listens on the proxy ports that http.proxyPort and https.proxyPort name. */
	public StandInServer() throws IOException, GeneralSecurityException {
		int port = Integer.parseInt(System.getProperty("http.proxyPort"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(tls));
		secure.createContext("/", this::handle);
		secure.start();
		proxy = new ServerSocket(Integer.parseInt(System.getProperty("https.proxyPort")), 0, secure.getAddress().getAddress());
		Thread connects = new Thread(this::tunnel);
		connects.setDaemon(true);
		connects.start();
	}

	/** The app key the SDK server signs with for appId, and the switches it answers. */
	public void addApp(String appId, String appKey, JSONObject appSwitches) {
		appKeys.put(appId, appKey);
		switches.put(appId, appSwitches);
	}

	public void stop() throws IOException {
		proxy.close();
		secure.stop(0);
		server.stop(0);
	}

	/** Answers each CONNECT and joins the tunnel to the TLS server. */
	private void tunnel() {
		while (!proxy.isClosed()) {
			try {
				Socket client = proxy.accept();
				InputStream in = client.getInputStream();
				for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) != -1;) {
					last = last << 8 | c;
				}
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				Socket tls = new Socket(secure.getAddress().getAddress(), secure.getAddress().getPort());
				pipe(client, tls);
				pipe(tls, client);
			} catch (IOException e) {
				// the proxy socket was closed by stop()
			}
		}
	}

	private static void pipe(Socket from, Socket to) {
		Thread copy = new Thread(() -> {
			try {
				from.getInputStream().transferTo(to.getOutputStream());
				to.shutdownOutput();
			} catch (IOException e) {
				// either end closed
			}
		});
		copy.setDaemon(true);
		copy.start();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		String host = exchange.getRequestHeaders().getFirst("Host");
		String path = exchange.getRequestURI().getPath();
		JSONObject reply;
		try {
			if (host.startsWith("sdk-server.example") && exchange instanceof HttpsExchange) {
				reply = switchState(form);
			} else if (path.equals("/user/check")) {
				reply = loginCheck(form.get("extension"));
			} else if (path.equals("/pay/order")) {
				reply = order(form);
			} else {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private JSONObject switchState(Map<String, String> form) throws Exception {
		String service = form.get("service");
		String appId = form.get("appid");
		String key = appKeys.get(appId);
		byte[] digest = MessageDigest.getInstance("MD5").digest(
				(service + appId + form.get("data") + key).getBytes(StandardCharsets.UTF_8));
		JSONObject reply = new JSONObject();
		if (key == null || !"sdk.game.switchState".equals(service)
				|| !String.format("%032x", new BigInteger(1, digest)).equals(form.get("sign"))) {
			return reply.put("state", new JSONObject().put("code", 0).put("msg", "sign error"));
		}
		return reply.put("state", new JSONObject().put("code", 1).put("msg", "ok")).put("data", switches.get(appId));
	}

	/** extension is "userId*+*token*+*2"; the same channel user always gets the same sdkUserID. */
	private JSONObject loginCheck(String extension) throws Exception {
		String[] parts = extension == null ? new String[0] : extension.split("\\*\\+\\*", -1);
		if (parts.length < 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
			return new JSONObject().put("state", 0).put("msg", "no user or token");
		}
		if (!sdkUserIds.containsKey(parts[0])) {
			sdkUserIds.put(parts[0], 10000 + sdkUserIds.size() + 1);
		}
		return new JSONObject().put("state", 1)
				.put("data", new JSONObject().put("sdkUserID", String.valueOf(sdkUserIds.get(parts[0]))).put("username", parts[0]));
	}

	private JSONObject order(Map<String, String> form) throws Exception {
		String productId = form.get("productId");
		if ("0".equals(form.get("money")) || productId == null || productId.isEmpty()) {
			return new JSONObject().put("state", 0).put("msg", "no money or product");
		}
		orders++;
		return new JSONObject().put("state", 1).put("data", new JSONObject().put("orderID", "WT" + System.currentTimeMillis() + orders));
	}
}
