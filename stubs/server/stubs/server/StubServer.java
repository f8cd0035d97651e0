// Stand-in for the app's backend and Baidu place search: a small JDK HTTP server on 127.0.0.1
// that keeps users in memory and answers from the JSON data files under stubs/server/data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Endpoints (JSON in, {"success", "msg", "data"} out):
 * POST api/register, api/login, api/deleteAccount (userName, password, text: the text must not be
 * empty), api/feedback, api/spots (a page of spots: tag, keyword in the title, international,
 * countryId, cityId, pageIndex, pageSize), api/places (place search by name); GET api/countries,
 * spot/{id} (the spot's page) and any file under data/ (map images, pictures).
 * No account is seeded and nobody is paid; only tests mark a user paid (markPaid).
 */
public class StubServer {
    static final Path DATA = Paths.get("stubs/server/data");
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    private final List<Spot> spots;
    private final List<JsonObject> countries;
    private final List<JsonObject> places;

    static class User {
        String password;
        boolean paid;
    }

    static class Spot {
        long id;
        String title;
        String tag;
        boolean vip;
        boolean international;
        long countryId;
        long cityId;
        String image;
    }

    private StubServer(int port) throws IOException {
        spots = read("spots.json", new TypeToken<List<Spot>>() { });
        countries = read("countries.json", new TypeToken<List<JsonObject>>() { });
        places = read("places.json", new TypeToken<List<JsonObject>>() { });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Test-only: unlocks the paid features (MAP_VR) for the user's next login. */
    public void markPaid(String userName) {
        users.get(userName).paid = true;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port + "/ (data: " + DATA.toAbsolutePath() + ")");
    }

    private static <T> T read(String file, TypeToken<T> type) throws IOException {
        return GSON.fromJson(Files.readString(DATA.resolve(file)), type.getType());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("api/")) {
                JsonObject in = "POST".equals(ex.getRequestMethod())
                        ? GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class)
                        : new JsonObject();
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(api(path.substring(4), in, base)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("spot/")) {
                Spot spot = spots.stream().filter(s -> path.equals("spot/" + s.id)).findFirst().orElse(null);
                if (spot == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + spot.title + "</title></head><body><h1>"
                            + spot.title + "</h1><img src=\"" + base + spot.image + "\"></body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                Path file = DATA.resolve(path).normalize();
                if (file.startsWith(DATA) && Files.isRegularFile(file)) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> reply(boolean success, String msg, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("success", success);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private Map<String, Object> api(String name, JsonObject in, String base) {
        String userName = str(in, "userName");
        User user = users.get(userName);
        boolean passwordOk = user != null && user.password.equals(str(in, "password"));
        switch (name) {
            case "register":
                if (userName.isEmpty() || str(in, "password").isEmpty()) {
                    return reply(false, "用户名和密码不能为空", null);
                }
                User created = new User();
                created.password = str(in, "password");
                return users.putIfAbsent(userName, created) == null
                        ? reply(true, "注册成功", null) : reply(false, "该用户名已被注册", null);
            case "login":
                if (user == null) {
                    return reply(false, "用户不存在", null);
                }
                if (!passwordOk) {
                    return reply(false, "密码错误", null);
                }
                Map<String, Object> login = new HashMap<>();
                login.put("userName", userName);
                login.put("features", user.paid ? Collections.singletonList("MAP_VR") : Collections.emptyList());
                Map<String, String> config = new HashMap<>();
                config.put("app_download_url", base + "download.html");
                config.put("pay_mode", "1");
                login.put("config", config);
                return reply(true, "登录成功", login);
            case "deleteAccount":
                if (!passwordOk) {
                    return reply(false, "账号或密码错误", null);
                }
                if (str(in, "text").trim().isEmpty()) {
                    return reply(false, "请输入注销原因", null);
                }
                users.remove(userName);
                return reply(true, "注销成功", null);
            case "feedback":
                if (str(in, "content").trim().isEmpty()) {
                    return reply(false, "反馈内容不能为空", null);
                }
                feedback.add(userName + ": " + str(in, "content"));
                return reply(true, "提交成功，感谢您的反馈", null);
            case "spots":
                return reply(true, "ok", spotPage(in, base));
            case "countries":
                return reply(true, "ok", countries);
            case "places":
                String keyword = str(in, "keyword").trim().toLowerCase();
                String region = str(in, "region");
                boolean worldOnly = in.has("worldOnly") && in.get("worldOnly").getAsBoolean();
                return reply(true, "ok", places.stream()
                        .filter(p -> str(p, "name").toLowerCase().contains(keyword))
                        .filter(p -> region.isEmpty() || region.equals(str(p, "city")))
                        .filter(p -> !worldOnly || p.get("world").getAsBoolean())
                        .collect(Collectors.toList()));
            default:
                return reply(false, "未知接口: " + name, null);
        }
    }

    private Map<String, Object> spotPage(JsonObject in, String base) {
        String tag = str(in, "tag");
        String keyword = str(in, "keyword").trim().toLowerCase();
        boolean international = in.has("international") && in.get("international").getAsBoolean();
        long countryId = num(in, "countryId");
        long cityId = num(in, "cityId");
        int pageIndex = (int) num(in, "pageIndex");
        int pageSize = num(in, "pageSize") > 0 ? (int) num(in, "pageSize") : 20;
        List<Spot> hits = spots.stream()
                .filter(s -> tag.isEmpty() || tag.equals(s.tag))
                .filter(s -> s.title.toLowerCase().contains(keyword))
                .filter(s -> s.international == international)
                .filter(s -> countryId <= 0 || s.countryId == countryId)
                .filter(s -> cityId <= 0 || s.cityId == cityId)
                .collect(Collectors.toList());
        List<Map<String, Object>> content = new ArrayList<>();
        for (Spot s : hits.subList(Math.min(hits.size(), pageIndex * pageSize), Math.min(hits.size(), (pageIndex + 1) * pageSize))) {
            Map<String, Object> vo = new HashMap<>();
            vo.put("id", s.id);
            vo.put("title", s.title);
            vo.put("vip", s.vip);
            vo.put("url", base + "spot/" + s.id);
            vo.put("imageUrl", base + s.image);
            content.add(vo);
        }
        Map<String, Object> page = new HashMap<>();
        page.put("content", content);
        page.put("pageIndex", pageIndex);
        page.put("total", hits.size());
        return page;
    }
}
