/*
 * Replacement of the hospital's server, which cannot be had here. Plain JDK HTTP server on a free
 * loopback port: each request path's last segment names an operation (the app's i_* string
 * resources), the form fields of the POST body are its input, and every answer is computed from
 * them and from this server's own data files (stubs/server/data/*.json), which it changes as asked.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class HospitalServer {

	/** One operation: computes the reply body from the request. */
	public interface Operation {
		String answer(Request request);
	}

	/** A request as the app sends it: form fields in the body, the patient in the brbh header. */
	public static final class Request {
		final Map<String, String> form = new HashMap<>();
		String brbhHeader;
		byte[] body;
		com.sun.net.httpserver.Headers headers;

		/** An HTTP header's value, URL-decoded (i_setMessage sends its fields as headers), or "". */
		public String header(String name) {
			String value = headers == null ? null : headers.getFirst(name);
			try {
				return value == null ? "" : URLDecoder.decode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return value;
			}
		}

		public String field(String name) {
			String value = form.get(name);
			return value == null ? "" : value;
		}

		/** The patient the request names: its BRBH field, else the brbh header. */
		public String patient() {
			String brbh = field("BRBH");
			return brbh.isEmpty() && brbhHeader != null ? brbhHeader : brbh;
		}
	}

	private static final Path DATA = Paths.get("stubs", "server", "data");
	private static final Path FILES = Paths.get("stubs", "server", "files");

	private final HttpServer http;
	private final Map<String, Operation> operations = new HashMap<>();
	private final Map<String, JsonObject> data = new HashMap<>();

	public HospitalServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		Operations.registerAll(this);
		http.start();
	}

	/** The base URL that UrlUtil.getServerUrl() is to return: operation paths are appended to it. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	public void on(String operation, Operation answer) {
		operations.put(operation, answer);
	}

	/** The answer registered for an operation so far (null if none): an area that shares the path can defer to it. */
	public Operation operation(String operation) {
		return operations.get(operation);
	}

	/** This server's own data of one area (stubs/server/data/AREA.json), loaded once and kept. */
	public synchronized JsonObject data(String area) {
		JsonObject json = data.get(area);
		if (json == null) {
			try {
				json = JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(area + ".json")),
						StandardCharsets.UTF_8)).getAsJsonObject();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			data.put(area, json);
		}
		return json;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Operation operation = operations.get(path.substring(path.lastIndexOf('/') + 1));
		Request request = new Request();
		request.brbhHeader = exchange.getRequestHeaders().getFirst("brbh");
		request.headers = exchange.getRequestHeaders();
		request.body = readAll(exchange.getRequestBody());
		if (exchange.getRequestURI().getRawQuery() != null) {
			parseForm(exchange.getRequestURI().getRawQuery(), request.form);
		}
		if (path.startsWith("/files/")) {
			sendFile(exchange, FILES.resolve(path.substring("/files/".length())).normalize());
			return;
		}
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			try {
				parseForm(new String(request.body, StandardCharsets.UTF_8), request.form);
			} catch (IllegalArgumentException e) {
				// a raw body (a picture) sent without a Content-Type of its own is no form
			}
		}
		String reply;
		int status = 200;
		if (operation == null) {
			status = 404;
			reply = "";
		} else {
			synchronized (this) {
				reply = operation.answer(request);
			}
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Serves one of this server's files (pictures, the published app) by GET. */
	private static void sendFile(HttpExchange exchange, Path file) throws IOException {
		if (!file.startsWith(FILES) || !Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, Files.size(file));
		try (OutputStream out = exchange.getResponseBody()) {
			Files.copy(file, out);
		}
	}

	/** name=value pairs joined by &amp;; a bare name (the app's null slot) has no value. */
	static void parseForm(String body, Map<String, String> form) throws UnsupportedEncodingException {
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			form.put(name, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
