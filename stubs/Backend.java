/*
 * Stand-in for the app's backend server, which can't be had here: it answers the three POSTs of
 * api.api (update, mpin, dashboard) from the users and games of stubs/backend.txt, checks each
 * request's token, and keeps the names and MPINs that are set, in memory.
 * Start it from the project's root with: java stubs/Backend.java   (port 8089, RetrofitClient's BASE_URL)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Backend {

    /** username -> {token, name, mpin} */
    public static final Map<String, String[]> users = new HashMap<>();
    /** {name, result} */
    public static final List<String[]> games = new ArrayList<>();

    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\":\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws IOException {
        start(8089);
        System.out.println("Backend stand-in on http://localhost:8089/");
    }

    public static HttpServer start(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/backend.txt"))) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("user")) users.put(f[1], new String[]{f[2], f[3], f[4]});
            if (f[0].equals("game")) games.add(new String[]{f[1], f[2]});
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> request = new HashMap<>();
            Matcher m = FIELD.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) request.put(m.group(1), unescape(m.group(2)));

            String[] user = users.get(request.get("username"));
            String answer;
            if (user == null || !user[0].equals(request.get("token"))) {
                answer = "{\"status\":false,\"message\":\"Token Did Not Match\"}";
            } else if (exchange.getRequestURI().getPath().equals("/update")) {
                user[1] = request.get("name");
                answer = "{\"status\":true,\"message\":\"Profile updated\"}";
            } else if (exchange.getRequestURI().getPath().equals("/mpin")) {
                user[2] = request.get("mpin");
                answer = "{\"status\":true,\"message\":\"MPIN saved\"}";
            } else if (exchange.getRequestURI().getPath().equals("/dashboard")) {
                answer = "{\"status\":true,\"game\":[" + games.stream()
                        .map(g -> "{\"name\":" + quote(g[0]) + ",\"result\":" + quote(g[1]) + "}")
                        .collect(Collectors.joining(",")) + "]}";
            } else {
                answer = "{\"status\":false,\"message\":\"Not found\"}";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') {
                b.append(c);
            } else if ((c = s.charAt(++i)) == 'u') {
                b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c);
            }
        }
        return b.toString();
    }
}
