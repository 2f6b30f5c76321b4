/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
 * answers every address of RequestAddress that the app's request classes call (under /api) and
 * AppTaskRequest's four stats reports (under /apps), doing the work on state in memory seeded from
 * stubs/server/data.json.
 * Sign-in services are not rebuilt (the WeChat code and the QQ openid are taken as the user's
 * identity); the SMS gateway is not rebuilt (the code is printed on this console); the licence
 * server (code/usedevicecode) always refuses; billing never pays: orders are recorded unpaid and a
 * user's VIP end is set by nothing here but setVipEnd, which only tests call.
 * Run: java -cp <out>:<gson jar> stubserver.StubServer PORT   (see README)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StubServer {
    /** The key LoginActivity hands to IMSCodec.encrypt for the phone sent to user/sendSms. */
    private static final String CODEC_KEY = "YOUR_CODEC_KEY";
    /** Calls that carry the user's token: userid and token must be a signed-in user's. */
    private static final Set<String> TOKEN_CALLS = Set.of("/api/user/isvip", "/api/knowledge/knowledgeLike",
            "/api/like/like", "/api/order/createorder", "/api/code/usedevicecode");
    private static final String SESSION_OVER = "登录已失效，请重新登录";

    private final JsonObject data;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // userid -> user
    private final Map<String, String> userByIdentity = new HashMap<>();       // "wx:code" etc. -> userid
    private final Map<String, String> smsCodes = new HashMap<>();             // phone -> code
    private final Map<String, List<String>> likes = new HashMap<>();          // userid -> knowledgeids, newest first
    private final Map<String, List<String>> csLikes = new HashMap<>();        // userid -> "type/csid"
    private final Map<String, Long> vipEnds = new HashMap<>();                // userid -> end, ms
    private final Map<String, String> adminTokens = new HashMap<>();          // administratorid -> token
    private final Map<String, List<JsonObject>> codes = new HashMap<>();      // administratorid -> codes, newest first
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, Integer> reports = new HashMap<>();             // addError, newUser, upApp, liveUser

    private StubServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0: any free one) with stubs/server/data.json of the working directory. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, Paths.get("stubs/server/data.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("listening on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The one way a user becomes VIP here: tests set it, nothing in the server does. */
    public synchronized void setVipEnd(String userid, long endtime) {
        vipEnds.put(userid, endtime);
    }

    /** How often a stats report came in: "addError", "newUser", "upApp" or "liveUser". */
    public synchronized int reports(String name) {
        return reports.getOrDefault(name, 0);
    }

    /** The SMS code last made for the phone (what the console shows), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println(exchange.getRequestMethod() + " " + path);
        byte[] body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/files/") && data.getAsJsonObject("images").has(path.substring(7))) {
                body = Base64.getDecoder().decode(str(data.get("images"), path.substring(7)));
                type = "image/png";
            } else {
                Map<String, String> p = params(exchange);
                JsonObject reply;
                synchronized (this) {
                    reply = answer(path, p, "http://127.0.0.1:" + port());
                }
                status = reply == null ? 404 : 200;
                body = (reply == null ? "" : reply.toString()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = reply(2, "服务器错误").toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query string, and the body: form fields (http POST) or a JSON object (https POST). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), p);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isBlank()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    p.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            decodeForm(body, p);
        }
        return p;
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), decode(eq < 0 ? "" : pair.substring(eq + 1)));
        }
    }

    /** URL-decodes; text with a malformed escape stays as it is. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private JsonObject answer(String path, Map<String, String> p, String self) {
        if (path.startsWith("/apps/")) {
            reports.merge(path.substring(path.lastIndexOf('/') + 1), 1, Integer::sum);
            return ok("");
        }
        // A userid that is no user's, or a token that is not that user's current one: session over.
        String userid = p.getOrDefault("userid", "");
        JsonObject user = users.get(userid);
        if ((TOKEN_CALLS.contains(path) || !userid.isEmpty())
                && (user == null || TOKEN_CALLS.contains(path) && !str(user, "token").equals(p.get("token")))) {
            return reply(1, SESSION_OVER);
        }
        switch (path) {
            case "/api/user/login":
                return login(p, self);
            case "/api/user/sendSms":
                return sendSms(p.get("phone"));
            case "/api/user/smslogin": {
                String phone = p.getOrDefault("phone", "");
                if (smsCodes.get(phone) == null || !smsCodes.get(phone).equals(p.get("code"))) {
                    return reply(2, "验证码错误");
                }
                smsCodes.remove(phone);
                return withData(ok("登录成功"), signIn("phone:" + phone, 3, "用户" + phone.substring(7), p, self));
            }
            case "/api/user/isvip":
                return withData(ok(""), vip(userid));
            case "/api/classification/getClassifications": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("classifications")) {
                    if (matches(p.get("modularid"), str(c, "modularid"))) {
                        JsonObject shown = c.getAsJsonObject().deepCopy();
                        shown.remove("modularid");
                        list.add(shown);
                    }
                }
                return withData(ok(""), list);
            }
            case "/api/knowledge/getKnowledges":
                return page(find(p), p, userid, self);
            case "/api/knowledge/getLikeKnowledges": {
                List<JsonObject> liked = new ArrayList<>();
                for (String id : likes.getOrDefault(userid, List.of())) {
                    liked.add(knowledge(id));
                }
                return page(liked, p, userid, self);
            }
            case "/api/knowledge/getRandomKnowledgeids": {
                JsonArray ids = new JsonArray();
                List<JsonObject> found = find(p);
                Collections.shuffle(found, random);
                found.forEach(k -> ids.add(str(k, "knowledgeid")));
                return withData(ok(""), ids);
            }
            case "/api/knowledge/getKnowledgeInfo": {
                JsonObject k = knowledge(p.get("knowledgeid"));
                return k == null ? reply(2, "知识点不存在") : withData(ok(""), shown(k, userid, self));
            }
            case "/api/topicGgjczs/geTopics": {
                List<JsonElement> topics = new ArrayList<>();
                for (JsonObject k : find(p)) {
                    if (matches(p.get("knowledgeid"), str(k, "knowledgeid")) && k.has("topics")) {
                        k.getAsJsonArray("topics").forEach(topics::add);
                    }
                }
                JsonArray list = new JsonArray();
                slice(topics, p, number(p, "size", 100)).forEach(list::add);
                return withData(ok(""), list);
            }
            case "/api/knowledge/knowledgeLike": {
                String id = p.get("knowledgeid");
                if (knowledge(id) == null) {
                    return reply(2, "知识点不存在");
                }
                List<String> mine = likes.computeIfAbsent(userid, u -> new ArrayList<>());
                mine.remove(id);
                if (Boolean.parseBoolean(p.get("islike"))) {
                    mine.add(0, id);
                    return ok("收藏成功");
                }
                return ok("已取消收藏");
            }
            case "/api/like/like": {
                List<String> mine = csLikes.computeIfAbsent(userid, u -> new ArrayList<>());
                String like = p.get("type") + "/" + p.get("csid");
                if (mine.remove(like)) {
                    return ok("已取消");
                }
                mine.add(like);
                return ok("成功");
            }
            case "/api/app/getAppinfo": {
                JsonObject info = data.getAsJsonObject("appinfo").deepCopy();
                info.addProperty("daynewuser", reports("newUser"));
                info.addProperty("dayliveuser", reports("liveUser"));
                info.addProperty("dayupuser", reports("upApp"));
                info.addProperty("alluser", users.size());
                return withData(ok(""), info);
            }
            case "/api/app/getQQqun": {
                JsonObject qq = data.getAsJsonObject("qqqun").deepCopy();
                qq.addProperty("qqqunimage", self + str(qq, "qqqunimage"));
                return withData(ok(""), qq);
            }
            case "/api/price/pricelist":
                return withData(ok(""), data.get("prices"));
            case "/api/order/createorder":
                return createOrder(p);
            case "/api/code/usedevicecode":
                // The licence server: no code is ever accepted here.
                return reply(2, "授权码无效或已被使用");
            case "/api/administrator/login":
                return adminLogin(p);
            case "/api/code/addCode":
            case "/api/code/getCodeList": {
                String admin = p.getOrDefault("administratorid", "");
                if (!adminTokens.containsKey(admin) || !adminTokens.get(admin).equals(p.get("token"))) {
                    return reply(2, "管理员登录已失效，请重新登录");
                }
                List<JsonObject> mine = codes.computeIfAbsent(admin, a -> new ArrayList<>());
                if (path.endsWith("getCodeList")) {
                    JsonArray list = new JsonArray();
                    mine.forEach(list::add);
                    return withData(ok(""), list);
                }
                String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    text.append(letters.charAt(random.nextInt(letters.length())));
                }
                JsonObject code = new JsonObject();
                code.addProperty("code", text.toString());
                code.addProperty("time", p.get("time"));
                code.addProperty("timestr", p.get("timestr"));
                mine.add(0, code);
                return withData(ok("添加成功"), code);
            }
            case "/api/callback/addCallback": {
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    return reply(2, "请输入反馈内容");
                }
                feedback.add(content);
                return ok("反馈成功");
            }
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, String> p, String self) {
        switch (p.getOrDefault("logintype", "")) {
            case "0":
                if (p.get("code") == null) {
                    return reply(2, "微信登录失败");
                }
                return withData(ok("登录成功"), signIn("wx:" + p.get("code"), 0, "微信用户", p, self));
            case "1":
                if (p.get("openid") == null || p.get("accesstoken") == null) {
                    return reply(2, "QQ登录失败");
                }
                return withData(ok("登录成功"), signIn("qq:" + p.get("openid"), 1, "QQ用户", p, self));
            case "2": {
                JsonObject test = data.getAsJsonObject("testaccount");
                if (!str(test, "username").equals(p.get("username")) || !str(test, "password").equals(p.get("password"))) {
                    return reply(2, "账号或密码错误");
                }
                return withData(ok("登录成功"), signIn("test:" + p.get("username"), 2, str(test, "nickname"), p, self));
            }
            default:
                return reply(2, "不支持的登录方式");
        }
    }

    /** Finds or creates the user of that identity and gives it a new token (the old one ends). */
    private JsonObject signIn(String identity, int logintype, String nickname, Map<String, String> p, String self) {
        long now = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now));
        String userid = userByIdentity.get(identity);
        JsonObject user;
        if (userid == null) {
            userid = newId();
            userByIdentity.put(identity, userid);
            user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("userid", userid);
            user.addProperty("nickname", nickname);
            user.addProperty("headimage", self + "/files/figure.png");
            user.addProperty("logintype", logintype);
            user.addProperty("logintypestring", new String[]{"微信", "QQ", "测试账号", "短信"}[logintype]);
            user.addProperty("qudaostring", "");
            user.addProperty("createtime", now);
            user.addProperty("createtimestring", time);
            user.addProperty("isnew", true);
            users.put(userid, user);
        } else {
            user = users.get(userid);
            user.addProperty("isnew", false);
        }
        user.addProperty("vcode", number(p, "vcode", 0));
        user.addProperty("prelogintime", now);
        user.addProperty("prelogintimestring", time);
        user.addProperty("token", newId());
        return user;
    }

    /** The phone comes as IMSCodec text with the app's own %-escapes inside the form field. */
    private JsonObject sendSms(String encoded) {
        String phone;
        try {
            String text = decode(String.valueOf(encoded));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(CODEC_KEY.getBytes(StandardCharsets.UTF_8))));
            phone = new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return reply(2, "手机号无效");
        }
        if (!phone.matches("\\d{11}")) {
            return reply(2, "手机号无效");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送");
    }

    private JsonObject vip(String userid) {
        long now = System.currentTimeMillis();
        Long end = vipEnds.get(userid);
        JsonObject vip = new JsonObject();
        vip.addProperty("isvip", end != null && end > now);
        vip.addProperty("canfreeuse", false);
        vip.addProperty("currenttime", now);
        if (end != null) {
            JsonObject record = new JsonObject();
            record.addProperty("endtime", end);
            vip.add("vip", record);
        }
        return vip;
    }

    /** Records an unpaid order; the pay parameters lead nowhere (no payment service behind them). */
    private JsonObject createOrder(Map<String, String> p) {
        JsonObject price = null;
        for (JsonElement e : data.getAsJsonArray("prices")) {
            if (str(e, "priceid").equals(p.get("priceid"))) {
                price = e.getAsJsonObject();
            }
        }
        if (price == null) {
            return reply(2, "请选择开通方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderid", newId());
        order.addProperty("userid", p.get("userid"));
        order.addProperty("priceid", str(price, "priceid"));
        order.add("price", price.get("price"));
        order.addProperty("paid", false);
        orders.add(order);
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", str(data.get("wxpay"), "appId"));
        pay.addProperty("partnerId", str(data.get("wxpay"), "partnerId"));
        // The prepayId and sign sent back here are made up and not issued through WeChat Pay,
        // whose app payment needs a prepay id from its own order call and a sign made with the
        // merchant key, so the WeChat Pay client will not take these as a real payment.
        pay.addProperty("prepayId", "stub" + str(order, "orderid"));
        pay.addProperty("nonceStr", Long.toHexString(random.nextLong()));
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "unsigned");
        return withData(ok("下单成功"), pay);
    }

    private JsonObject adminLogin(Map<String, String> p) {
        for (JsonElement a : data.getAsJsonArray("administrators")) {
            if (str(a, "username").equals(p.get("username")) && str(a, "password").equals(p.get("password"))) {
                JsonObject admin = new JsonObject();
                admin.addProperty("administratorid", str(a, "administratorid"));
                admin.addProperty("token", newId());
                adminTokens.put(str(a, "administratorid"), str(admin, "token"));
                return withData(ok("登录成功"), admin);
            }
        }
        return reply(2, "账号或密码错误");
    }

    /** The knowledge items matching the filters sent: classification, module, keyword. */
    private List<JsonObject> find(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        String keyword = p.getOrDefault("keyword", "");
        for (JsonElement e : data.getAsJsonArray("knowledges")) {
            JsonObject k = e.getAsJsonObject();
            String text = str(k, "knowledgename") + " " + str(k, "knowledgetitle") + " " + str(k, "content").replaceAll("<[^>]*>", "")
                    + " " + k.getAsJsonArray("keywords");
            if (matches(p.get("classificationid"), str(k, "classificationid"))
                    && matches(p.get("modularid"), modular(str(k, "classificationid")))
                    && text.contains(keyword)) {
                found.add(k);
            }
        }
        return found;
    }

    private String modular(String classificationid) {
        for (JsonElement c : data.getAsJsonArray("classifications")) {
            if (str(c, "classificationid").equals(classificationid)) {
                return str(c, "modularid");
            }
        }
        return "";
    }

    /** One page of the list, with the total. */
    private JsonObject page(List<JsonObject> all, Map<String, String> p, String userid, String self) {
        JsonArray list = new JsonArray();
        for (JsonObject k : slice(all, p, Math.max(number(p, "size", 10), 1))) {
            list.add(shown(k, userid, self));
        }
        JsonObject reply = withData(ok(""), list);
        reply.addProperty("total", all.size());
        return reply;
    }

    /** A knowledge item as the app reads it: keyword records, islike for the user, images here. */
    private JsonObject shown(JsonObject k, String userid, String self) {
        JsonObject copy = new JsonObject();
        String id = str(k, "knowledgeid");
        copy.addProperty("knowledgeid", id);
        copy.addProperty("knowledgename", str(k, "knowledgename"));
        copy.addProperty("knowledgetitle", str(k, "knowledgetitle"));
        copy.addProperty("content", str(k, "content").replace("{server}", self));
        JsonArray keywords = new JsonArray();
        for (JsonElement name : k.getAsJsonArray("keywords")) {
            JsonObject keyword = new JsonObject();
            keyword.addProperty("keywordname", name.getAsString());
            keyword.addProperty("knowledgeid", id);
            keyword.addProperty("knowledgekeywordid", id + "-" + keywords.size());
            keywords.add(keyword);
        }
        copy.add("keywords", keywords);
        copy.addProperty("islike", likes.getOrDefault(userid, List.of()).contains(id));
        return copy;
    }

    /** The items of page p.page (from 1; 0 counts as 1) at size a page; none when size is not above 0. */
    private static <T> List<T> slice(List<T> all, Map<String, String> p, int size) {
        int first = (Math.max(number(p, "page", 1), 1) - 1) * size;
        int end = Math.min(first + size, all.size());
        return first < end ? all.subList(first, end) : List.of();
    }

    private JsonObject knowledge(String id) {
        for (JsonElement e : data.getAsJsonArray("knowledges")) {
            if (str(e, "knowledgeid").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static int number(Map<String, String> p, String key, int otherwise) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(String message) {
        return reply(0, message);
    }

    private static JsonObject reply(int statue, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statue", statue);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject withData(JsonObject reply, JsonElement data) {
        reply.add("data", data);
        return reply;
    }
}
