/*
 * Stand-in for the app's own HTTP backend (the server behind com.norbeno.ydhairpaint.http.RetrofitHelper /
 * ApiService), which cannot be had. A small in-memory server on the JDK's com.sun.net.httpserver that answers
 * the ApiService calls the app makes, wrapped as {code, message, data} the way GsonResponseBodyConverter reads
 * them, and serves files from a folder under GET /files/<name>.
 * Billing answers unpaid: recharge only creates an unpaid order; only a test's own markPaid(orderId) pays it.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class AppServer {

    /** System property: port for main() (default 18080). */
    public static final String KEY_PORT = "app.server.port";
    /** System property: folder served under /files/ (default: none). */
    public static final String KEY_FILES_DIR = "app.server.files";
    /** System property: config data file (default: config.json beside this class, class path or stubs/java). */
    public static final String KEY_CONFIG = "app.server.config";

    private static final String CONFIG_RESOURCE = "/stubs/server/config.json";
    private static final String CONFIG_SOURCE_FILE = "stubs/java/stubs/server/config.json";
    private static final String PAY_SIGN_KEY = "local-app-server-key";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextUserId = new AtomicLong(1);
    private final AtomicLong nextOrderNo = new AtomicLong(1);

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final JsonArray config;
    private volatile File filesDir;

    private final HttpServer server;
    private final ExecutorService executor;

    private static final class User {
        long id;
        String openId;
        String nickname;
        String avatar;
        float money;
    }

    private static final class Order {
        String orderId;
        String openId;
        float price;
        String desc;
        String commodity;
        String appId;
        String time;
        boolean isRecharge;
        boolean paid;
    }

    private AppServer(int port) throws IOException {
        config = loadConfig();
        String files = System.getProperty(KEY_FILES_DIR);
        if (files != null && !files.isEmpty()) {
            filesDir = new File(files);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port (see {@link #url()}). */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start app server on port " + port, e);
        }
    }

    /** Base URL for RetrofitHelper, e.g. http://127.0.0.1:18080/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Folder whose files are served under GET /files/&lt;name&gt;. */
    public void setFilesDir(File dir) {
        filesDir = dir;
    }

    /** Test-only: marks an order paid (the payment answer billing never gives by itself). */
    public synchronized boolean markPaid(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                order.paid = true;
                return true;
            }
        }
        return false;
    }

    /** Test-only: ids of the user's orders, paid or not, oldest first. */
    public synchronized List<String> orderIds(String openId) {
        List<String> ids = new ArrayList<>();
        for (Order order : orders) {
            if (order.openId.equals(openId)) {
                ids.add(order.orderId);
            }
        }
        return ids;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty(KEY_PORT, "18080"));
        AppServer appServer = start(port);
        if (args.length > 1) {
            appServer.setFilesDir(new File(args[1]));
        }
        System.out.println("app server at " + appServer.url()
                + (appServer.filesDir != null ? " files from " + appServer.filesDir.getAbsolutePath() : ""));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith("/files/") && "GET".equals(method)) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            JsonObject body = "POST".equals(method) ? readBody(exchange) : new JsonObject();
            String reply;
            switch (path) {
                case "/application/user/registerlogin":
                    reply = register(body);
                    break;
                case "/application/order/getOrderInfo":
                    reply = orderQuery(body);
                    break;
                case "/application/user/getMyMoney":
                    reply = getMyMoney(query.get("openId"));
                    break;
                case "/application/weixin/payNew":
                    reply = recharge(body);
                    break;
                case "/application/commodity/buy":
                    reply = buyCommodity(body);
                    break;
                case "/application/user/getNowTime":
                    reply = ok(System.currentTimeMillis());
                    break;
                case "/application/param/getParamCode":
                    reply = configByType(query.get("code"));
                    break;
                case "/application/param/getParamAll":
                    reply = ok(config);
                    break;
                default:
                    send(exchange, 404, "text/plain; charset=UTF-8",
                            ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, "application/json; charset=UTF-8",
                    fail(500, "服务器错误: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------- calls

    private synchronized String register(JsonObject body) {
        String openId = str(body, "openId");
        if (openId == null || openId.isEmpty()) {
            return fail(400, "openId不能为空");
        }
        User user = users.get(openId);
        if (user == null) {
            user = new User();
            user.id = nextUserId.getAndIncrement();
            user.openId = openId;
            users.put(openId, user);
        }
        String nickname = str(body, "nickname");
        if (nickname != null) user.nickname = nickname;
        String avatar = str(body, "avatar");
        if (avatar != null) user.avatar = avatar;
        return ok(userJson(user));
    }

    private synchronized String orderQuery(JsonObject body) {
        String openId = str(body, "openId");
        int page = Math.max(1, intOf(body, "page", 1));
        int pageSize = Math.max(1, intOf(body, "pageSize", 10));
        List<Order> paid = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) { // newest first
            Order order = orders.get(i);
            if (order.paid && order.openId.equals(openId)) {
                paid.add(order);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < paid.size() && i < page * pageSize; i++) {
            Order order = paid.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("orderId", order.orderId);
            o.addProperty("time", order.time);
            o.addProperty("desc", order.desc);
            o.addProperty("price", order.price);
            o.addProperty("isRecharge", order.isRecharge);
            list.add(o);
        }
        return ok(list);
    }

    private synchronized String getMyMoney(String openId) {
        User user = openId == null ? null : users.get(openId);
        if (user == null) {
            return fail(401, "用户不存在，请先登录");
        }
        JsonObject o = new JsonObject();
        o.addProperty("balancemoney", user.money);
        return ok(o);
    }

    private synchronized String recharge(JsonObject body) {
        String openId = str(body, "openId");
        if (openId == null || !users.containsKey(openId)) {
            return fail(401, "用户不存在，请先登录");
        }
        float price = floatOf(body, "price", -1f);
        if (price <= 0) {
            return fail(400, "金额错误");
        }
        Order order = new Order();
        order.orderId = newOrderId();
        order.openId = openId;
        order.price = price;
        order.desc = str(body, "desc");
        order.commodity = str(body, "appName_commodity");
        order.appId = str(body, "appId");
        order.time = now();
        order.isRecharge = true;
        order.paid = false;
        orders.add(order);

        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", order.appId == null ? "" : order.appId);
        pay.put("partnerid", "1900000109");
        pay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", Long.toHexString(random.nextLong()));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.orderId);
        for (Map.Entry<String, String> e : pay.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("sign", sign(pay));
        return ok(o);
    }

    private synchronized String buyCommodity(JsonObject body) {
        String openId = str(body, "openId");
        User user = openId == null ? null : users.get(openId);
        if (user == null) {
            return fail(401, "用户不存在，请先登录");
        }
        float price = floatOf(body, "price", -1f);
        if (price <= 0) {
            return fail(400, "金额错误");
        }
        if (user.money < price) {
            return fail(402, "余额不足");
        }
        user.money -= price;
        Order order = new Order();
        order.orderId = newOrderId();
        order.openId = openId;
        order.price = price;
        order.desc = str(body, "desc");
        order.time = now();
        order.isRecharge = false;
        order.paid = true;
        orders.add(order);
        JsonObject o = new JsonObject();
        o.addProperty("balancemoney", user.money);
        return ok(o);
    }

    private String configByType(String code) {
        for (JsonElement e : config) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("paramcode") && item.get("paramcode").getAsString().equals(code)) {
                return ok(item);
            }
        }
        return fail(404, "没有该配置: " + code);
    }

    // ---------------------------------------------------------------- files

    private void serveFile(HttpExchange exchange, String rawName) throws IOException {
        File dir = filesDir;
        String name = URLDecoder.decode(rawName, "UTF-8");
        File file = dir == null ? null : new File(dir, name);
        if (file == null || !file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)
                || !file.isFile()) {
            send(exchange, 404, "text/plain; charset=UTF-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        if (type == null) {
            String lower = name.toLowerCase(Locale.ROOT);
            type = lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                    : lower.endsWith(".gif") ? "image/gif"
                    : lower.endsWith(".webp") ? "image/webp"
                    : "application/octet-stream";
        }
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    // ---------------------------------------------------------------- helpers

    private String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        o.add("data", gson.toJsonTree(data));
        return gson.toJson(o);
    }

    private String fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", null);
        return gson.toJson(o);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            map.put(key, value);
        }
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    private static float floatOf(JsonObject o, String key, float def) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsFloat();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    private JsonObject userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("openId", user.openId);
        o.addProperty("nickname", user.nickname);
        o.addProperty("avatar", user.avatar);
        o.addProperty("money", user.money);
        return o;
    }

    private String newOrderId() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%04d", nextOrderNo.getAndIncrement());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** WeChat-style sign: MD5 of the sorted params joined with &amp; plus key, upper case. */
    private static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(PAY_SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray loadConfig() throws IOException {
        String path = System.getProperty(KEY_CONFIG);
        if (path != null && !path.isEmpty()) {
            return readConfig(Files.newInputStream(new File(path).toPath()));
        }
        InputStream in = AppServer.class.getResourceAsStream(CONFIG_RESOURCE);
        if (in != null) {
            return readConfig(in);
        }
        File source = new File(CONFIG_SOURCE_FILE);
        if (source.isFile()) {
            return readConfig(Files.newInputStream(source.toPath()));
        }
        throw new IOException("config data not found: " + CONFIG_RESOURCE + " / " + CONFIG_SOURCE_FILE);
    }

    private static JsonArray readConfig(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        }
    }
}
