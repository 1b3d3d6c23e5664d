// Stand-in for the app's ad-config and more-apps server (not served): a small HTTP server on
// 127.0.0.1 that answers from the JSON files in its folder (system property adserver.dir, default
// stubs/server). "{base}" in a file becomes this server's own http://127.0.0.1:<port>.
// Start: java -cp target/classes server.AdServer [port]   (default 8080; 0 = any free port)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AdServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("AdServer listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("adserver.dir", "stubs/server"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/Ad/getAds.php", ex -> answerForm(ex, "app_package", dir.resolve("getAds.json"), base));
        server.createContext("/moreapp/moreapp.php", ex -> answerForm(ex, "data", dir.resolve("moreapp.json"), base));
        server.createContext("/img/app.png", ex -> {
            if (!ex.getRequestMethod().equals("GET") || !ex.getRequestURI().getPath().equals("/img/app.png")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "image/png", Files.readAllBytes(dir.resolve("app.png")));
            }
        });
        server.start();
        return server;
    }

    private static void answerForm(HttpExchange ex, String field, Path file, String base) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean found = false;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            found |= name.equals(field);
        }
        if (!found) {
            send(ex, 400, "text/plain", ("missing form field " + field).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = Files.readString(file).replace("{base}", base);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
