// Replacement for the app's config and house-ad portal, which can't be had here. It serves, on 127.0.0.1,
//   POST .../get_setting  {"result":1,"data":<settings file>} for the app's {vcode, acode, first, hitcount} body, else 400
//   GET  .../ads          the ad page file
// "{base}" in either file stands for this server's own address. Run alone:
//   java stubs/portal/Portal.java stubs/portal/settings.json stubs/portal/ads.html 8080
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class Portal {
    private static final Pattern SETTING_BODY = Pattern.compile(
            "\\s*\\{(?=.*\"vcode\"\\s*:)(?=.*\"acode\"\\s*:)(?=.*\"first\"\\s*:)(?=.*\"hitcount\"\\s*:).*\\}\\s*",
            Pattern.DOTALL);

    private final HttpServer server;
    private final Path settings;
    private final Path ads;
    public final String base;
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public Portal(Path settings, Path ads, int port) throws IOException {
        this.settings = settings;
        this.ads = ads;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = method + " " + path + (body.isEmpty() ? "" : " " + body);
        requests.add(line);
        System.out.println("portal: " + line);

        int status = 200;
        String answer;
        if (method.equals("POST") && path.endsWith("/get_setting")) {
            if (SETTING_BODY.matcher(body).matches()) {
                answer = "{\"result\":1,\"data\":" + read(settings) + "}";
            } else {
                status = 400;
                answer = "{\"result\":0}";
            }
        } else if (method.equals("GET") && path.endsWith("/ads")) {
            answer = read(ads);
        } else {
            status = 404;
            answer = "";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", base);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Portal portal = new Portal(Paths.get(args[0]), Paths.get(args[1]), Integer.parseInt(args[2]));
        System.out.println("portal: serving at " + portal.base);
    }
}
