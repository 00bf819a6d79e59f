// Stand-in for the dictionary web site: an HTTP proxy answering /search?q=WORD with WordNet's senses.
package dictionary;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DictionaryServer {
	// A sense line of `wn WORD -over`: "1. (13) house -- (gloss)".
	private static final Pattern SENSE = Pattern.compile("(?m)^\\d+\\. .*? -- \\((.*)\\)$");
	private final HttpServer server;

	private DictionaryServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/search", this::search);
		server.start();
	}

	public static DictionaryServer start() throws IOException {
		return new DictionaryServer();
	}

	// Starts a server and makes it the JVM's HTTP proxy, so every http:// URL reaches it.
	public static DictionaryServer proxy() throws IOException {
		DictionaryServer s = start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.port()));
		return s;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	private void search(HttpExchange ex) throws IOException {
		String word = "";
		String query = ex.getRequestURI().getRawQuery();
		if (query != null)
			for (String p : query.split("&"))
				if (p.startsWith("q="))
					word = URLDecoder.decode(p.substring(2), StandardCharsets.UTF_8);
		StringBuilder html = new StringBuilder("<html><body>");
		Matcher m = SENSE.matcher(wordNet(word));
		while (m.find())
			html.append("<div class=\"definition\">").append(escape(m.group(1))).append(":</div>\n");
		byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static String wordNet(String word) throws IOException {
		if (word.isEmpty())
			return "";
		Process p = new ProcessBuilder("wn", word, "-over").redirectErrorStream(true).start();
		return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static void main(String[] args) throws IOException {
		System.out.println(start().port());
	}
}
