/*
 * Keeps users only in memory, so they are lost on stop. Every login grants no features, so canUse
 * stays false for each feature. The configs always ask for payment.
 */
package account;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's account server (a sign-in service, not served): local HTTP on
 * 127.0.0.1, users held in memory. POST register / login / delete take {username, password},
 * GET config gives the app configs; replies are {code, message, data}, code 0 = success.
 * The configs ask for payment and no user has bought a feature.
 */
public class AccountServer {
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, String> configs = new HashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    /**
     * Starts on a free port; url() is the base URL to give HttpUtils.setBaseUrl.
     */
    public AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        configs.put("is_need_pay", "1");
        configs.put("app_download_url", url() + "download");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object reply;
        if (path.equals("/config")) {
            reply = reply(0, "成功", configs);
        } else {
            JsonObject user = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String name = user.get("username").getAsString();
            String password = user.get("password").getAsString();
            switch (path) {
                case "/register":
                    reply = users.putIfAbsent(name, password) == null ? reply(0, "注册成功", null) : reply(1, "用户名已存在", null);
                    break;
                case "/login":
                    Map<String, Object> data = new HashMap<>();
                    data.put("configs", configs);
                    data.put("features", new ArrayList<>());
                    reply = password.equals(users.get(name)) ? reply(0, "登录成功", data) : reply(1, "用户名或密码错误", null);
                    break;
                case "/delete":
                    reply = users.remove(name, password) ? reply(0, "注销成功", null) : reply(1, "用户名或密码错误", null);
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }
}
