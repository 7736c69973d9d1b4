// Stand-in for the app's server (not available here): a small HTTP server on this machine, plain
// JDK. It registers devices (POST /api/device, form fields) and answers each registration with the
// app's settings, read from settings.properties beside this file; GET /api/devices lists the
// registered devices; GET /api/faq lists the FAQ screen's questions and answers from faq.properties
// beside this file. Start: java stubs/server/StubServer.java <port>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class StubServer {
    private static final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private static Path settingsFile;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        settingsFile = Path.of(args.length > 1 ? args[1] : "stubs/server/settings.properties");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/device", StubServer::register);
        server.createContext("/api/devices", StubServer::listDevices);
        server.createContext("/api/package", StubServer::packageName);
        server.createContext("/api/faq", StubServer::faq);
        server.start();
        System.out.println("stub server listening on 127.0.0.1:" + port);
    }

    private static void register(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, json(Map.of("message", "POST only")));
            return;
        }
        Map<String, String> form = parseForm(exchange.getRequestBody());
        String token = form.getOrDefault("message_key", "");
        if (token.isEmpty()) {
            reply(exchange, 400, json(Map.of("message", "푸시 토큰이 없어 기기를 등록할 수 없습니다.")));
            return;
        }
        synchronized (devices) {
            devices.put(token, form);
        }
        System.out.println("registered " + form);
        Properties settings = new Properties();
        try (InputStream in = Files.newInputStream(settingsFile)) {
            settings.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map<String, String> answer = new LinkedHashMap<>();
        for (String name : settings.stringPropertyNames()) {
            answer.put(name, settings.getProperty(name));
        }
        reply(exchange, 200, json(answer));
    }

    /** The main screen reports its package name; the answer carries the (empty) house-ad fields. */
    private static void packageName(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, json(Map.of("message", "POST only")));
            return;
        }
        Map<String, String> form = parseForm(exchange.getRequestBody());
        String packageName = form.getOrDefault("package_name", "");
        if (packageName.isEmpty()) {
            reply(exchange, 400, json(Map.of("message", "패키지 이름이 없습니다.")));
            return;
        }
        System.out.println("package " + packageName);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("package_name", packageName);
        answer.put("ad_image_url", "");
        answer.put("ad_url", "");
        answer.put("ad_uid", "");
        reply(exchange, 200, json(answer));
    }

    /** The FAQ: [{"question":…,"answer":…}, …] in the data file's number order. */
    private static void faq(HttpExchange exchange) throws IOException {
        Properties faq = new Properties();
        try (InputStream in = Files.newInputStream(settingsFile.resolveSibling("faq.properties"))) {
            faq.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        StringBuilder out = new StringBuilder("[");
        for (int n = 1; faq.containsKey(n + ".question"); n++) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("question", faq.getProperty(n + ".question"));
            entry.put("answer", faq.getProperty(n + ".answer", ""));
            out.append(out.length() > 1 ? "," : "").append(json(entry));
        }
        reply(exchange, 200, out.append("]").toString());
    }

    private static void listDevices(HttpExchange exchange) throws IOException {
        StringBuilder out = new StringBuilder("[");
        synchronized (devices) {
            for (Map<String, String> device : devices.values()) {
                out.append(out.length() > 1 ? "," : "").append(json(device));
            }
        }
        reply(exchange, 200, out.append("]").toString());
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    // Every value is sent as a JSON string, as the app reads them with toString().
    private static String json(Map<String, String> map) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            out.append(out.length() > 1 ? "," : "").append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
        }
        return out.append('}').toString();
    }

    private static String quote(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
