/*
 * Stand-in for the app's API server (the "main" host that app/net/client/ApiService.java talks to)
 * and for its object storage, used by the tests and the start command because the real server
 * cannot be had. It listens on 127.0.0.1, starts from the data in stubs/standin/seed.json and keeps
 * everything in memory: logins by SMS code, tokens, real-name state, trade passwords, the wallet
 * and its transactions, auctions with their bids and deals, themes and blind boxes, synthesis of
 * fragments, vouchers, messages, third-party binding and withdrawals. Writes change that state, so
 * the next read shows them. Paying through Alipay/WeChat is never completed here: such orders stay
 * unpaid. Replies use the BaseBean envelope and the field names of the app's entity classes.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ApiStandIn {

    /** BaseBean code of a request that needs a login but has no valid token (ResponseInterceptor.CODE_NOT_LOGGED_IN). */
    public static final String CODE_NOT_LOGGED_IN = "401";
    /** An SMS code is good for 5 minutes and for one use. */
    static final long CODE_TTL = 5 * 60 * 1000L;
    static final long TOKEN_TTL = 30L * 24 * 3600 * 1000;
    static final long DAY = 24 * 3600 * 1000L;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static String baseUrl;
    static JsonObject db;
    static long seq = 1000;
    static final Random RANDOM = new Random();
    static final Map<String, Route> ROUTES = new HashMap<>();
    /** phone -> {code, issued at, used}. */
    static final Map<String, Object[]> CODES = new HashMap<>();
    /** token -> {userId, expires at}. */
    static final Map<String, Object[]> TOKENS = new HashMap<>();
    /** "/bucket/key" -> bytes stored by PUT (and the seed's placeholder files). */
    static final Map<String, byte[]> OBJECTS = new HashMap<>();
    /** The buckets the app reads media from, one per environment (AppUtils.getEnvName). */
    static final String[] MEDIA_BUCKETS = {"dev", "test", "prod"};
    static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());

    private ApiStandIn() {
    }

    /** Starts the server once per JVM and returns its base URL, "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            db = loadSeed();
            seedObjects();
            routes();
            final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ApiStandIn::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the dispatcher thread is a daemon too and never keeps the JVM alive.
            Thread starter = new Thread(server::start, "api-stand-in-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            System.out.println("[api-stand-in] serving on " + baseUrl);
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("API stand-in could not start", e);
        }
    }

    /** Puts the data back to the seed, so that one test class's writes don't reach the next. */
    public static synchronized void reset() {
        try {
            db = loadSeed();
            seedObjects();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code sent to this phone (used or not), or null when none was sent. */
    public static synchronized String lastSmsCode(String phone) {
        Object[] c = CODES.get(phone);
        return c == null ? null : (String) c[0];
    }

    /** Every request that reached the stand-in, oldest first: "METHOD path?query body". */
    public static List<String> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    // ------------------------------------------------------------------ HTTP

    interface Handler {
        JsonObject handle(Req r);
    }

    static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One API request: query and JSON body parameters, the last path segment of a {param} route and the caller. */
    static final class Req {
        String param;
        String token;
        final Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;

        String str(String name) {
            String v = s(body, name);
            return v != null ? v : query.get(name);
        }

        long num(String name, long def) {
            String v = str(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return new java.math.BigDecimal(v.trim()).longValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(name);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            return out;
        }

        String uid() {
            return user == null ? "" : s(user, "userId");
        }
    }

    static void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            byte[] in = readAll(ex.getRequestBody());
            boolean api = path.startsWith("/api/") || path.startsWith("/superdiamond/");
            REQUESTS.add(method + " " + path + (rawQuery != null ? "?" + rawQuery : "")
                    + (api && in.length > 0 ? " " + new String(in, StandardCharsets.UTF_8) : ""));
            if (!api) {
                storage(ex, method, path, in);
                return;
            }
            JsonObject reply;
            int status = 200;
            synchronized (ApiStandIn.class) {
                Route route = ROUTES.get(method + " " + path);
                Req r = new Req();
                if (route == null) {
                    int cut = path.lastIndexOf('/');
                    route = ROUTES.get(method + " " + path.substring(0, cut) + "/*");
                    r.param = URLDecoder.decode(path.substring(cut + 1), "UTF-8");
                }
                if (rawQuery != null) {
                    for (String kv : rawQuery.split("&")) {
                        int eq = kv.indexOf('=');
                        if (eq > 0) r.query.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                    }
                }
                if (in.length > 0) {
                    try {
                        JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                        if (e.isJsonObject()) r.body = e.getAsJsonObject();
                    } catch (RuntimeException ignored) {
                        // not JSON: no body parameters
                    }
                }
                r.token = ex.getRequestHeaders().getFirst("token");
                r.user = userOf(r.token);
                if (route == null) {
                    status = 404;
                    reply = fail("404", "no such endpoint: " + method + " " + path);
                } else if (route.auth && r.user == null) {
                    reply = fail(CODE_NOT_LOGGED_IN, "登录已失效，请重新登录");
                } else {
                    settleAuctions();
                    try {
                        reply = route.handler.handle(r);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = fail("500", "服务异常：" + e);
                    }
                }
            }
            send(ex, status, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Object storage, path-style SERVER/bucket/key (ObsUploadTask.objectUrl): PUT keeps a file, GET gives it back, DELETE removes it. */
    static void storage(HttpExchange ex, String method, String path, byte[] in) throws IOException {
        synchronized (ApiStandIn.class) {
            if ("PUT".equals(method) && path.length() > 1) {
                OBJECTS.put(path, in);
                ex.getResponseHeaders().add("ETag", "\"" + md5(in) + "\"");
                send(ex, 200, "text/plain", new byte[0]);
            } else if ("DELETE".equals(method)) {
                OBJECTS.remove(path);
                send(ex, 204, "text/plain", new byte[0]);
            } else if (("GET".equals(method) || "HEAD".equals(method)) && OBJECTS.containsKey(path)) {
                send(ex, 200, "application/octet-stream", "HEAD".equals(method) ? new byte[0] : OBJECTS.get(path));
            } else {
                send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ seed and JSON helpers

    static JsonObject loadSeed() throws IOException {
        File file = new File("stubs/standin/seed.json");
        Reader reader;
        if (file.isFile()) {
            reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8);
        } else {
            InputStream in = ApiStandIn.class.getResourceAsStream("seed.json");
            if (in == null) throw new IOException("seed.json not found (working dir or class path)");
            reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        try {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            long now = System.currentTimeMillis();
            for (String name : new String[]{"products", "themes"}) {
                for (JsonElement e : seed.getAsJsonArray(name)) {
                    JsonObject o = e.getAsJsonObject();
                    for (String key : new ArrayList<>(o.keySet())) {
                        if (key.endsWith("InMin")) {
                            o.addProperty(key.substring(0, key.length() - 5) + "Time", now + o.get(key).getAsLong() * 60000L);
                            o.remove(key);
                        }
                    }
                }
            }
            return seed;
        } finally {
            reader.close();
        }
    }

    /**
     * The files the seed names: a one-colour PNG under each image key of the seed (u/UPLOADER/name.jpg|png) in every
     * media bucket, and a placeholder package under the app version's filePath.
     */
    static void seedObjects() {
        List<String> keys = new ArrayList<>();
        imageKeys(db, keys);
        for (String key : keys) {
            byte[] png = png(key.hashCode() & 0xFFFFFF);
            for (String bucket : MEDIA_BUCKETS) OBJECTS.put("/" + bucket + "/" + key, png);
        }
        JsonObject v = db.getAsJsonObject("version");
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(("Placeholder package of app version " + s(v, "versionNo") + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        OBJECTS.put("/" + s(v, "filePath"), apk.toByteArray());
    }

    static void imageKeys(JsonElement e, List<String> out) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) imageKeys(x.getValue(), out);
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) imageKeys(x, out);
        if (e.isJsonPrimitive() && e.getAsString().matches("u/[^/]+/.+\\.(jpg|png)")) out.add(e.getAsString());
    }

    /** An 8x8 PNG of one colour (0xRRGGBB): 8-bit RGB rows, each with filter byte 0, deflated. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream rows = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(rows)) {
                for (int y = 0; y < 8; y++) {
                    z.write(0);
                    for (int x = 0; x < 8; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            pngChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).array());
            pngChunk(out, "IDAT", rows.toByteArray());
            pngChunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static long l(JsonObject o, String k) {
        try {
            JsonElement e = o == null ? null : o.get(k);
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static List<JsonObject> all(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : arr(name)) if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            out.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return out;
    }

    /** The named fields of src, copied. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (src.has(k)) out.add(k, src.get(k).deepCopy());
        return out;
    }

    static JsonArray jarr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static <T> List<T> sorted(List<T> list, Comparator<T> c) {
        List<T> out = new ArrayList<>(list);
        out.sort(c);
        return out;
    }

    static Comparator<JsonObject> newest(String key) {
        return (a, c) -> Long.compare(l(c, key), l(a, key));
    }

    static String next(String prefix) {
        return prefix + (++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder("0x");
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    static String month(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(time));
    }

    static String dateTime(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(time));
    }

    // ------------------------------------------------------------------ envelope

    static JsonObject envelope(boolean success, String code, String message) {
        return o("success", success, "code", code, "message", message, "sysTime", now());
    }

    static JsonObject ok(Object data) {
        JsonObject r = envelope(true, "200", "success");
        if (data != null) r.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return r;
    }

    static JsonObject fail(String code, String message) {
        return envelope(false, code, message);
    }

    /** One page (pageNum from 1, pageSize) of items, with the paging counters. */
    static JsonObject page(List<JsonObject> items, Req r) {
        int size = (int) Math.max(1, r.num("pageSize", 10));
        int num = (int) Math.max(1, r.num("pageNum", 1));
        int from = Math.min(items.size(), (num - 1) * size);
        JsonObject reply = ok(jarr(items.subList(from, Math.min(items.size(), from + size))));
        reply.addProperty("pageNum", num);
        reply.addProperty("totalRecords", items.size());
        reply.addProperty("totalPages", (items.size() + size - 1) / size);
        return reply;
    }

    /** Items grouped by month of timeKey, newest first: [{date, listKey: [...]}]; each item gets yearMonth. */
    static List<JsonObject> byMonth(List<JsonObject> items, String timeKey, String listKey) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject item : sorted(items, newest(timeKey))) {
            String m = month(l(item, timeKey));
            item.addProperty("yearMonth", m);
            groups.computeIfAbsent(m, k -> new JsonArray()).add(item);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) out.add(o("date", g.getKey(), listKey, g.getValue()));
        return out;
    }

    // ------------------------------------------------------------------ users

    static JsonObject userOf(String token) {
        Object[] t = token == null ? null : TOKENS.get(token);
        if (t == null) return null;
        if ((Long) t[1] < now()) {
            TOKENS.remove(token);
            return null;
        }
        return find("users", "userId", (String) t[0]);
    }

    static JsonObject loginEntity(JsonObject user, String token) {
        return o("token", token, "userId", s(user, "userId"), "phone", s(user, "phone"), "avatar", s(user, "avatar"),
                "bucketName", s(user, "bucketName"), "registTime", l(user, "registTime"), "tokenTimeout", false);
    }

    static String displayName(String userId) {
        JsonObject u = find("users", "userId", userId);
        if (u == null) return userId;
        String pen = s(u, "penName");
        String phone = s(u, "phone", "");
        return pen != null ? pen : phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String userHash(String userId) {
        JsonObject u = find("users", "userId", userId);
        return u == null ? userId : s(u, "userHash", userId);
    }

    /** Issues a fresh 6-digit code for the phone and prints it, as a test SMS gateway would. */
    static void issueCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, new Object[]{code, now(), false});
        System.out.println("[api-stand-in] SMS code for " + phone + ": " + code);
    }

    /** True once for the unexpired code last issued to the phone; the code is used up. */
    static boolean useCode(String phone, String code) {
        Object[] c = phone == null ? null : CODES.get(phone);
        if (c == null || code == null || !code.equals(c[0]) || (Boolean) c[2] || now() - (Long) c[1] > CODE_TTL) return false;
        c[2] = true;
        return true;
    }

    /** The stored trade password is the MD5 the app sends; a plain one is hashed the same way. */
    static boolean passwordOk(JsonObject user, String given) {
        String stored = s(user, "tradePassword");
        return stored != null && given != null && !given.isEmpty()
                && (stored.equalsIgnoreCase(given) || stored.equalsIgnoreCase(md5(given.getBytes())));
    }

    static void credit(String userId, long amount, String nature, String subject, boolean income) {
        JsonObject u = find("users", "userId", userId);
        if (u == null) return;
        u.addProperty("balance", l(u, "balance") + (income ? amount : -amount));
        arr("transactions").add(o("userId", userId, "transactionNo", next("TF"), "transactionType", income ? "INCOME" : "EXPEND",
                "transactionNature", nature, "description", subject, "paymentType", "UCOIN", "paymentDescription", "余额",
                "source", "HYG_ANDROID", "gmtCreate", now(), "subject", subject, "account", s(u, "phone"), "totalAmount", amount,
                "name", subject, "incomeType", income));
    }

    static void message(String userId, String content) {
        arr("messages").add(o("userId", userId, "content", content, "createTime", now(), "read", false));
    }

    // ------------------------------------------------------------------ products and auctions

    static JsonObject product(String auctionNo) {
        return find("products", "auctionNo", auctionNo);
    }

    static JsonObject theme(String themeKey) {
        return find("themes", "themeKey", themeKey);
    }

    static JsonObject author(JsonObject p) {
        JsonObject a = find("authors", "userId", s(p, "authorId"));
        return a != null ? a : new JsonObject();
    }

    static boolean closedBox(JsonObject p) {
        return b(p, "blindBox") && !b(p, "opened");
    }

    /** "0" openable now, "1" not openable yet, "2" opened. */
    static String boxStatus(JsonObject p) {
        return b(p, "opened") ? "2" : now() >= l(p, "openTime") ? "0" : "1";
    }

    static List<JsonObject> deals(String auctionNo) {
        return sorted(all("deals", d -> auctionNo.equals(s(d, "auctionNo"))), (a, c) -> Long.compare(l(a, "createTime"), l(c, "createTime")));
    }

    static JsonObject topBid(JsonObject p) {
        for (JsonObject bid : all("bids", x -> s(p, "sessionNo", "").equals(s(x, "sessionNo")) && l(x, "status") == 0)) return bid;
        return null;
    }

    /** Rise from the first to the last deal price, in percent with two decimals. */
    static String increaseRate(List<JsonObject> deals) {
        if (deals.size() < 2 || l(deals.get(0), "price") == 0) return "0.00";
        long first = l(deals.get(0), "price");
        long last = l(deals.get(deals.size() - 1), "price");
        return String.format("%.2f", (last - first) * 100.0 / first);
    }

    /** The list fields every product entity reads (unknown ones are ignored by the app's Gson). */
    static JsonObject card(JsonObject p) {
        JsonObject c = pick(p, "auctionNo", "name", "serialNum", "coverImg", "firstFrame", "supFileType", "status", "transactionMode",
                "nowBid", "endTime", "lastOwnerTime", "gmtCreate", "themeKey", "level", "levelName");
        c.addProperty("author", s(author(p), "penName"));
        JsonObject t = theme(s(p, "themeKey"));
        c.addProperty("themeName", t == null ? "" : s(t, "themeName"));
        if (closedBox(p)) c.addProperty("endTime", l(p, "openTime"));
        return c;
    }

    /** Ends every auction session whose time is up: the top bidder gets the work, or it goes back on show. */
    static void settleAuctions() {
        for (JsonObject p : all("products", x -> "AUCTIONING".equals(s(x, "status")) && now() >= l(x, "endTime"))) {
            JsonObject top = topBid(p);
            if (top != null) {
                transfer(p, top);
            } else {
                p.addProperty("status", "SHOWING");
            }
        }
    }

    /** The winning bid buys the work: deal recorded, seller paid less the platform rate, owner changed. */
    static void transfer(JsonObject p, JsonObject bid) {
        long price = l(bid, "amount");
        String seller = s(p, "ownerId");
        String buyer = s(bid, "userId");
        arr("deals").add(o("transactionNo", next("TX"), "auctionNo", s(p, "auctionNo"), "sessionNo", s(p, "sessionNo"),
                "buyerId", buyer, "sellerId", seller, "price", price, "createTime", now(), "transactionHash", hex(8)));
        bid.addProperty("status", 2);
        long fee = price * l(db.getAsJsonObject("fee"), "nftPlatformProcedureRates") / 100;
        credit(seller, price - fee, "EARNINGS", s(p, "name"), true);
        p.addProperty("ownerId", buyer);
        p.addProperty("status", "SHOWING");
        p.addProperty("nowBid", price);
        p.addProperty("endTime", now());
        p.addProperty("lastOwnerTime", now());
        p.addProperty("gmtModify", now());
        message(buyer, "您已竞得《" + s(p, "name") + "》。");
        message(seller, "您的藏品《" + s(p, "name") + "》已成交。");
    }

    /** The item's session status as the app reads it: "0" running without bids, "1" running with bids, "2" ended. */
    static String sessionStatus(JsonObject p) {
        return "AUCTIONING".equals(s(p, "status")) ? (topBid(p) == null ? "0" : "1") : "2";
    }

    static JsonObject detail(JsonObject p, JsonObject user) {
        List<JsonObject> deals = deals(s(p, "auctionNo"));
        String status = sessionStatus(p);
        long sum = 0;
        JsonArray dealVos = new JsonArray();
        for (JsonObject d : deals) sum += l(d, "price");
        // The bids of the running session, newest first: the app compares the first bidder with the logged-in user id.
        for (JsonObject bid : sorted(all("bids", x -> !s(p, "sessionNo", "").isEmpty() && s(p, "sessionNo").equals(s(x, "sessionNo"))), newest("createTime")))
            dealVos.add(o("buyUserNo", s(bid, "userId")));
        JsonObject a = author(p);
        JsonObject t = theme(s(p, "themeKey"));
        JsonObject file = p.has("files") && p.getAsJsonArray("files").size() > 0
                ? p.getAsJsonArray("files").get(0).getAsJsonObject() : o("address", s(p, "coverImg"), "firstFrame", s(p, "firstFrame"), "supFileType", l(p, "supFileType"));
        JsonObject fileVo = o("fileVO", file, "files", p.has("files") ? p.get("files") : new JsonArray());
        if (l(file, "supFileType") == 3) fileVo.add("videoFile", file);
        JsonObject d = o("sessionNo", s(p, "sessionNo"), "name", s(p, "name"), "level", l(p, "level"), "levelName", s(p, "levelName"),
                "status", status, "startTime", l(p, "startTime"), "endTime", l(p, "endTime"), "nowBid", l(p, "nowBid"),
                "accumulatePrice", l(p, "bidStep") > 0 ? l(p, "bidStep") : 1000, "timeLimit", l(p, "timeLimit"),
                "auctionInfo", o("themeKey", s(p, "themeKey"), "themeName", t == null ? "" : s(t, "themeName"), "serialNum", s(p, "serialNum"),
                        "userHash", userHash(s(p, "ownerId")), "lastOwnerUser", s(p, "ownerId"),
                        "creationRight", s(p, "creationRight"), "earning", totalEarning(p), "earningsRate", l(p, "earningsRate"),
                        "authorVO", pick(a, "penName", "personalPhoto", "personalProfile", "otherIntroductionList")),
                "auctionDetailFileVO", fileVo,
                "tradeInfoVO", o("transactionMode", s(p, "transactionMode"), "totalBiddingNum", all("bids", x -> s(p, "auctionNo").equals(s(x, "auctionNo"))).size(),
                        "totalSessionNum", deals.size(), "totalIncreaseRate", increaseRate(deals),
                        "averagePrice", deals.isEmpty() ? 0 : sum / deals.size(), "auctionDealVOS", dealVos),
                "nftInfoDetailVO", p.has("nft") ? p.get("nft") : new JsonObject());
        JsonObject set = find("synthesisSets", "setNo", s(p, "setNo"));
        if (set != null) {
            int done = all("telvedexRecords", x -> s(set, "setNo").equals(s(x, "setNo"))).size();
            d.add("nftSynthesisInfoVO", o("fragmentVersion", s(set, "name"), "wait", Math.max(0, l(set, "versionAmount") - done), "finish", done));
        }
        JsonObject der = find("derivatives", "serialNum", s(p, "serialNum"));
        if (der != null) {
            JsonArray imgs = der.getAsJsonArray("derivativeImgList");
            d.add("derivativeByNftVO", o("derivativeImg", imgs.size() > 0 ? imgs.get(0).getAsString() : "", "derivativeName", s(der, "derivativeName"),
                    "derivativePrice", l(der, "derivativePrice"), "totalAmount", l(der, "totalAmount")));
        }
        JsonObject priv = find("privileges", "packageNo", s(p, "auctionNo"));
        // an item without rights carries no privilege object: the app then hides the rights block
        if (priv != null)
            d.add("auctionPrivilegeVO", o("name", s(priv.getAsJsonObject("privilegeVO"), "name"), "displayStatus", s(priv, "displayStatus")));
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject x : all("products", x -> s(p, "themeKey", "").equals(s(x, "themeKey")) && x != p && !closedBox(x))) others.add(card(x));
        d.add("activityProductVOS", jarr(others));
        return d;
    }

    /** Per resale with a rise: the earning pool is rise * earningsRate%, half to the author and half to the seller. */
    static List<JsonObject> earnings(JsonObject p) {
        List<JsonObject> deals = deals(s(p, "auctionNo"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i < deals.size(); i++) {
            long rise = l(deals.get(i), "price") - l(deals.get(i - 1), "price");
            if (rise <= 0) continue;
            long pool = rise * l(p, "earningsRate") / 100;
            out.add(o("nper", i, "settlementTime", l(deals.get(i), "createTime"), "totalAmount", pool, "authorAmount", pool / 2,
                    "ownerAmount", pool - pool / 2, "ownerName", displayName(s(deals.get(i), "sellerId")), "ownerProportion", 0.5));
        }
        Collections.reverse(out);
        return out;
    }

    static long totalEarning(JsonObject p) {
        long sum = 0;
        for (JsonObject e : earnings(p)) sum += l(e, "totalAmount");
        return sum;
    }

    /** The user's NFTs, newest first, by blind-box filter ("2" closed boxes, "1" the rest) and theme. */
    static List<JsonObject> owned(String userId, String isBlindBox, String themeKey) {
        return sorted(all("products", p -> userId.equals(s(p, "ownerId")) && !"DESTROYED".equals(s(p, "status"))
                && (isBlindBox == null || isBlindBox.equals(closedBox(p) ? "2" : "1"))
                && (themeKey == null || themeKey.isEmpty() || themeKey.equals(s(p, "themeKey")))), newest("lastOwnerTime"));
    }

    static String publishStatus(JsonObject t) {
        if (now() < l(t, "startTime")) return "WAIT_PUBLISH";
        if (now() > l(t, "endTime") || l(t, "stock") <= 0) return "PUBLISH_DONE";
        return "PUBLISH_PROCESS";
    }

    static JsonObject newOrder(Req r, String scene, String bizId, long amount) {
        JsonObject order = o("prepareNo", next("PN"), "outTradeNo", next("OT"), "userId", r.uid(), "scene", scene, "bizId", bizId,
                "amount", amount, "paid", false, "createTime", now());
        arr("orders").add(order);
        return order;
    }

    /** The order a payment names by prepareNo; a balance recharge names none and gets a new unpaid order for its amount. */
    static JsonObject payOrder(Req r) {
        String no = r.str("prepareNo");
        long amount = r.num("amount", 0);
        if ((no == null || no.isEmpty()) && "UBQ_RECHARGE_BALANCE".equals(r.str("scene")) && amount > 0) {
            return newOrder(r, "UBQ_RECHARGE_BALANCE", "", amount);
        }
        return order(no);
    }

    static JsonObject order(String no) {
        JsonObject o = find("orders", "outTradeNo", no);
        return o != null ? o : find("orders", "prepareNo", no);
    }

    // ------------------------------------------------------------------ routes

    static void route(String method, String path, boolean auth, Handler h) {
        ROUTES.put(method + " " + path, new Route(auth, h));
    }

    static void routes() {
        // ---- login, token, SMS codes, trade password, real name
        route("GET", "/api/opuser/getCodeNoAuth", false, r -> {
            String phone = r.str("target");
            if (phone == null || !phone.matches("1\\d{10}")) return fail("400", "手机号格式不正确");
            issueCode(phone);
            return ok(null);
        });
        route("POST", "/api/opuser/signUpOrLogin", false, r -> {
            JsonObject subject = r.body.has("userSubject") ? r.body.getAsJsonObject("userSubject") : new JsonObject();
            String phone = s(subject, "phone");
            if (!useCode(phone, s(subject, "oncePassword"))) return fail("400", "验证码错误或已过期");
            JsonObject user = find("users", "userId", s(find("users", "phone", phone), "userId"));
            if (user == null) {
                user = o("userId", next("U"), "phone", phone, "avatar", "", "bucketName", "hyg-user", "registTime", now(),
                        "userHash", hex(7), "balance", 0, "realName", new JsonObject());
                arr("users").add(user);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(token, new Object[]{s(user, "userId"), now() + TOKEN_TTL});
            return ok(loginEntity(user, token));
        });
        // A valid token is refreshed: the reply carries a new one (the old one stays valid until it expires).
        route("GET", "/api/opuser/checkToken", true, r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(token, new Object[]{r.uid(), now() + TOKEN_TTL});
            return ok(loginEntity(r.user, token));
        });
        route("GET", "/api/opclearing/account/getCode", true, r -> {
            issueCode(s(r.user, "phone"));
            return ok(null);
        });
        route("POST", "/api/opuser/validateCode", true, r -> {
            String pw = r.str("tradePassword");
            if (pw == null || pw.isEmpty() || !pw.equals(r.str("confirmPassword"))) return fail("400", "两次输入的交易密码不一致");
            if (!useCode(s(r.user, "phone"), r.str("oncePassword"))) return fail("400", "验证码错误或已过期");
            r.user.addProperty("tradePassword", pw);
            return ok(true);
        });
        route("GET", "/api/opuser/validateCode", true, r ->
                useCode(s(r.user, "phone"), r.str("oncePassword")) ? ok(true) : fail("400", "验证码错误或已过期"));
        route("GET", "/api/opuser/tradePasswordStatus", true, r -> ok(s(r.user, "tradePassword") != null));
        route("POST", "/api/opuser/verifyTradePassword", true, r -> ok(passwordOk(r.user, r.str("tradePassword"))));
        route("GET", "/api/opuser/realNameAuth", true, r -> {
            // A user who never applied has a record without status (DEFAULT is "in review" to the app).
            JsonObject rn = r.user.has("realName") ? r.user.getAsJsonObject("realName").deepCopy() : new JsonObject();
            rn.addProperty("userId", r.uid());
            return ok(rn);
        });
        route("POST", "/api/opuser/realNameApprove", true, r -> {
            String name = r.str("name");
            String id = r.str("certificateNo");
            if (name == null || name.trim().isEmpty() || id == null) return fail("400", "请上传清晰的证件照片");
            boolean valid = id.matches("\\d{17}[\\dXx]");
            r.user.add("realName", o("status", valid ? "SUCCEED" : "FAILURE", "type", r.str("type"), "name", name,
                    "certificateNo", valid ? id.substring(0, 3) + "***********" + id.substring(14) : id,
                    "refuseReason", valid ? "" : "证件号码无效"));
            return ok(valid);
        });

        // ---- configuration
        route("GET", "/api/opservcenter/index/listBannersForUbqApp", false, r ->
                ok(jarr(all("banners", x -> r.str("scene") == null || r.str("scene").equals(s(x, "scene"))))));
        route("GET", "/api/opubq/admin/getAccountingRules", false, r -> ok(db.get("fee")));
        route("GET", "/superdiamond/preview/ibmarket/publicity/*", false, r -> {
            JsonObject reply = envelope(true, "200", "success");
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("publicity").entrySet()) reply.add(e.getKey(), e.getValue());
            return reply;
        });
        // The package is a file of this server's storage: filePath is its URL here, fileSize what is stored there.
        route("GET", "/api/opubq/system/app", false, r -> {
            JsonObject v = db.getAsJsonObject("version").deepCopy();
            byte[] apk = OBJECTS.get("/" + s(v, "filePath"));
            v.addProperty("filePath", baseUrl + "/" + s(v, "filePath"));
            v.addProperty("fileSize", apk == null ? 0 : apk.length);
            return ok(v);
        });
        route("GET", "/api/opservcenter/opsc/obsFile/generateQuantitativeFileHash/1", true, r -> {
            JsonArray keys = new JsonArray();
            keys.add("u/" + r.uid() + "/" + UUID.randomUUID().toString().replace("-", ""));
            return ok(keys);
        });

        // ---- discovery lists
        route("GET", "/api/opactivity/discoverView/v2/listAuctioningAuctionProducts", false, r -> {
            List<JsonObject> auctioning = new ArrayList<>();
            List<JsonObject> potential = new ArrayList<>();
            List<JsonObject> shelves = new ArrayList<>();
            for (JsonObject p : sorted(all("products", p -> "AUCTIONING".equals(s(p, "status"))), (a, c) -> Long.compare(l(a, "endTime"), l(c, "endTime"))))
                auctioning.add(card(p));
            for (JsonObject p : all("products", p -> !closedBox(p) && deals(s(p, "auctionNo")).size() > 1)) {
                JsonObject c = card(p);
                c.addProperty("totalIncreaseRate", increaseRate(deals(s(p, "auctionNo"))));
                potential.add(c);
            }
            potential.sort((a, c) -> Double.compare(Double.parseDouble(s(c, "totalIncreaseRate")), Double.parseDouble(s(a, "totalIncreaseRate"))));
            for (JsonObject p : sorted(all("products", p -> !closedBox(p) && !"DESTROYED".equals(s(p, "status"))), newest("gmtModify")))
                shelves.add(card(p));
            return ok(o("listAuctioning", jarr(auctioning), "listPotential", jarr(potential), "listShelvesAuction", jarr(shelves.subList(0, Math.min(6, shelves.size())))));
        });
        route("POST", "/api/opactivity/discoverView/v2/pageAuctionProducts", false, r -> {
            String name = r.str("name");
            String status = r.str("status");
            String field = r.str("fieldKey");
            String themeKey = r.str("themeKey");
            String userId = r.str("userId");
            List<JsonObject> hits = all("products", p -> !closedBox(p) && !"DESTROYED".equals(s(p, "status"))
                    && (name == null || s(p, "name", "").contains(name) || s(p, "serialNum", "").contains(name))
                    && (status == null || ("1".equals(status) == "AUCTIONING".equals(s(p, "status"))))
                    && (field == null || field.equals(s(p, "fieldKey"))) && (themeKey == null || themeKey.equals(s(p, "themeKey")))
                    && (userId == null || userId.equals(s(p, "ownerId"))));
            String filter = s(r.body, "productFilterEnum", "GMT_MODIFY");
            Map<JsonObject, Double> keys = new HashMap<>();
            for (JsonObject p : hits) {
                List<JsonObject> deals = deals(s(p, "auctionNo"));
                double k;
                if ("HIGH_PRICE".equals(filter)) k = l(p, "nowBid");
                else if ("TOTAL_INCREASE_RATE".equals(filter)) k = Double.parseDouble(increaseRate(deals));
                else if ("TOTAL_EARNING".equals(filter)) k = totalEarning(p);
                else if ("TOTAL_SESSION_NUM".equals(filter)) k = deals.size();
                else k = l(p, "gmtModify");
                keys.put(p, k);
            }
            boolean desc = !"asc".equals(r.str("sort"));
            hits.sort((a, c) -> desc ? Double.compare(keys.get(c), keys.get(a)) : Double.compare(keys.get(a), keys.get(c)));
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject p : hits) cards.add(card(p));
            return page(cards, r);
        });
        route("POST", "/api/opactivity/discoverView/pageAuctioningAuctionProducts", false, r -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject p : sorted(all("products", p -> "AUCTIONING".equals(s(p, "status"))), (a, c) -> Long.compare(l(a, "endTime"), l(c, "endTime"))))
                cards.add(card(p));
            return page(cards, r);
        });
        route("GET", "/api/opactivity/discoverView/products/searchCondition", false, r -> {
            List<JsonObject> themes = new ArrayList<>();
            for (JsonObject t : all("themes", t -> true)) themes.add(pick(t, "themeKey", "themeName"));
            return ok(o("fieldVOList", db.get("fields"), "themeConditionVOList", jarr(themes), "productStatusVOList", db.get("productStatuses")));
        });

        // ---- product detail, bids, deals
        route("GET", "/api/opactivity/discoverView/getAuctionDetailApp/*", false, r -> {
            JsonObject p = product(r.param);
            return p == null ? fail("404", "藏品不存在") : ok(detail(p, r.user));
        });
        route("POST", "/api/opactivity/discoverView/pageAuctionDeals", false, r -> {
            JsonObject p = product(r.str("auctionNo"));
            if (p == null) return fail("404", "藏品不存在");
            String session = r.str("sessionNo") != null && !r.str("sessionNo").isEmpty() ? r.str("sessionNo") : s(p, "sessionNo", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bid : sorted(all("bids", x -> session.equals(s(x, "sessionNo"))), newest("createTime")))
                out.add(o("buyUserHash", userHash(s(bid, "userId")), "createTime", l(bid, "createTime"), "nowBid", l(bid, "amount"), "status", l(bid, "status")));
            return page(out, r);
        });
        route("POST", "/api/opactivity/discoverView/pageAuctionsRecords", false, r -> {
            List<JsonObject> deals = deals(s(r.body, "auctionNo", ""));
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < deals.size(); i++) {
                JsonObject d = deals.get(i);
                long prev = i == 0 ? 0 : l(deals.get(i - 1), "price");
                out.add(o("transactionNo", s(d, "transactionNo"), "transactionHash", s(d, "transactionHash"), "buyUserHash", userHash(s(d, "buyerId")),
                        "sellerUserHash", userHash(s(d, "sellerId")), "createTime", l(d, "createTime"), "nowBid", String.valueOf(l(d, "price")),
                        "increaseRate", prev == 0 ? "0.00" : String.format("%.2f", (l(d, "price") - prev) * 100.0 / prev)));
            }
            Collections.reverse(out);
            return page(out, r);
        });
        route("GET", "/api/opactivity/discoverView/allocatePrivileges/*", false, r ->
                ok(jarr(all("privileges", x -> r.param.equals(s(x, "packageNo"))))));
        route("POST", "/api/opactivity/derivatives/pageDerivativeByNftId", false, r -> {
            String serial = r.str("serialNum");
            JsonObject p = find("products", "serialNum", serial);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : all("derivatives", x -> serial != null && serial.equals(s(x, "serialNum")))) {
                JsonObject c = d.deepCopy();
                c.addProperty("author", p != null && r.user != null && r.uid().equals(s(p, "authorId")));
                c.addProperty("owner", p != null && r.user != null && r.uid().equals(s(p, "ownerId")));
                out.add(c);
            }
            return page(out, r);
        });
        route("POST", "/api/opactivity/nftEarning/pageNftEarning", true, r -> {
            JsonObject p = find("products", "serialNum", r.str("serialNum"));
            return page(p == null ? new ArrayList<JsonObject>() : earnings(p), r);
        });
        route("GET", "/api/opactivity/discoverView/product/shareData", false, r -> {
            JsonObject p = product(r.str("auctionNo"));
            if (p == null) return fail("404", "藏品不存在");
            JsonObject t = theme(s(p, "themeKey"));
            boolean media = l(p, "supFileType") == 3 || l(p, "supFileType") == 4;
            return ok(o("productImg", s(p, media ? "firstFrame" : "coverImg"), "nftPageUrl", s(db, "sharePage") + "/nft/" + s(p, "auctionNo"), "price", l(p, "nowBid"),
                    "productName", s(p, "name"), "penName", s(author(p), "penName"), "themeName", t == null ? "" : s(t, "themeName"),
                    "serialNum", s(p, "serialNum"), "currentHolder", displayName(s(p, "ownerId"))));
        });
        route("POST", "/api/opactivity/auctionManager/createBidding", true, r -> {
            JsonObject p = product(r.str("auctionNo"));
            long start = r.num("startPrice", 0);
            if (p == null || !r.uid().equals(s(p, "ownerId"))) return fail("403", "只能出售自己持有的藏品");
            if (closedBox(p) || !"SHOWING".equals(s(p, "status"))) return fail("400", "该藏品当前不能出售");
            if (start <= 0) return fail("400", "起拍价必须大于 0");
            long limit = l(p, "timeLimit") > 0 ? l(p, "timeLimit") : DAY;
            p.addProperty("status", "AUCTIONING");
            p.addProperty("sessionNo", next("SE"));
            p.addProperty("startPrice", start);
            p.addProperty("nowBid", start);
            p.addProperty("startTime", now());
            p.addProperty("endTime", now() + limit);
            p.addProperty("gmtModify", now());
            return ok(s(p, "sessionNo"));
        });
        route("GET", "/api/opactivity/auctionManager/offSellBidding", true, r -> {
            JsonObject p = product(r.str("auctionNo"));
            if (p == null || !r.uid().equals(s(p, "ownerId"))) return fail("403", "只能下架自己的藏品");
            if (!"AUCTIONING".equals(s(p, "status"))) return fail("400", "该藏品不在出售中");
            if (topBid(p) != null) return fail("400", "已有出价，不能下架");
            p.addProperty("status", "SHOWING");
            p.addProperty("endTime", now());
            p.addProperty("gmtModify", now());
            return ok(null);
        });
        route("POST", "/api/opactivity/auctionSession/getPrepareNo", true, r -> {
            JsonObject p = find("products", "sessionNo", r.str("bizId"));
            if (p == null || !"AUCTIONING".equals(s(p, "status"))) return fail("400", "该场次已结束");
            long amount = r.num("amount", 0);
            if (amount < l(p, "nowBid") || (topBid(p) != null && amount <= l(p, "nowBid"))) return fail("400", "出价须高于当前价");
            return ok(pick(newOrder(r, s(r.body, "paymentScene", "BIDDING"), r.str("bizId"), amount), "prepareNo", "outTradeNo"));
        });
        route("POST", "/api/opactivity/auctionSession/biddingByBalance", true, r -> {
            String session = r.str("sessionNo") != null ? r.str("sessionNo") : r.str("bizId") != null ? r.str("bizId") : r.str("");
            JsonObject p = find("products", "sessionNo", session);
            if (p == null || !"AUCTIONING".equals(s(p, "status"))) return fail("400", "该场次已结束");
            if (!passwordOk(r.user, r.str("tradePassword"))) return fail("403", "交易密码错误");
            if (r.uid().equals(s(p, "ownerId"))) return fail("400", "不能竞拍自己的藏品");
            long amount = r.num("amount", 0);
            JsonObject top = topBid(p);
            if (amount < l(p, "nowBid") || (top != null && amount <= l(p, "nowBid"))) return fail("400", "出价须高于当前价");
            if (l(r.user, "balance") < amount) return fail("400", "余额不足");
            credit(r.uid(), amount, "TRANSACTION", "竞拍《" + s(p, "name") + "》", false);
            if (top != null) {
                top.addProperty("status", 1);
                credit(s(top, "userId"), l(top, "amount"), "REFUND", "竞拍《" + s(p, "name") + "》被超过，退回", true);
                message(s(top, "userId"), "您在《" + s(p, "name") + "》的出价已被超过。");
            }
            JsonObject bid = o("bidNo", next("BD"), "sessionNo", session, "auctionNo", s(p, "auctionNo"), "userId", r.uid(),
                    "amount", amount, "createTime", now(), "status", 0);
            arr("bids").add(bid);
            p.addProperty("nowBid", amount);
            if ("IMMEDIATE".equals(s(p, "transactionMode"))) transfer(p, bid);
            return ok(s(bid, "bidNo"));
        });
        route("GET", "/api/opactivity/auctionSession/getBiddingResult/*", true, r -> {
            JsonObject bid = find("bids", "bidNo", r.param);
            if (bid != null) return ok(1);
            JsonObject order = order(r.param);
            if (order == null) return fail("404", "订单不存在");
            return ok(b(order, "paid") ? 1 : 0);
        });
        route("POST", "/api/opactivity/discoverView/pageMyAuctionDeals", true, r -> {
            String want = s(r.body, "status", "0");
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject bid : sorted(all("bids", x -> r.uid().equals(s(x, "userId"))), newest("createTime")))
                latest.putIfAbsent(s(bid, "sessionNo"), bid);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bid : latest.values()) {
                JsonObject p = product(s(bid, "auctionNo"));
                boolean live = p != null && "AUCTIONING".equals(s(p, "status")) && s(bid, "sessionNo").equals(s(p, "sessionNo"));
                boolean won = !all("bids", x -> s(bid, "sessionNo").equals(s(x, "sessionNo")) && r.uid().equals(s(x, "userId")) && l(x, "status") == 2).isEmpty();
                String tab = live ? "0" : won ? "2" : "1";
                if (p == null || !want.equals(tab)) continue;
                JsonObject c = card(p);
                // the bid's own session: as in the detail while it runs, else ended ("2") or destroyed ("-1")
                c.addProperty("sessionStatus", live ? sessionStatus(p) : "DESTROYED".equals(s(p, "status")) ? "-1" : "2");
                c.addProperty("myBid", l(bid, "amount"));
                out.add(c);
            }
            return page(out, r);
        });

        // ---- the user's NFTs and blind boxes
        route("POST", "/api/opactivity/auctionManager/pageActivityProduct", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : owned(r.uid(), r.str("isBlindBox"), r.str("themeKey"))) {
                JsonObject c = card(p);
                // on sale but not bid on yet: the owner can still take it off sale
                if ("AUCTIONING".equals(s(p, "status")) && topBid(p) == null) c.addProperty("status", "TO_BE_AUCTIONED");
                out.add(c);
            }
            return page(out, r);
        });
        route("POST", "/api/opactivity/auctionManager/pageNFTs", true, r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : owned(r.uid(), "1", null)) counts.merge(s(p, "themeKey", ""), 1, Integer::sum);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject t = theme(c.getKey());
                out.add(o("themeKey", c.getKey(), "themeName", t == null ? "" : s(t, "themeName"), "countNum", c.getValue()));
            }
            return page(out, r);
        });
        route("POST", "/api/opactivity/discoverView/pageMyBlindBox", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : owned(r.uid(), null, null))
                if (b(p, "blindBox") && boxStatus(p).equals(s(r.body, "blindBoxStatus", "0"))) out.add(card(p));
            return page(out, r);
        });
        route("GET", "/api/opactivity/discoverView/myBlindBoxS", true, r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject p : owned(r.uid(), "2", null)) {
                if (!boxStatus(p).equals(r.query.getOrDefault("blindBoxStatus", "0"))) continue;
                JsonObject t = theme(s(p, "themeKey"));
                groups.computeIfAbsent(t == null ? "" : s(t, "themeName"), k -> new JsonArray()).add(card(p));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) out.add(o("themeName", g.getKey(), "myBlindBoxVOList", g.getValue()));
            return ok(jarr(out));
        });
        route("PUT", "/api/opactivity/auctionManager/openBlindBox/list", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String no : r.list("auctionNoList")) {
                JsonObject p = product(no);
                if (p == null || !r.uid().equals(s(p, "ownerId")) || !b(p, "blindBox")) return fail("404", "盲盒不存在：" + no);
                if (!"0".equals(boxStatus(p))) return fail("400", "盲盒尚不能开启：" + no);
            }
            for (String no : r.list("auctionNoList")) {
                JsonObject p = product(no);
                JsonObject content = p.has("content") ? p.getAsJsonObject("content") : new JsonObject();
                for (Map.Entry<String, JsonElement> e : content.entrySet()) p.add(e.getKey(), e.getValue().deepCopy());
                p.addProperty("opened", true);
                p.addProperty("gmtModify", now());
                out.add(o("auctionNo", no, "firstFrame", s(p, "firstFrame", s(p, "coverImg"))));
            }
            return ok(jarr(out));
        });

        // ---- themes
        route("POST", "/api/opactivity/client/theme/mobile/pageActivities", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : sorted(all("themes", t -> true), newest("startTime"))) {
                JsonObject c = pick(t, "themeKey", "themeName", "overview", "carouselImg");
                c.addProperty("publishStatus", publishStatus(t));
                out.add(c);
            }
            return page(out, r);
        });
        route("POST", "/api/opactivity/client/theme/detail", false, r -> {
            JsonObject t = theme(r.str("themeKey"));
            if (t == null) return fail("404", "主题不存在");
            JsonObject d = t.deepCopy();
            for (String k : new String[]{"authorIds", "blindBoxContents", "subscribers", "openTime"}) d.remove(k);
            d.addProperty("publishStatus", publishStatus(t));
            boolean subscribed = false;
            for (JsonElement e : t.getAsJsonArray("subscribers")) subscribed |= e.getAsString().equals(r.uid());
            d.addProperty("subscriptionStatus", subscribed ? "SUBSCRIBED" : "UNSUBSCRIBED");
            d.addProperty("authorNum", String.valueOf(t.getAsJsonArray("authorIds").size()));
            d.addProperty("nftNum", String.valueOf(all("products", p -> s(t, "themeKey").equals(s(p, "themeKey"))).size()));
            d.add("priceVOList", new JsonArray());
            return ok(d);
        });
        route("POST", "/api/opactivity/client/theme/subscription", true, r -> {
            JsonObject t = theme(r.str("themeKey"));
            if (t == null) return fail("404", "主题不存在");
            JsonArray subs = t.getAsJsonArray("subscribers");
            JsonArray kept = new JsonArray();
            for (JsonElement e : subs) if (!e.getAsString().equals(r.uid())) kept.add(e);
            if ("SUBSCRIBED".equals(r.str("status"))) kept.add(r.uid());
            t.add("subscribers", kept);
            return ok(null);
        });
        route("GET", "/api/opactivity/client/theme/authorAndNFTs", false, r -> {
            JsonObject t = theme(r.str("themeKey"));
            if (t == null) return fail("404", "主题不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : t.getAsJsonArray("authorIds")) {
                JsonObject a = find("authors", "userId", id.getAsString());
                if (a == null) continue;
                JsonObject c = pick(a, "userId", "name", "penName", "personalPhoto", "personalProfile");
                List<JsonObject> works = new ArrayList<>();
                for (JsonObject p : all("products", p -> id.getAsString().equals(s(p, "authorId")) && s(t, "themeKey").equals(s(p, "themeKey")) && !closedBox(p))) {
                    JsonObject w = card(p);
                    w.addProperty("productNo", s(p, "auctionNo"));
                    w.addProperty("productCode", s(p, "serialNum"));
                    w.addProperty("productName", s(p, "name"));
                    // what a preview plays: the media file's key (coverImg of video and audio items)
                    w.addProperty("sourceImg", s(p, "coverImg"));
                    works.add(w);
                }
                c.add("activityProductVOList", jarr(works));
                out.add(c);
            }
            return ok(jarr(out));
        });
        route("GET", "/api/opactivity/client/theme/theme/shareData", false, r -> {
            JsonObject t = theme(r.str("themeKey"));
            if (t == null) return fail("404", "主题不存在");
            return ok(o("themeUrl", s(db, "sharePage") + "/theme/" + s(t, "themeKey"), "shareTitle", s(t, "themeName"),
                    "themeName", s(t, "themeName"), "themeIntroduction", s(t, "overview"), "themeShareContent", s(t, "description")));
        });
        route("POST", "/api/opactivity/client/theme/getPrepareNo", true, r -> {
            JsonObject t = theme(r.str("themeKey"));
            String err = themeCheck(t, r);
            if (err != null) return fail("400", err);
            long q = r.num("quantity", 0);
            JsonObject order = newOrder(r, "THEME", s(t, "themeKey"), Math.max(0, l(t, "price") * q - couponOff(r, l(t, "price") * q)));
            order.addProperty("quantity", q);
            return ok(pick(order, "prepareNo", "outTradeNo"));
        });
        route("POST", "/api/opactivity/client/theme/themeByBalance", true, r -> {
            JsonObject t = theme(r.str("themeKey"));
            String err = themeCheck(t, r);
            if (err != null) return fail("400", err);
            if (!passwordOk(r.user, r.str("tradePassword"))) return fail("403", "交易密码错误");
            long q = r.num("quantity", 0);
            long total = l(t, "price") * q;
            long off = couponOff(r, total);
            if (off < 0) return fail("400", "优惠券不可用");
            long pay = Math.max(0, total - off);
            if (l(r.user, "balance") < pay) return fail("400", "余额不足");
            credit(r.uid(), pay, "TRANSACTION", s(t, "assetsOverview"), false);
            for (String code : r.list("useCouponCodeList")) {
                JsonObject c = find("vouchers", "couponCode", code);
                c.addProperty("status", "USED");
                c.addProperty("useTime", dateTime(now()));
            }
            JsonArray contents = t.getAsJsonArray("blindBoxContents");
            long sold = l(t, "sellQuantity");
            for (int i = 0; i < q; i++) {
                JsonObject content = contents.get((int) ((sold + i) % contents.size())).getAsJsonObject();
                // the box's kind follows what is in it: 1 an image, 4 audio, 5 anything else
                long kind = l(content, "supFileType") == 1 || l(content, "supFileType") == 4 ? l(content, "supFileType") : 5;
                JsonObject box = o("auctionNo", next("BB"), "name", s(t, "assetsOverview"), "serialNum", s(t, "assetsNo") + "-" + (sold + i + 1),
                        "themeKey", s(t, "themeKey"), "authorId", t.getAsJsonArray("authorIds").get(0).getAsString(), "ownerId", r.uid(),
                        "coverImg", s(t, "headImg"), "firstFrame", s(t, "headImg"), "supFileType", kind, "level", 0, "levelName", "盲盒",
                        "status", "SHOWING", "transactionMode", "DELAYED", "nowBid", l(t, "price"), "sessionNo", "", "timeLimit", DAY,
                        "gmtCreate", now(), "gmtModify", now(), "lastOwnerTime", now(), "blindBox", true, "opened", false,
                        "openTime", l(t, "openTime"), "content", content.deepCopy());
                arr("products").add(box);
            }
            t.addProperty("sellQuantity", sold + q);
            t.addProperty("stock", l(t, "stock") - q);
            JsonObject order = newOrder(r, "THEME", s(t, "themeKey"), pay);
            order.addProperty("paid", true);
            order.addProperty("quantity", q);
            return ok(s(order, "outTradeNo"));
        });
        route("GET", "/api/opactivity/client/theme/orderStatus", true, r -> {
            JsonObject order = order(r.str("orderNo"));
            if (order == null || !r.uid().equals(s(order, "userId"))) return fail("404", "订单不存在");
            return ok(b(order, "paid"));
        });

        // ---- payment by Alipay / WeChat: the order is signed, never paid here
        route("POST", "/api/opclearing/alipayV2/appPaySign", true, r -> {
            JsonObject order = payOrder(r);
            if (order == null || !r.uid().equals(s(order, "userId"))) return fail("404", "订单不存在");
            if (b(order, "paid")) return fail("400", "订单已支付");
            String biz = GSON.toJson(o("out_trade_no", s(order, "outTradeNo"), "total_amount", String.format("%.2f", l(order, "amount") / 100.0),
                    "subject", s(r.body, "subject", ""), "product_code", "QUICK_MSECURITY_PAY"));
            try {
                // In this stub the order string's sign is only an uppercase MD5 hex of
                // biz_content, with a fixed app_id and no sign_type. Alipay's app payment SDK
                // expects an order string signed with the merchant's RSA or RSA2 private key, so
                // the string returned here cannot start a payment in Alipay.
                return ok(o("body", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + URLEncoder.encode(dateTime(now()), "UTF-8")
                        + "&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&sign=" + md5(biz.getBytes(StandardCharsets.UTF_8))));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        route("POST", "/api/opclearing/wxPayV2/unifiedOrder", true, r -> {
            JsonObject order = payOrder(r);
            if (order == null || !r.uid().equals(s(order, "userId"))) return fail("404", "订单不存在");
            if (b(order, "paid")) return fail("400", "订单已支付");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String ts = String.valueOf(now() / 1000);
            String prepayId = "wx" + s(order, "outTradeNo");
            // In this stub paySign is an MD5 of prepayId, nonce and timestamp joined together, and
            // appId and mchId are fixed values. WeChat Pay's app payment signature instead covers
            // the sorted parameter pairs together with the merchant key, so the WeChat client
            // cannot complete a payment with this reply.
            return ok(o("appId", "wx-stand-in", "mchId", "1900000000", "prepayId", prepayId, "nonceStr", nonce, "timeStamp", ts,
                    "paySign", md5((prepayId + nonce + ts).getBytes(StandardCharsets.UTF_8))));
        });

        // ---- wallet, transactions, vouchers, withdrawals
        route("GET", "/api/opuser/userWallet/userWalletCenter", true, r -> {
            List<JsonObject> mine = owned(r.uid(), "1", null);
            long value = 0;
            for (JsonObject p : mine) value += l(p, "nowBid");
            return ok(o("accountWalletVOS", jarr(Collections.singletonList(o("currencyKind", "U_BALANCE", "balance", l(r.user, "balance")))),
                    "chainWalletVO", o("productCount", mine.size(), "productCountValue", value)));
        });
        route("POST", "/api/opclearing/account/pageTransactionFlowByAppV2", true, r -> {
            String nature = r.str("transactionNature");
            String type = r.str("transactionType");
            long end = r.num("endTime", Long.MAX_VALUE);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject x : all("transactions", x -> r.uid().equals(s(x, "userId")) && l(x, "gmtCreate") <= end
                    && (nature == null || nature.isEmpty() || nature.equals(s(x, "transactionNature")))
                    && (type == null || type.isEmpty() || type.equals(s(x, "transactionType"))))) {
                JsonObject c = x.deepCopy();
                c.addProperty("amount", l(x, "totalAmount") / 100.0);
                hits.add(c);
            }
            return pageGroups(hits, "gmtCreate", "transactionVOS", r);
        });
        route("POST", "/api/opuser/userCardBag/pageUserCoupons", true, r -> {
            String status = r.str("couponStatusEnum");
            String scene = r.str("couponAllowSceneEnum");
            return page(sorted(all("vouchers", v -> r.uid().equals(s(v, "buyerId")) && (status == null || status.equals(s(v, "status")))
                    && (scene == null || scene.isEmpty() || scene.equals(s(v, "allowScene"))
                    // the theme order screen asks with the theme's key: vouchers for theme purchases
                    || (theme(scene) != null && "THEME".equals(s(v, "allowScene"))))), (a, c) -> s(c, "gmtCreate", "").compareTo(s(a, "gmtCreate", ""))), r);
        });
        route("POST", "/api/opservcenter/extractCashToThird", true, r -> {
            JsonObject bind = r.user.has("thirdBind") && r.user.get("thirdBind").isJsonObject() ? r.user.getAsJsonObject("thirdBind") : null;
            if (bind == null || !s(bind, "bindNo").equals(r.str("bindNo"))) return fail("400", "请先绑定支付宝账号");
            long amount = r.num("balance", 0);
            long min = Long.parseLong(s(db.getAsJsonObject("publicity"), "minWithDrawUbq", "0"));
            if (amount <= 0 || amount < min) return fail("400", "提现金额低于最低额度");
            if (l(r.user, "balance") < amount) return fail("400", "余额不足");
            credit(r.uid(), amount, "WITHDRAW", "余额提现", false);
            arr("withdrawals").add(o("bizId", next("WD"), "userId", r.uid(), "auditStatus", "INITIAL", "balance", amount,
                    "actualBalance", r.num("actualBalance", amount), "bizType", "WITHDRAW", "bizTypeDescribe", "提现", "createTime", now(),
                    "modifyTime", now(), "payee", s(bind, "bindNo"), "paymentPlatform", "ALI_PAY", "reason", "",
                    "sourceDescribe", "余额提现", "withDrawDescribe", "提现到支付宝"));
            return ok(null);
        });
        route("POST", "/api/opservcenter/listWithdrawsByUbqApp", true, r -> {
            long end = r.num("endTime", Long.MAX_VALUE);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject w : all("withdrawals", w -> r.uid().equals(s(w, "userId")) && l(w, "createTime") <= (end <= 0 ? Long.MAX_VALUE : end))) {
                JsonObject c = pick(w, "auditStatus", "balance", "bizId", "bizType", "bizTypeDescribe", "createTime");
                c.addProperty("auditBusinessJson", GSON.toJson(o("reason", s(w, "reason", ""))));
                c.addProperty("userBusinessJson", GSON.toJson(o("payee", s(w, "payee"), "actualBalance", l(w, "actualBalance"))));
                hits.add(c);
            }
            return pageGroups(hits, "createTime", "withdrawsVOS", r);
        });
        route("GET", "/api/opservcenter/getWithdrawsDetailByUbq", true, r -> {
            JsonObject w = find("withdrawals", "bizId", r.str("bizId"));
            if (w == null || !r.uid().equals(s(w, "userId"))) return fail("404", "提现记录不存在");
            JsonObject d = pick(w, "auditStatus", "balance", "bizId", "createTime", "modifyTime", "payee", "paymentPlatform", "reason",
                    "sourceDescribe", "withDrawDescribe");
            JsonObject rn = r.user.has("realName") ? r.user.getAsJsonObject("realName") : new JsonObject();
            d.addProperty("userName", s(rn, "name", displayName(r.uid())));
            d.addProperty("userPhone", s(r.user, "phone"));
            d.addProperty("payeePhone", s(r.user, "phone"));
            return ok(d);
        });
        route("GET", "/api/opactivity/auctionManager/chainWallet", true, r ->
                page(sorted(all("chainWithdraws", w -> r.uid().equals(s(w, "userId"))), newest("timestamp")), r));

        // ---- third-party binding (Alipay)
        route("POST", "/api/opuser/thirdViewByPlatform", true, r -> {
            JsonObject bind = r.user.has("thirdBind") && r.user.get("thirdBind").isJsonObject() ? r.user.getAsJsonObject("thirdBind") : null;
            boolean bound = bind != null && (r.str("bindChannelCode") == null || r.str("bindChannelCode").equals(s(bind, "bindChannelCode")));
            return ok(jarr(Collections.singletonList(bound ? o("bindNo", s(bind, "bindNo"), "bindSuccess", "1") : o("bindSuccess", "-1"))));
        });
        route("POST", "/api/opuser/commitBindingThird", true, r -> {
            String code = r.str("authCode");
            if (code == null || code.isEmpty()) return fail("400", "授权失败");
            // In this stub the bound account number is derived from the auth code's hash code, and
            // Alipay is never called, so the same auth code always gives the same number. Alipay
            // auth codes are exchanged with Alipay for the account's user id.
            long n = Math.abs((long) code.hashCode()) % 1000000000000L;
            r.user.add("thirdBind", o("bindNo", String.format("2088%012d", n), "bcode", r.str("bcode"), "bindChannelCode", r.str("bindChannelCode")));
            return ok(null);
        });
        route("GET", "/api/opuser/unBindingThird/*", true, r -> {
            JsonObject bind = r.user.has("thirdBind") && r.user.get("thirdBind").isJsonObject() ? r.user.getAsJsonObject("thirdBind") : null;
            if (bind == null || !s(bind, "bindNo").equals(r.param)) return fail("404", "未绑定该账号");
            r.user.add("thirdBind", JsonNull.INSTANCE);
            return ok(null);
        });

        // ---- messages
        route("GET", "/api/opservcenter/opsc/message/list", true, r ->
                page(sorted(all("messages", m -> r.uid().equals(s(m, "userId")) || s(m, "userId", "").isEmpty()), newest("createTime")), r));
        route("POST", "/api/opservcenter/opsc/message/mark", true, r -> {
            for (JsonObject m : all("messages", m -> r.uid().equals(s(m, "userId")))) m.addProperty("read", true);
            for (JsonObject m : all("messages", m -> s(m, "userId", "").isEmpty())) {
                if (!m.has("readBy")) m.add("readBy", new JsonArray());
                m.getAsJsonArray("readBy").add(r.uid());
            }
            return ok(null);
        });

        // ---- synthesis (telvedex)
        route("GET", "/api/opactivity/nft/telvedex/list", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject set : all("synthesisSets", x -> true)) {
                JsonObject c = pick(set, "setNo", "name", "level", "levelName");
                c.addProperty("fragmentNum", myFragments(r.uid(), s(set, "setNo"), null).size());
                out.add(c);
            }
            return page(out, r);
        });
        route("GET", "/api/opactivity/nft/telvedex/fragment/list", true, r ->
                page(myFragments(r.uid(), null, r.str("segmentNo")), r));
        route("GET", "/api/opactivity/nft/telvedex/detail/*", true, r -> {
            JsonObject set = find("synthesisSets", "setNo", r.param);
            if (set == null) return fail("404", "合成系列不存在");
            JsonObject picks = r.user.has("telvedexSelect") ? r.user.getAsJsonObject("telvedexSelect") : new JsonObject();
            JsonArray segs = new JsonArray();
            int filled = 0;
            for (JsonElement e : set.getAsJsonArray("segments")) {
                JsonObject seg = e.getAsJsonObject().deepCopy();
                List<JsonObject> mine = myFragments(r.uid(), null, s(seg, "segmentNo"));
                JsonObject chosen = null;
                for (JsonObject f : mine) if (f.get("fragmentNo").getAsString().equals(s(picks, s(seg, "segmentNo")))) chosen = f;
                if (chosen == null && !mine.isEmpty()) chosen = mine.get(0);
                seg.addProperty("fragmentNum", mine.size());
                if (chosen != null) {
                    seg.add("fragment", pick(chosen, "fragmentNo", "fragmentNumber"));
                    filled++;
                }
                segs.add(seg);
            }
            return ok(o("telvedexSegmentNum", filled, "totalSegmentNum", segs.size(), "segmentList", segs));
        });
        route("POST", "/api/opactivity/nft/telvedex/fragment/select", true, r -> {
            JsonObject f = find("fragments", "fragmentNo", r.str("fragmentNo"));
            if (f == null || !r.uid().equals(s(f, "ownerId")) || !s(f, "segmentNo").equals(r.str("segmentNo"))) return fail("400", "碎片不可选");
            if (!r.user.has("telvedexSelect")) r.user.add("telvedexSelect", new JsonObject());
            r.user.getAsJsonObject("telvedexSelect").addProperty(r.str("segmentNo"), r.str("fragmentNo"));
            return ok(null);
        });
        route("POST", "/api/opactivity/nft/telvedex/run", true, r -> {
            JsonObject set = find("synthesisSets", "setNo", r.str("setNo"));
            if (set == null) return fail("404", "合成系列不存在");
            Map<String, JsonObject> bySegment = new HashMap<>();
            for (String no : r.list("fragmentNos")) {
                JsonObject f = find("fragments", "fragmentNo", no);
                if (f == null || !r.uid().equals(s(f, "ownerId")) || !s(set, "setNo").equals(s(f, "setNo")) || bySegment.put(s(f, "segmentNo"), f) != null)
                    return fail("400", "碎片不可用于合成：" + no);
            }
            if (bySegment.size() != set.getAsJsonArray("segments").size()) return fail("400", "碎片不全，无法合成");
            for (JsonObject f : bySegment.values()) arr("fragments").remove(f);
            int n = all("telvedexRecords", x -> s(set, "setNo").equals(s(x, "setNo"))).size() + 1;
            String serial = s(set, "setNo") + "-" + String.format("%03d", n);
            JsonObject p = o("auctionNo", next("AU"), "name", s(set, "resultName"), "serialNum", serial, "themeKey", s(set, "themeKey"),
                    "authorId", s(set, "authorId"), "ownerId", r.uid(), "coverImg", s(set, "resultCoverImg"), "firstFrame", s(set, "resultCoverImg"),
                    "supFileType", 1, "level", l(set, "level"), "levelName", s(set, "levelName"), "status", "SHOWING", "transactionMode", "DELAYED",
                    "nowBid", 0, "sessionNo", "", "timeLimit", DAY, "gmtCreate", now(), "gmtModify", now(), "lastOwnerTime", now(), "setNo", s(set, "setNo"));
            arr("products").add(p);
            JsonObject rec = o("setNo", s(set, "setNo"), "userId", r.uid(), "auctionNo", s(p, "auctionNo"), "name", s(set, "name"),
                    "assetName", s(set, "resultName"), "number", String.valueOf(n), "serialNum", serial, "level", l(set, "level"),
                    "levelName", s(set, "levelName"), "coverImg", s(set, "resultCoverImg"), "telvedexTime", now());
            arr("telvedexRecords").add(rec);
            return ok(rec);
        });
        route("GET", "/api/opactivity/nft/telvedex/record/mine", true, r -> {
            String setNo = r.str("setNo");
            return page(sorted(all("telvedexRecords", x -> r.uid().equals(s(x, "userId")) && (setNo == null || setNo.equals(s(x, "setNo")))),
                    newest("telvedexTime")), r);
        });
        route("GET", "/api/opactivity/nft/telvedex/fragmentVersion/info", false, r -> {
            JsonObject p = product(r.str("auctionNo"));
            if (p == null) return fail("404", "藏品不存在");
            List<JsonObject> frags = all("fragments", f -> s(p, "auctionNo").equals(s(f, "sourceAuctionNo")));
            JsonObject set = find("synthesisSets", "setNo", frags.isEmpty() ? s(p, "setNo") : s(frags.get(0), "setNo"));
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject f : frags)
                infos.add(o("fragmentNumber", s(f, "fragmentNumber"), "assetName", s(f, "fragmentName"), "serialNum", s(p, "serialNum"),
                        "owner", displayName(s(f, "ownerId")), "status", "HOLD", "sellingPrice", 0));
            return ok(o("name", s(p, "name"), "number", s(p, "serialNum"), "segment", set == null ? "" : s(set, "name"),
                    "segmentAmount", set == null ? 0 : set.getAsJsonArray("segments").size(),
                    "versionAmount", set == null ? 0 : l(set, "versionAmount"), "fragmentInfoList", jarr(infos)));
        });
        route("GET", "/api/opactivity/nft/telvedex/synthesizeProgress/info", false, r -> {
            JsonObject p = product(r.str("auctionNo"));
            JsonObject set = p == null ? null : find("synthesisSets", "setNo", s(p, "setNo"));
            if (set == null) return fail("404", "该藏品没有合成信息");
            List<JsonObject> recs = all("telvedexRecords", x -> s(set, "setNo").equals(s(x, "setNo")));
            List<JsonObject> sources = new ArrayList<>();
            for (JsonObject x : recs) {
                JsonObject made = product(s(x, "auctionNo"));
                sources.add(o("sourceNumber", s(x, "number"), "assetName", s(x, "assetName"), "serialNum", s(x, "serialNum"),
                        "owner", made == null ? "" : displayName(s(made, "ownerId")), "status", made == null ? "" : s(made, "status"),
                        "sellingPrice", made == null ? 0 : l(made, "nowBid")));
            }
            return ok(o("name", s(set, "resultName"), "versionAmount", l(set, "versionAmount"), "synthetizedNum", recs.size(),
                    "toBeTelvedexNum", Math.max(0, l(set, "versionAmount") - recs.size()), "sourceNftInfoList", jarr(sources)));
        });
    }

    /** Why the theme cannot be bought in this quantity with these vouchers now, or null. */
    static String themeCheck(JsonObject t, Req r) {
        if (t == null) return "主题不存在";
        if (!"PUBLISH_PROCESS".equals(publishStatus(t))) return "当前不在售卖时间";
        long q = r.num("quantity", 0);
        if (q < 1 || q > l(t, "maxBuyNum")) return "购买数量须在 1 到 " + l(t, "maxBuyNum") + " 之间";
        if (q > l(t, "stock")) return "库存不足";
        if (couponOff(r, l(t, "price") * q) < 0) return "优惠券不可用";
        return null;
    }

    /** Cents taken off total by the request's useCouponCodeList, or -1 when one is not the user's, used, or above its threshold. */
    static long couponOff(Req r, long total) {
        long off = 0;
        List<String> codes = r.list("useCouponCodeList");
        for (String code : codes) {
            JsonObject c = find("vouchers", "couponCode", code);
            if (c == null || !r.uid().equals(s(c, "buyerId")) || !"UN_USED".equals(s(c, "status"))
                    || total < Math.round(c.get("thresholdPrice").getAsDouble() * 100) || (codes.size() > 1 && !b(c, "isSuperposition") && codes.indexOf(code) > 0))
                return -1;
            off += Math.round(c.get("couponMoney").getAsDouble() * 100);
        }
        return off;
    }

    static List<JsonObject> myFragments(String userId, String setNo, String segmentNo) {
        return all("fragments", f -> userId.equals(s(f, "ownerId")) && (setNo == null || setNo.equals(s(f, "setNo")))
                && (segmentNo == null || segmentNo.equals(s(f, "segmentNo"))));
    }

    /** Pages items (newest first) and groups the page by month. */
    static JsonObject pageGroups(List<JsonObject> items, String timeKey, String listKey, Req r) {
        JsonObject reply = page(sorted(items, newest(timeKey)), r);
        List<JsonObject> pageItems = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonArray("data")) pageItems.add(e.getAsJsonObject());
        reply.add("data", jarr(byMonth(pageItems, timeKey, listKey)));
        return reply;
    }
}
