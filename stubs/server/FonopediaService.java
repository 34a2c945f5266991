/*
 * Stand-in for the maker's web service fonopedia.php, which can't be had here. It serves the
 * catalogue of catalogo.json, beside this file: to a POST whose DATE_LAST_UPDATE is earlier than
 * the catalogue's DATE it answers the whole catalogue as JSON, otherwise the text "sin fecha".
 * Run it alone with: java stubs/server/FonopediaService.java [PORT]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FonopediaService {

	public static final Path CATALOGUE = Path.of("stubs", "server", "catalogo.json");

	private static final Pattern DATE = Pattern.compile("\"DATE\"\\s*:\\s*\"([^\"]*)\"");

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, CATALOGUE);
		System.out.println("fonopedia.php at http://127.0.0.1:" + server.getAddress().getPort() + "/fonopedia.php");
	}

	/** Serves fonopedia.php on 127.0.0.1 at the given port, 0 for a free one. */
	public static HttpServer start(int port, Path catalogue) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/fonopedia.php", exchange -> answer(exchange, catalogue));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path catalogue) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String sent = "";
		for (String pair : form.split("&")) {
			if (pair.startsWith("DATE_LAST_UPDATE=")) {
				sent = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8);
			}
		}
		String json = Files.readString(catalogue);
		Matcher date = DATE.matcher(json);
		// Dates are written as yyyy-MM-dd HH:mm:ss, so their text order is their time order.
		String reply = date.find() && date.group(1).compareTo(sent) > 0 ? json : "sin fecha";
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
