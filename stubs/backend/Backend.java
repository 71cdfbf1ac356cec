/*
 * Stand-in for the app's backend (a server that can't be had here). It answers the form that AddShow
 * posts (api_code, user_id and the call's params) from state kept in memory: the users that logged in and
 * their coins; notifications come from the data file and ad units from the settings it is given.
 * Run: java stubs/backend/Backend.java stubs/backend/backend.properties
 */
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Backend {
    static class User {
        String id, name, email, socialId;
        long balance;
    }

    static final Map<String, User> users = new HashMap<>();
    static final Properties settings = new Properties();
    static Path notifications;

    public static void main(String[] args) throws IOException {
        settings.load(new FileReader(args[0]));
        notifications = Path.of(args[0]).resolveSibling(settings.getProperty("notifications"));
        int port = Integer.parseInt(settings.getProperty("port"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            byte[] body = answer(form).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Backend stand-in on http://localhost:" + port + "/api");
    }

    static synchronized String answer(Map<String, String> form) throws IOException {
        String code = form.getOrDefault("api_code", "");
        if (code.equals("10008")) {
            return LocalDate.now().toString();
        }
        if (code.equals("10001")) {
            for (String field : new String[]{"name", "email", "social_id", "type"}) {
                if (form.getOrDefault(field, "").isEmpty()) {
                    return refuse(field + " is missing");
                }
            }
            String socialId = form.get("type") + ":" + form.get("social_id");
            User user = users.values().stream().filter(u -> u.socialId.equals(socialId)).findFirst().orElse(null);
            if (user == null) {
                user = new User();
                user.id = String.valueOf(users.size() + 1);
                user.socialId = socialId;
                users.put(user.id, user);
            }
            user.name = form.get("name");
            user.email = form.get("email");
            return ok("Logged in", "{\"user_id\":" + q(user.id) + ",\"name\":" + q(user.name) + ",\"email\":"
                    + q(user.email) + ",\"social_id\":" + q(form.get("social_id")) + "}");
        }
        User user = users.get(form.getOrDefault("user_id", ""));
        if (user == null) {
            return refuse("Unknown user");
        }
        switch (code) {
            case "10003":
                if (form.getOrDefault("title", "").isEmpty()) {
                    return refuse("title is missing");
                }
                try {
                    user.balance += Long.parseLong(form.getOrDefault("amount", ""));
                } catch (NumberFormatException e) {
                    return refuse("amount is not a number");
                }
                return "{\"status\":\"1\",\"msg\":\"Coins added\"}";
            case "10004":
                return ok("Balance", "{\"balance\":" + user.balance + "}");
            case "10010":
                return ok("Notifications", Files.readString(notifications));
            case "10011":
                return ok("Ad units", "{\"banner\":" + q(settings.getProperty("banner")) + ",\"fullscreen\":"
                        + q(settings.getProperty("fullscreen")) + ",\"video\":" + q(settings.getProperty("video")) + "}");
        }
        return refuse("Unknown code " + code);
    }

    static String ok(String msg, String data) {
        return "{\"status\":\"1\",\"msg\":" + q(msg) + ",\"data\":" + data + "}";
    }

    static String refuse(String msg) {
        return "{\"status\":\"0\",\"msg\":" + q(msg) + "}";
    }

    static String q(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }
}
