// Stand-in for the app's backend API server and the gateway that SplashActivity asks: a small
// working replacement on 127.0.0.1 that keeps accounts, sessions, nodes and tasks in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wireguard.crypto.KeyPair;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {

    /** The envelope that AppBaseResponse reads and the codes that AppBasePresenter and the screens handle. */
    static final String KEY_CODE = "code", KEY_MESSAGE = "msg", KEY_DATA = "data";
    static final int OK = 200, SESSION_EXPIRED = 1001, FORCE_LOGOUT = 1002, REFUSED = 1003, DEVICE_LIMIT = 3002, NODE_BUSY = 3006;

    static final int MAX_DEVICES = 3, BUSY_LIMIT = 90, TOKEN_SECONDS = 7200, FREE_TRIAL_SECONDS = 86400, AGENT_INVITES = 3, MIN_WITHDRAW = 50, PAGE = 20;
    static final String APP_VERSION = "1.22.1", CODE_VERSION = "22", DNS = "1.1.1.1", DATA_FILE = "stubs/server/data.json";

    /** id, title, limit, reward in minutes, "d" when it renews daily. */
    static final String[][] MISSIONS = {{"1", "Daily check-in", "1", "60", "d"}, {"2", "Bind your e-mail", "1", "1440", ""},
            {"8", "Change your password", "1", "1440", ""}, {"9", "Invite a friend", "5", "1440", ""},
            {"10", "Share with friends", "1", "120", "d"}, {"11", "Give feedback", "1", "1440", ""}};

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Req {
        final Map<String, String> fields;
        final String imei;

        Req(Map<String, String> fields, String imei) {
            this.fields = fields;
            this.imei = imei == null ? "" : imei;
        }

        String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value.trim();
        }
    }

    static class User {
        String uid, username, email, password, mobile = "", mobileCode = "", shareCode;
        int vLevel;
        long validate, freeValidate;
        boolean agent, feedback, passwordChanged;
        double commission;
        final Map<String, String> devices = new LinkedHashMap<>();
        final Map<String, String[]> social = new HashMap<>();
        final Set<String> likes = new HashSet<>(), sharedOn = new HashSet<>(), signedOn = new HashSet<>();
        final LinkedList<String> history = new LinkedList<>();
        final Map<String, Integer> claims = new HashMap<>();
        final List<Map<String, Object>> invites = new ArrayList<>(), records = new ArrayList<>(), withdraws = new ArrayList<>(),
                orders = new ArrayList<>(), messages = new ArrayList<>();
    }

    static class Session {
        final User user;
        final String imei;
        String token, refresh;
        long expires;
        boolean forced;

        Session(User user, String imei) {
            this.user = user;
            this.imei = imei;
        }
    }

    private final HttpServer http;
    private final String base;
    private final Gson gson = new Gson();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>(), smsCodes = new HashMap<>(), deviceLimited = new HashMap<>(), webLogins = new HashMap<>();
    private final Set<String> smsVerified = new HashSet<>();
    private final List<Map<String, Object>> nations, packages, announcements, apps, feedback = new ArrayList<>();
    private final Map<String, Map<String, Object>> nodes = new LinkedHashMap<>();
    // "custom": "1" offers the custom method in place of Google Pay.
    private final Map<String, Object> paymentTypes = map("unionpay", "1", "bitpay", "1", "coinbase", "1", "usdt", "1", "paypal", "1", "custom", "0",
            "googleplay", "1", "alipay", "1", "alipay_int", "1", "wechat", "1", "card", "1");
    private final Map<String, KeyPair> nodeKeys = new HashMap<>();
    private final Map<String, String> connections = new HashMap<>();
    private final Map<String, Integer> channels = new HashMap<>(), downloads = new HashMap<>();
    private int nextId = 1000, nextAddress = 2, nextGuest = 1;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", DATA_FILE)))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        nations = list(data.get("nations"));
        packages = list(data.get("packages"));
        announcements = list(data.get("announcements"));
        apps = list(data.get("apps"));
        for (Map<String, Object> nation : nations) {
            int number = 1;
            for (Map<String, Object> child : children(nation)) {
                for (String key : new String[]{"country_code", "x_position", "y_position", "icon", "icon_round"}) {
                    child.put(key, nation.get(key));
                }
                child.put("node_num", String.valueOf(number++));
                nodes.put((String) child.get("key"), child);
                nodeKeys.put((String) child.get("key"), new KeyPair());
            }
        }
        for (Map<String, Object> app : apps) {
            app.put("url", base + app.get("url"));
        }
        for (Map<String, Object> pop : announcements) {
            if (String.valueOf(pop.get("content")).endsWith(".png")) {
                pop.put("content", base + pop.get("content"));
            }
        }
        routes();
        http.createContext("/", exchange -> {
            synchronized (this) {
                handle(exchange);
            }
        });
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        server.log("listening on " + server.base);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The API base URL, e.g. http://127.0.0.1:8686; a GET of it answers the gateway JSON. */
    public String getBaseUrl() {
        return base;
    }

    /** The last code sent by e-mail to this address, or null. */
    public synchronized String getEmailCode(String email) {
        return emailCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The last code sent by SMS to this phone number, or null. */
    public synchronized String getSmsCode(String phone) {
        return smsCodes.get(phone.trim());
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8686")));
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> fields = form(exchange);
            if ("GET".equals(exchange.getRequestMethod())) {
                if (path.equals("/") || path.equals("/gateway")) {
                    send(exchange, 200, "application/json", envelope(OK, "ok", map("status", "0", "msg", "", "url", base + "/download", "android_code", CODE_VERSION, "API", base)));
                } else if (path.endsWith(".png") && Files.isRegularFile(image(path))) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image(path)));
                } else {
                    String title = page(path, fields);
                    send(exchange, title == null ? 404 : 200, "text/html", "<html><body><h1>" + (title == null ? "Not found" : title) + "</h1></body></html>");
                }
                return;
            }
            Function<Req, Object> route = routes.get(path);
            int code = OK;
            String message = "ok";
            Object data = null;
            try {
                if (route == null) {
                    throw new Refused(404, "No such path: " + path);
                }
                data = route.apply(new Req(fields, exchange.getRequestHeaders().getFirst("imei")));
            } catch (Refused e) {
                code = e.code;
                message = e.getMessage();
            }
            log("POST " + path + " " + fields.keySet() + " -> " + code + (code == OK ? "" : " " + message));
            send(exchange, 200, "application/json", envelope(code, message, data));
        } finally {
            exchange.close();
        }
    }

    private String envelope(int code, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty(KEY_CODE, code);
        envelope.addProperty(KEY_MESSAGE, message);
        if (data != null) {
            envelope.add(KEY_DATA, gson.toJsonTree(data));
        }
        return envelope.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** Images sit beside the data file. */
    private static Path image(String path) {
        return Paths.get(System.getProperty("stub.data", DATA_FILE)).resolveSibling(path.substring(path.lastIndexOf('/') + 1));
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            decode(body, fields);
        }
        decode(exchange.getRequestURI().getRawQuery(), fields);
        return fields;
    }

    private static void decode(String text, Map<String, String> fields) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (!pair.isEmpty()) {
                fields.putIfAbsent(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private String page(String path, Map<String, String> fields) {
        switch (path) {
            case "/law/ge-private.html":
                return "Privacy policy";
            case "/law/ge-policy.html":
                return "User agreement";
            case "/web":
                return "Website";
            case "/web/login":
                String uid = webLogins.remove(fields.getOrDefault("code", ""));
                User user = uid == null ? null : find(u -> u.uid.equals(uid));
                return user == null ? "This sign-in link has expired" : "Signed in as " + user.username;
            case "/download":
                return "Download version " + APP_VERSION;
            case "/telegram":
                return "Support chat";
            case "/dns":
                return "DNS settings";
        }
        return path.startsWith("/invite/") || path.startsWith("/agent/") ? "Invite code " + path.substring(path.lastIndexOf('/') + 1) : null;
    }

    private void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---- helpers

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private List<Map<String, Object>> list(JsonElement json) {
        return json == null ? new ArrayList<>() : gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> nation) {
        return (List<Map<String, Object>>) nation.get("child");
    }

    private static Refused refused(String message) {
        return new Refused(REFUSED, message);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static int number(Object value) {
        return (int) decimal(value);
    }

    private static double decimal(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String code() {
        return String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1_000_000));
    }

    private User find(Predicate<User> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    private static <T> List<T> page(List<T> list, String page) {
        int from = (Math.max(number(page), 1) - 1) * PAGE;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    // ---- accounts and sessions

    private User user(Req r) {
        Session session = tokens.get(r.get("token"));
        if (session == null || session.expires < now()) {
            throw new Refused(SESSION_EXPIRED, "Your session has expired. Please log in again.");
        } else if (session.forced) {
            throw new Refused(FORCE_LOGOUT, "This account was signed out on this device from another device.");
        }
        return session.user;
    }

    private User userOrNull(Req r) {
        Session session = tokens.get(r.get("token"));
        return session == null || session.forced || session.expires < now() ? null : session.user;
    }

    private User newUser(String username, String email, String password, String inviteCode) {
        User inviter = inviteCode.isEmpty() ? null : find(u -> u.shareCode.equalsIgnoreCase(inviteCode));
        if (!inviteCode.isEmpty() && inviter == null) {
            throw refused("This invite code is not valid.");
        }
        User user = new User();
        user.uid = String.valueOf(nextId++);
        user.username = username;
        user.email = email.toLowerCase(Locale.ROOT);
        user.password = password;
        user.shareCode = "I" + user.uid;
        user.freeValidate = now() + FREE_TRIAL_SECONDS;
        user.messages.add(map("id", "1", "title", "Welcome", "content", "Your account comes with one day of free time.", "insert_time", String.valueOf(now())));
        if (inviter != null) {
            inviter.invites.add(map("name", username, "insert_time", String.valueOf(now()), "time_add", MISSIONS[3][3]));
        }
        users.add(user);
        log("new account " + username + " <" + email + ">");
        return user;
    }

    private String freeName(String name) {
        String candidate = name.isEmpty() ? "user" : name;
        for (int i = 2; taken(candidate); i++) {
            candidate = (name.isEmpty() ? "user" : name) + i;
        }
        return candidate;
    }

    private boolean taken(String username) {
        return find(u -> u.username.equalsIgnoreCase(username)) != null;
    }

    private Map<String, Object> info(User u) {
        return map("id", u.uid, "uid", u.uid, "username", u.username, "status", "1", "email", u.email, "mobile", u.mobile, "mobile_code", u.mobileCode,
                "vip_level", String.valueOf(u.vLevel), "v_level", String.valueOf(u.vLevel), "validate_time", String.valueOf(u.validate),
                "free_validate_time", String.valueOf(u.freeValidate), "game_validate_time", "0", "agent", u.agent ? "1" : "0",
                "mfeedback", u.feedback ? "1" : "0", "third_part_login", u.social.isEmpty() ? "0" : "1", "set_password", u.password.isEmpty() ? "1" : "0",
                "use_free_service", "0", "share_code", u.shareCode, "share_url", base + "/invite/" + u.shareCode, "web_url", base + "/web");
    }

    private Map<String, Object> signIn(User u, Req r) {
        if (!u.devices.containsKey(r.imei) && u.devices.size() >= MAX_DEVICES) {
            deviceLimited.put(r.imei, u.username);
            throw new Refused(DEVICE_LIMIT, "This account is signed in on " + MAX_DEVICES + " devices. Sign one of them out to sign in here.");
        }
        endSessions(u, r.imei, false);
        u.devices.put(r.imei, r.get("device_name"));
        deviceLimited.remove(r.imei);
        Session session = new Session(u, r.imei);
        session.refresh = newToken();
        refreshTokens.put(session.refresh, session);
        Map<String, Object> reply = info(u);
        reply.put("token", renew(session));
        reply.put("refresh_token", session.refresh);
        reply.put("imei", r.imei);
        return reply;
    }

    private String renew(Session session) {
        tokens.remove(session.token);
        session.token = newToken();
        session.expires = now() + TOKEN_SECONDS;
        tokens.put(session.token, session);
        return session.token;
    }

    private void endSessions(User u, String imei, boolean forced) {
        for (Session s : new ArrayList<>(refreshTokens.values())) {
            if (s.user == u && s.imei.equals(imei)) {
                s.forced = forced;
                if (!forced) {
                    tokens.remove(s.token);
                    refreshTokens.remove(s.refresh);
                }
            }
        }
    }

    /** The signed-in user, or the user whose device limit this device just hit. */
    private User deviceOwner(Req r) {
        User u = userOrNull(r);
        String username = deviceLimited.get(r.imei);
        if (u == null && username != null && username.equalsIgnoreCase(r.get("username"))) {
            u = find(x -> x.username.equalsIgnoreCase(username));
        } else if (u == null) {
            u = find(x -> x.username.equalsIgnoreCase(r.get("username")) && x.devices.containsKey(r.imei));
        }
        if (u == null) {
            throw new Refused(SESSION_EXPIRED, "Please log in again.");
        }
        return u;
    }

    private String sendEmailCode(String email) {
        String code = code();
        emailCodes.put(email.toLowerCase(Locale.ROOT), code);
        log("e-mail to " + email + ": your code is " + code);
        return code;
    }

    private void checkSmsCode(Req r) {
        String code = smsCodes.get(r.get("phone"));
        if (code == null || !code.equals(r.get("code"))) {
            throw refused("The code is wrong or has expired.");
        }
        smsCodes.remove(r.get("phone"));
    }

    private static void checkNewPassword(Req r) {
        if (r.get("password").length() < 6) {
            throw refused("The password must have at least 6 characters.");
        } else if (!r.get("password").equals(r.get("repassword"))) {
            throw refused("The passwords do not match.");
        }
    }

    // ---- nodes

    private Map<String, Object> node(Map<String, Object> child, User u) {
        Map<String, Object> copy = new LinkedHashMap<>(child);
        copy.put("busybusy", String.valueOf(busy(child)));
        copy.put("is_like", u != null && u.likes.contains(child.get("key")) ? 1 : 0);
        return copy;
    }

    private Map<String, Object> nation(Map<String, Object> nation, User u) {
        Map<String, Object> copy = new LinkedHashMap<>(nation);
        copy.put("child", children(nation).stream().map(c -> node(c, u)).collect(Collectors.toList()));
        return copy;
    }

    private int busy(Map<String, Object> child) {
        long users = connections.values().stream().filter(child.get("key")::equals).count();
        return (int) Math.min(100, number(child.get("busybusy")) + 10 * users);
    }

    private Map<String, Object> nodeByKey(String key) {
        Map<String, Object> child = nodes.get(key);
        if (child == null) {
            throw refused("This node is not available.");
        }
        return child;
    }

    private Map<String, Object> nodeOf(Req r) {
        String id = r.get("nid");
        return id.isEmpty() ? nodeByKey(r.get("node")) : nodeByKey(nodes.values().stream().filter(c -> id.equals(c.get("id"))).map(c -> (String) c.get("key")).findFirst().orElse(""));
    }

    private List<Map<String, Object>> nodeList(List<String> keys, User u) {
        return keys.stream().filter(nodes::containsKey).map(k -> node(nodes.get(k), u)).collect(Collectors.toList());
    }

    private List<Map<String, Object>> history(User u) {
        return u == null ? new ArrayList<>() : nodeList(u.history, u);
    }

    private Map<String, Object> connect(Req r, boolean checkBusy) {
        User u = user(r);
        Map<String, Object> child = nodeByKey(r.get("node"));
        if (number(child.get("v_level")) <= 1) {
            if (u.freeValidate <= now() && u.validate <= now()) {
                throw refused("Your free time has run out. Complete a task or buy a plan to use the free nodes.");
            }
        } else if (u.validate <= now() || u.vLevel < number(child.get("v_level"))) {
            throw refused("This node is for VIP members. Buy a plan to use it.");
        }
        if (checkBusy && busy(child) >= BUSY_LIMIT) {
            throw new Refused(NODE_BUSY, "This node is busy right now. Connect anyway?");
        }
        u.history.remove(child.get("key"));
        u.history.addFirst((String) child.get("key"));
        return tunnel(r.imei.isEmpty() ? r.get("imei") : r.imei, child, u.uid);
    }

    private Map<String, Object> tunnel(String holder, Map<String, Object> child, String userId) {
        KeyPair client = new KeyPair();
        int n = nextAddress++;
        connections.put(holder, (String) child.get("key"));
        log("tunnel " + holder + " -> " + child.get("key"));
        return map("public_key", nodeKeys.get(child.get("key")).getPublicKey().toBase64(), "private_key", client.getPrivateKey().toBase64(),
                "end_point", child.get("port"), "allow_ips", "0.0.0.0/0", "ip", "10.7." + (n / 254) + "." + (n % 254 + 1) + "/32", "dns", DNS, "user_id", userId);
    }

    // ---- missions

    private int done(User u, String id) {
        switch (id) {
            case "1":
                return 1;
            case "2":
                return u.email.isEmpty() ? 0 : 1;
            case "8":
                return u.passwordChanged ? 1 : 0;
            case "9":
                return u.invites.size();
            case "10":
                return u.sharedOn.contains(today()) ? 1 : 0;
            default:
                return u.feedback ? 1 : 0;
        }
    }

    private static String claimKey(String[] mission) {
        return mission[4].isEmpty() ? mission[0] : mission[0] + "@" + today();
    }

    private String status(User u, String[] mission) {
        int claimed = u.claims.getOrDefault(claimKey(mission), 0), limit = number(mission[2]);
        return claimed >= limit ? "1" : Math.min(done(u, mission[0]), limit) > claimed ? "2" : "0";
    }

    private Object complete(Req r) {
        User u = user(r);
        String[] mission = java.util.Arrays.stream(MISSIONS).filter(m -> m[0].equals(r.get("mission_id"))).findFirst().orElseThrow(() -> refused("No such task."));
        if (!status(u, mission).equals("2")) {
            throw refused("This task is not ready to be claimed.");
        }
        u.claims.merge(claimKey(mission), 1, Integer::sum);
        if (mission[0].equals("1")) {
            u.signedOn.add(today());
        }
        u.freeValidate = Math.max(u.freeValidate, now()) + 60L * number(mission[3]);
        u.records.add(0, map("title", mission[1], "insert_time", String.valueOf(now()), "time_add_content", mission[3] + " min"));
        return info(u);
    }

    private Map<String, Object> agentReply(User u, Object... more) {
        Map<String, Object> reply = info(u);
        reply.putAll(map(more));
        return reply;
    }

    // ---- payments: nothing is ever charged here

    private Object unpaid(Req r) {
        User u = user(r);
        packages.stream().filter(p -> p.get("id").equals(r.get("pid"))).findFirst().ifPresent(p -> u.orders.add(0, map("id", String.valueOf(u.orders.size() + 1),
                "user_id", u.uid, "pid", p.get("id"), "real_cost", p.get("real_cost"), "insert_time", String.valueOf(now()), "status", "0",
                "update_time", String.valueOf(now()), "order_id", "O" + now() + u.orders.size(), "p_order_id", "", "cost_code", p.get("cost_code"),
                "cost", p.get("cost"), "vip_time", p.get("vip_time"), "discount", p.get("discount"), "pay_type", r.get("type"), "p_name", p.get("name"))));
        throw refused("The payment was not completed, so nothing was charged.");
    }

    /** Opens an order that stays unpaid (status 3, processing) and answers where it would be paid. */
    private Object checkout(Req r) {
        User u = user(r);
        Map<String, Object> p = packages.stream().filter(x -> x.get("id").equals(r.get("pid"))).findFirst().orElseThrow(() -> refused("No such package."));
        String id = "O" + now() + u.orders.size(), url = base + "/checkout/" + id;
        u.orders.add(0, map("id", String.valueOf(u.orders.size() + 1), "user_id", u.uid, "pid", p.get("id"), "real_cost", p.get("real_cost"),
                "insert_time", String.valueOf(now()), "status", "3", "update_time", String.valueOf(now()), "order_id", id, "p_order_id", "",
                "cost_code", p.get("cost_code"), "cost", p.get("cost"), "vip_time", p.get("vip_time"), "discount", p.get("discount"),
                "pay_type", r.get("type"), "p_name", p.get("name")));
        Map<String, Object> reply = info(u);
        reply.putAll(map("token", r.get("token"), "order_id", id, "qr_code_url", url, "pay_url", url, "url", url, "client_secret", id + "_secret",
                "word", "Send the exact amount to the address on the next page.", "params", map("merID", "M" + u.uid, "secretKey", "K" + id,
                        "api_url", base + "/unionpay", "callback_url", base + "/unionpay/notify"),
                "usdt_price", java.util.Collections.singletonList(map("id", p.get("id"), "name", p.get("name"), "cost", p.get("cost"),
                        "discount", p.get("discount"), "key", p.get("key"), "real_cost", p.get("real_cost"), "usdt", p.get("real_cost")))));
        return reply;
    }

    // ---- routes

    private void route(Function<Req, Object> handler, String... paths) {
        for (String path : paths) {
            routes.put(path, handler);
        }
    }

    private void routes() {
        // accounts
        route(r -> {
            String email = r.get("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw refused("Please enter a valid e-mail address.");
            }
            sendEmailCode(email);
            return map();
        }, "/user/get_vertify_code");
        route(r -> {
            if (!r.get("vertify_code").isEmpty()) {
                String email = r.get("email").toLowerCase(Locale.ROOT);
                if (!r.get("vertify_code").equals(emailCodes.get(email))) {
                    throw refused("The code is wrong or has expired.");
                }
                User u = find(x -> x.email.equals(email));
                Map<String, Object> reply = signIn(u != null ? u : newUser(freeName(email.substring(0, email.indexOf('@'))), email, "", ""), r);
                emailCodes.remove(email);
                return reply;
            }
            String name = r.get("username");
            User u = find(x -> x.username.equalsIgnoreCase(name) || x.email.equalsIgnoreCase(name));
            if (u == null || u.password.isEmpty() || !u.password.equals(r.get("password"))) {
                throw refused("Wrong username or password.");
            }
            return signIn(u, r);
        }, "/user/login");
        route(r -> {
            String type = r.get("type"), id = r.get("id"), email = r.get("email");
            if (type.isEmpty() || id.isEmpty()) {
                throw refused("This sign-in could not be checked.");
            }
            User u = find(x -> x.social.containsKey(type) && x.social.get(type)[0].equals(id));
            if (u == null) {
                u = email.isEmpty() ? null : find(x -> x.email.equalsIgnoreCase(email));
                u = u != null ? u : newUser(freeName(r.get("username")), email, "", r.get("invite_code"));
                u.social.put(type, new String[]{id, email});
            }
            return signIn(u, r);
        }, "/user/login_other");
        route(r -> {
            String username = r.get("username"), email = r.get("email");
            if (username.isEmpty() || !email.isEmpty() && !email.contains("@")) {
                throw refused("Please enter a username and a valid e-mail address.");
            } else if (taken(username)) {
                throw refused("This username is taken.");
            } else if (!email.isEmpty() && find(u -> u.email.equalsIgnoreCase(email)) != null) {
                throw refused("This e-mail address is already registered.");
            } else if (r.get("password").length() < 6) {
                throw refused("The password must have at least 6 characters.");
            }
            Map<String, Object> reply = signIn(newUser(username, email, r.get("password"), r.get("invite_code")), r);
            reply.put("response_txt", "Welcome! Your account comes with one day of free time.");
            return reply;
        }, "/user/register");
        route(r -> {
            Session session = refreshTokens.get(r.get("refresh_token"));
            if (session == null) {
                throw new Refused(SESSION_EXPIRED, "Your session has expired. Please log in again.");
            } else if (session.forced) {
                throw new Refused(FORCE_LOGOUT, "This account was signed out on this device from another device.");
            }
            Map<String, Object> reply = info(session.user);
            reply.put("token", renew(session));
            return reply;
        }, "/user/refreshtoken");
        route(r -> {
            User u = user(r);
            Map<String, Object> reply = info(u);
            reply.put("token", r.get("token"));
            return reply;
        }, "/user/info", "/index/triallvl");
        route(r -> {
            Session session = tokens.get(r.get("token"));
            if (session != null) {
                session.user.devices.remove(session.imei);
                endSessions(session.user, session.imei, false);
            }
            return map();
        }, "/user/logout");
        route(r -> {
            User u = deviceOwner(r);
            return map("loginlist", u.devices.entrySet().stream().map(e -> map("uid", u.uid, "device_name", e.getValue(), "imei", e.getKey())).collect(Collectors.toList()));
        }, "/user/loginlist");
        route(r -> {
            User u = deviceOwner(r);
            String imei = r.get("logout_imei");
            if (u.devices.remove(imei) == null) {
                throw refused("This device is not signed in.");
            }
            endSessions(u, imei, true);
            u.messages.add(map("id", String.valueOf(u.messages.size() + 1), "title", "Signed out", "content", "The device " + r.get("logout_device") + " was signed out.", "insert_time", String.valueOf(now())));
            return map();
        }, "/user/forcelogout");
        route(r -> {
            String phone = r.get("phone");
            if (!phone.matches("\\d{5,15}")) {
                throw refused("Please enter a valid phone number.");
            }
            String code = code();
            smsCodes.put(phone, code);
            log("SMS to +" + r.get("phone_code") + " " + phone + ": your code is " + code);
            return map();
        }, "/phone/sendsms");
        route(r -> {
            User u = find(x -> x.mobile.equals(r.get("phone")) && x.mobileCode.equals(r.get("phone_code")));
            if (u == null) {
                throw refused("No account uses this phone number.");
            }
            checkSmsCode(r);
            smsVerified.add(r.get("phone_code") + r.get("phone"));
            return info(u);
        }, "/user/forgetpassword");
        route(r -> {
            User u = user(r);
            if (find(x -> x != u && x.mobile.equals(r.get("phone"))) != null) {
                throw refused("This phone number is bound to another account.");
            }
            checkSmsCode(r);
            u.mobile = r.get("phone");
            u.mobileCode = r.get("phone_code");
            Map<String, Object> reply = info(u);
            reply.put("token", r.get("token"));
            return reply;
        }, "/user/bindphone");
        route(r -> {
            User u = find(x -> x.mobile.equals(r.get("phone")) && x.mobileCode.equals(r.get("phone_code")));
            if (u == null || !smsVerified.contains(r.get("phone_code") + r.get("phone"))) {
                throw refused("Please confirm the SMS code first.");
            }
            checkNewPassword(r);
            smsVerified.remove(r.get("phone_code") + r.get("phone"));
            u.password = r.get("password");
            u.passwordChanged = true;
            return map();
        }, "/user/updatepassword");
        route(r -> {
            User u = user(r);
            if (!u.password.equals(r.get("oldpassword"))) {
                throw refused("The old password is wrong.");
            }
            checkNewPassword(r);
            u.password = r.get("password");
            u.passwordChanged = true;
            return map();
        }, "/user/resetpassword");
        route(r -> {
            User u = user(r);
            if (!u.password.isEmpty()) {
                throw refused("This account has a password already.");
            }
            checkNewPassword(r);
            u.password = r.get("password");
            u.passwordChanged = true;
            return map();
        }, "/user/setPassword");
        route(r -> {
            User u = user(r);
            String email = r.get("email").toLowerCase(Locale.ROOT);
            if (!email.contains("@")) {
                throw refused("Please enter a valid e-mail address.");
            } else if (find(x -> x != u && x.email.equals(email)) != null) {
                throw refused("This e-mail address is bound to another account.");
            }
            u.email = email;
            return map();
        }, "/user/bind_email");
        route(r -> {
            User u = r.get("token").isEmpty() ? find(x -> !x.email.isEmpty() && x.email.equalsIgnoreCase(r.get("email"))) : user(r);
            if (u == null || u.email.isEmpty() || !u.email.equalsIgnoreCase(r.get("email"))) {
                throw refused("This is not the e-mail address of this account.");
            }
            u.password = sendEmailCode(u.email);
            u.passwordChanged = true;
            return map();
        }, "/user/reset_pass");
        route(r -> {
            User u = user(r);
            Map<String, Object> apps = map("id", u.uid);
            for (String type : new String[]{"telegram", "twitter", "facebook", "google"}) {
                String[] bound = u.social.getOrDefault(type, new String[]{"", ""});
                apps.put(type + "_id", bound[0]);
                if (!type.equals("telegram")) {
                    apps.put(type + "_email", bound[1]);
                }
            }
            return map("user_app", apps);
        }, "/user/bind_app_list");
        route(r -> {
            User u = user(r);
            String type = r.get("type"), id = r.get("id");
            if (type.isEmpty() || id.isEmpty()) {
                throw refused("This sign-in could not be checked.");
            } else if (find(x -> x != u && x.social.containsKey(type) && x.social.get(type)[0].equals(id)) != null) {
                throw refused("This account is bound to another user.");
            }
            u.social.put(type, new String[]{id, r.get("email")});
            return map();
        }, "/user/bind_app");
        route(r -> {
            User u = user(r);
            if (u.social.remove(r.get("type")) == null) {
                throw refused("This account is not bound.");
            }
            return map();
        }, "/user/unbind_app");

        // nodes
        route(r -> {
            User u = userOrNull(r);
            return map("server_list", nations.stream().map(n -> nation(n, u)).collect(Collectors.toList()),
                    "recommend_list", nations.stream().filter(n -> "1".equals(n.get("recommend"))).map(n -> nation(n, u)).collect(Collectors.toList()),
                    "history_list", history(u));
        }, "/index/nodealllist", "/index/nodeRecommendList");
        route(r -> {
            User u = userOrNull(r);
            Map<String, Object> nation = nations.stream().filter(n -> n.get("id").equals(r.get("nid"))).findFirst().orElseThrow(() -> refused("This country is not available."));
            return map("node_list", page(children(nation), r.get("page")).stream().map(c -> node(c, u)).collect(Collectors.toList()));
        }, "/index/nodelist");
        route(r -> {
            User u = userOrNull(r);
            Map<String, Object> nation = nations.stream().filter(n -> "1".equals(n.get("default"))).findFirst().orElse(nations.get(0));
            Map<String, Object> best = children(nation).stream().min((a, b) -> busy(a) - busy(b)).orElseThrow(() -> refused("No node is available."));
            return map("default", node(best, u), "history", u == null || u.history.isEmpty() ? null : node(nodes.get(u.history.getFirst()), u));
        }, "/index/defaultnode");
        route(r -> map("list", nations.stream().filter(n -> r.get("nid").isEmpty() || n.get("id").equals(r.get("nid"))).flatMap(n -> children(n).stream())
                .map(c -> map("node_id", c.get("id"), "busybusy", String.valueOf(busy(c)))).collect(Collectors.toList())), "/index/updatebusy");
        route(r -> {
            User u = user(r);
            String key = (String) nodeOf(r).get("key");
            if (!u.likes.remove(key)) {
                u.likes.add(key);
            }
            return map("is_like", u.likes.contains(key) ? 1 : 0);
        }, "/vpn/like");
        route(r -> {
            User u = user(r);
            return map("node_list", nodeList(new ArrayList<>(u.likes), u));
        }, "/index/likelist");
        route(r -> map("node_list", history(user(r))), "/index/hislist");
        route(r -> connect(r, true), "/vpn/connect");
        route(r -> connect(r, false), "/vpn/connectbypassbusy");
        route(r -> {
            connections.remove(r.imei.isEmpty() ? r.get("imei") : r.imei);
            return map();
        }, "/vpn/disconnect");
        route(r -> {
            Map<String, Object> child = nodeByKey(r.get("node"));
            if (number(child.get("v_level")) > 1) {
                throw refused("This node is for VIP members. Buy a plan to use it.");
            }
            return tunnel("guest" + nextGuest, child, "guest" + nextGuest++);
        }, "/vpn/free_connect");
        route(r -> {
            if (connections.remove(r.get("user_id")) == null) {
                throw refused("This connection is closed already.");
            }
            return map();
        }, "/vpn/free_disconnect");

        // missions and agent
        route(r -> {
            User u = user(r);
            return map("list", java.util.Arrays.stream(MISSIONS).map(m -> map("task_id", m[0], "title", m[1], "total", String.valueOf(Math.min(done(u, m[0]), number(m[2]))),
                    "limit", m[2], "time_add_content", m[3] + " min", "status", status(u, m))).collect(Collectors.toList()));
        }, "/mission/getstatus");
        route(this::complete, "/mission/completemission");
        route(r -> {
            User u = user(r);
            String month = today().substring(0, 7);
            List<String> dates = u.signedOn.stream().filter(d -> d.startsWith(month)).sorted().collect(Collectors.toList());
            return map("date_list", dates, "totalday", String.valueOf(u.signedOn.size()));
        }, "/mission/calendar");
        route(r -> {
            User u = user(r);
            if (u.invites.size() < AGENT_INVITES) {
                throw refused("Invite at least " + AGENT_INVITES + " friends to become an agent.");
            }
            u.agent = true;
            return agentReply(u, "url", base + "/agent/" + u.shareCode);
        }, "/mission/becomeagent", "/mission/become_agent");
        route(r -> {
            User u = user(r);
            return agentReply(u, "totalinv", String.valueOf(u.invites.size()), "limit", String.valueOf(AGENT_INVITES));
        }, "/mission/agentlimit");
        route(r -> {
            User u = user(r);
            double withdrawn = u.withdraws.stream().mapToDouble(w -> Double.parseDouble((String) w.get("commission_rmb"))).sum();
            return agentReply(u, "agent_url", base + "/agent/" + u.shareCode, "total_inv", String.valueOf(u.invites.size()),
                    "total_commission", money(u.commission + withdrawn), "current_commission", money(u.commission));
        }, "/mission/agent_info");
        route(r -> {
            List<Map<String, Object>> bought = new ArrayList<>();
            for (Map<String, Object> invite : user(r).invites) {
                User friend = find(f -> f.username.equals(invite.get("name")));
                friend.orders.stream().filter(o -> "1".equals(o.get("status")))
                        .forEach(o -> bought.add(map("username", friend.username, "cost", o.get("real_cost"), "time", o.get("update_time"))));
            }
            return map("total", String.valueOf(bought.size()), "list", page(bought, r.get("page")));
        }, "/mission/purchase_list");
        route(r -> {
            user(r).sharedOn.add(today());
            return map();
        }, "/mission/shareonce");
        route(r -> {
            User u = user(r);
            return map("totalinv", String.valueOf(u.invites.size()), "date_list", u.invites);
        }, "/mission/agentpage");
        route(r -> map("list", page(user(r).records, r.get("page"))), "/mission/get_user_missions");
        route(r -> {
            User u = user(r);
            double withdrawn = u.withdraws.stream().mapToDouble(w -> Double.parseDouble((String) w.get("commission_rmb"))).sum();
            return map("withdraw_rule", "You can withdraw once your balance reaches " + MIN_WITHDRAW + ".", "current_commission_rmb", money(u.commission),
                    "current_commission_sgd", money(u.commission), "total_commission_sgd", money(u.commission + withdrawn), "withdraw_sgd", money(withdrawn),
                    "list", page(u.withdraws, r.get("page")));
        }, "/mission/withdraw_list");
        route(r -> map("current_commission_rmb", money(user(r).commission), "min_withdraw", String.valueOf(MIN_WITHDRAW)), "/mission/agent_withdraw");
        route(r -> {
            User u = user(r);
            double amount = decimal(r.get("withdraw_ammount"));
            if (amount < MIN_WITHDRAW) {
                throw refused("The least you can withdraw is " + MIN_WITHDRAW + ".");
            } else if (amount > u.commission) {
                throw refused("Your balance is too low.");
            }
            u.commission -= amount;
            u.withdraws.add(0, map("account", r.get("account_no"), "settle_date", String.valueOf(now()), "commission_rmb", money(amount), "status", "Pending"));
            return map();
        }, "/mission/withdraw_checkout");
        route(r -> {
            User u = user(r);
            if (r.get("feedback").isEmpty()) {
                throw refused("Please write your feedback.");
            }
            feedback.add(new HashMap<>(r.fields));
            u.feedback = true;
            return map();
        }, "/mission/feedback");

        // other
        route(r -> map("andriod", map("app_version", APP_VERSION, "code_version", CODE_VERSION, "down_url", base + "/download", "is_constraint", 0,
                "content", "", "title", "", "stripe_public_key1", "pk_test_stand_in", "stripe_public_key2", "pk_test_stand_in")), "/other/version");
        route(r -> {
            channels.merge(r.get("channel"), 1, Integer::sum);
            return map();
        }, "/down/calchannel");
        route(r -> map("list", List.of(base)), "/other/apidomain");
        route(r -> map("lbapi", base), "/query/xx");
        route(r -> map("pop", announcements), "/other/popmessage");
        route(r -> map("url", base), "/other/agreementdomain");
        route(r -> map("url", base + "/telegram"), "/other/telegram_url");
        route(r -> map("url", base + "/dns"), "/other/dns_web_url");
        route(r -> {
            String code = newToken();
            webLogins.put(code, user(r).uid);
            return map("url", base + "/web/login?code=" + code);
        }, "/other/loginurl");
        route(r -> map("url", apps), "/other/otherapp");
        route(r -> {
            Map<String, Object> app = apps.stream().filter(a -> a.get("id").equals(r.get("app_id"))).findFirst().orElseThrow(() -> refused("No such app."));
            downloads.merge(r.get("app_id"), 1, Integer::sum);
            return map("url", app.get("url"));
        }, "/other/apprecord");
        route(r -> {
            if (r.get("content").isEmpty()) {
                throw refused("Please write your feedback.");
            }
            feedback.add(new HashMap<>(r.fields));
            return map();
        }, "/other/feedback");
        route(r -> {
            feedback.add(new HashMap<>(r.fields));
            return map();
        }, "/other/customerService");
        route(r -> map("list", user(r).messages), "/other/sysmessage");
        route(r -> "0", "/other/specialimgstatus");

        // payments
        route(r -> map("data", packages), "/pay/packagelist");
        route(r -> paymentTypes, "/pay/getpaymenttype");
        route(this::unpaid, "/pay/paypackage", "/pay/paypalid", "/pay/threedsecure");
        route(this::checkout, "/pay/prepay", "/pay/prePaypaypal", "/pay/ccalipay", "/subs/subscribe", "/subs/paypalSubscribe");
        route(r -> {
            throw refused("This coupon is not valid.");
        }, "/pay/applycoupon");
        route(r -> {
            user(r);
            throw refused("This redeem code is not valid.");
        }, "/pay/redeemcode");
        route(r -> {
            user(r);
            throw refused("Only paid orders can be refunded.");
        }, "/pay/refund");
        route(r -> map("data", page(user(r).orders.stream().filter(o -> r.get("status").isEmpty() || o.get("status").equals(r.get("status")))
                .collect(Collectors.toList()), r.get("page"))), "/pay/packagehis");
        route(r -> {
            user(r);
            return map("data", new ArrayList<>());
        }, "/subs/checksubscribe");
    }
}
