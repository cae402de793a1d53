// Stand-in for the maker's resource server (not to be had): serves over HTTP on loopback each
// tag's resources a page at a time, from tags.txt beside this class, and the images in img/.
package resserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResServer {
    private static final String LIST_PATH = "/api/tag/getTagResourceList/";
    private static HttpServer sServer;

    private ResServer() {
    }

    /** Starts serving on 127.0.0.1 at port (0: a free one), in place of a running one; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        sServer.createContext(LIST_PATH, ResServer::list);
        sServer.createContext("/img/", ResServer::image);
        sServer.start();
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    /** java -cp target/classes resserver.ResServer [port]: serves until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /**
     * GET LIST_PATH + tag ? page (from 0) & pageSize: {"code":0,"msg":"ok","data":[{"url":...}]},
     * the image URLs on the host the request named; an unknown tag or bad page gets a code and msg.
     */
    private static void list(HttpExchange exchange) throws IOException {
        List<String> images = tags().get(exchange.getRequestURI().getPath().substring(LIST_PATH.length()));
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        int page, size;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "0"));
            size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
            if (page < 0 || size <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, "application/json", "{\"code\":400,\"msg\":\"bad page\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (images == null) {
            send(exchange, 404, "application/json", "{\"code\":404,\"msg\":\"unknown tag\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder answer = new StringBuilder("{\"code\":0,\"msg\":\"ok\",\"data\":[");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
        for (int i = page * size; i < Math.min(images.size(), (page + 1) * size); i++) {
            answer.append(i > page * size ? "," : "").append("{\"url\":\"").append(base).append(images.get(i)).append("\"}");
        }
        send(exchange, 200, "application/json", answer.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /img/name: the placeholder picture of that name. */
    private static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        InputStream in = name.matches("[\\w-]+\\.png") ? ResServer.class.getResourceAsStream("img/" + name) : null;
        if (in == null) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream image = in) {
            send(exchange, 200, "image/png", image.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** tags.txt: a tag's hash id and an image name a line, its resources in order. */
    private static Map<String, List<String>> tags() throws IOException {
        Map<String, List<String>> tags = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ResServer.class.getResourceAsStream("tags.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length == 2 && !line.startsWith("#")) {
                    tags.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields[1]);
                }
            }
        }
        return tags;
    }
}
