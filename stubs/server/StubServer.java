// Stand-in for the app's HTTP server, which can't be had here: every endpoint of
// com.valvolia.base_utils.api.ApiService plus the base-URL endpoint, on the JDK's HttpServer with Gson.
// State lives in memory, loaded at start from seed.json beside this file (on the class path); every
// answer is computed from that state and the request, wrapped like bean/BaseCall.kt.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class StubServer {
    private static final String OK = "000000";
    private static final String FAILED = "100001";
    private static final String TOKEN_MSG = "token无效或已过期，请重新登录";
    private static final String CODE_MSG = "验证码错误或已失效";
    /** The type of a bound merchant; an unbound account has "1", which makes the app's Bind screen editable. */
    private static final String MERCHANT_TYPE = "2";
    private static final Set<String> SESSION_ROUTES = Set.of("GET /getBindingInfo", "POST /changePassword",
            "GET /changeMobile", "POST /submitSuggestion", "GET /campus/businessIncome/getBusinessList",
            "GET /settleOrderPool/statistics", "GET /settleOrderPool/billingDetails",
            "GET /settleOrderPool/getBusinessIncomeByMonths");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final Seed seed;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> suggestions = new ArrayList<>();
    private Map<String, String> lastLoginHeaders = new HashMap<>();
    private final Random random = new SecureRandom();
    private int nextAccountId;

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        try (Reader in = new InputStreamReader(resource("seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        }
        for (Account account : seed.accounts) {
            nextAccountId = Math.max(nextAccountId, Integer.parseInt(account.id) + 1);
        }
        for (List<String> row : seed.orders) {
            Order order = new Order();
            order.id = String.valueOf(orders.size() + 1);
            order.time = LocalDateTime.parse(row.get(0), MINUTE);
            for (Account account : seed.accounts) {
                for (Window window : account.windows) {
                    if (window.businessId.equals(row.get(1))) {
                        order.owner = account;
                        order.window = window;
                    }
                }
            }
            for (Device device : order.window.devices) {
                if (device.numberId.equals(row.get(2))) {
                    order.device = device;
                }
            }
            order.pay = seed.payMethods.stream().filter(p -> p.code.equals(row.get(3))).findFirst().orElseThrow();
            order.cents = new BigDecimal(row.get(4)).movePointRight(2).longValueExact();
            order.memberId = row.get(5);
            order.orderId = "HM" + order.time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"))
                    + String.format("%04d", orders.size() + 1);
            orders.add(order);
        }
    }

    /** The base URL, ending with "/" as Retrofit needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code issued for the phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The feedback texts stored by /submitSuggestion, oldest first. */
    public synchronized List<String> suggestions() {
        return new ArrayList<>(suggestions);
    }

    /** The x-* headers of the last successful /login. */
    public synchronized Map<String, String> lastLoginHeaders() {
        return new HashMap<>(lastLoginHeaders);
    }

    /** Makes every published version a forced update (isForce 2), as when a release must be installed. */
    public synchronized void forceUpdates() {
        seed.versions.forEach(v -> v.isForce = 2);
    }

    /** Forgets every issued token, as a server does when sessions expire. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/download/")) {
            download(exchange, path.substring("/download/".length()));
            return;
        }
        Call call;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            call = answer(exchange.getRequestMethod() + " " + path, query(exchange.getRequestURI().getRawQuery()),
                    json, exchange.getRequestHeaders());
        } catch (RuntimeException e) {
            e.printStackTrace();
            call = fail("请求参数有误");
        }
        byte[] bytes = GSON.toJson(call != null ? call : fail("接口不存在")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(call != null ? 200 : 404, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private synchronized Call answer(String route, Map<String, String> q, JsonObject json, Headers headers) {
        switch (route) {
            case "GET /camSettingField/getCamSettingField":
                return ok(map("field", baseUrl()));
            case "GET /mobile/code":
                return mobileCode(q.get("mobile"));
            case "POST /register":
                return register(json);
            case "POST /login":
                return login(json, headers);
            case "POST /forgetPassword":
                return setPassword(byMobile(text(json, "mobile")), json);
            case "POST /bindingUser":
                return bind(json, sessions.get(headers.getFirst("x-user-token")));
            case "POST /app/checkUpdateStatus":
                return checkUpdate(json);
            default:
                break;
        }
        if (!SESSION_ROUTES.contains(route)) {
            return null;
        }
        Account holder = sessions.get(headers.getFirst("x-user-token"));
        if (holder == null) {
            return fail(TOKEN_MSG);
        }
        switch (route) {
            case "GET /getBindingInfo":
                return ok(map("id", holder.id, "mobile", holder.mobile, "password", "", "name", holder.name,
                        "idCard", holder.idCard, "isVisitor", "0", "createTime", holder.createTime,
                        "createTimeStamp", millis(LocalDateTime.parse(holder.createTime, SECOND))));
            case "POST /changePassword":
                return setPassword(holder, json);
            case "GET /changeMobile":
                return changeMobile(holder, q.get("mobile"), q.get("verCode"));
            case "POST /submitSuggestion":
                if (blank(q.get("content"))) {
                    return fail("请输入反馈内容");
                }
                suggestions.add(q.get("content"));
                return ok(null);
            case "GET /campus/businessIncome/getBusinessList":
                return ok(map("list", holder.windows.stream().map(w -> map("businessId", w.businessId,
                        "businessName", w.businessName, "choice", false, "consumeList", w.devices.stream()
                                .map(d -> map("choice", false, "numberId", d.numberId, "name", d.name, "type", d.type))
                                .collect(Collectors.toList()))).collect(Collectors.toList())));
            case "GET /settleOrderPool/statistics": {
                LocalDate day = day(q.get("time"));
                Map<String, Object> data = sums(filter(holder, q, day::equals));
                data.put("date", q.get("time"));
                return ok(data);
            }
            case "GET /settleOrderPool/billingDetails":
                return billingDetails(holder, q);
            case "GET /settleOrderPool/getBusinessIncomeByMonths":
                return monthlyBill(holder, q);
            default:
                return null;
        }
    }

    private Call mobileCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号码");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        return ok(map("verifyCode", code));
    }

    /** True when code is the last one issued for the phone; a code is good for one use. */
    private boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private Call register(JsonObject json) {
        String tel = text(json, "tel");
        String password = text(json, "regpsw");
        if (blank(tel) || blank(password)) {
            return fail("请输入手机号码和密码");
        }
        if (!password.equals(text(json, "regConfirmPsw"))) {
            return fail("两次输入的密码不一致");
        }
        if (byMobile(tel) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode(tel, text(json, "validCode"))) {
            return fail(CODE_MSG);
        }
        Account account = new Account();
        account.id = String.valueOf(nextAccountId++);
        account.mobile = tel;
        account.password = password;
        account.type = "1";
        account.createTime = LocalDateTime.now().format(SECOND);
        seed.accounts.add(account);
        return ok(map("id", account.id));
    }

    private Call login(JsonObject json, Headers headers) {
        Account account = byMobile(text(json, "mobile"));
        if (account == null || !account.password.equals(text(json, "pwd"))) {
            return fail("手机号或密码错误");
        }
        lastLoginHeaders = new HashMap<>();
        headers.forEach((name, values) -> {
            if (name.toLowerCase().startsWith("x-")) {
                lastLoginHeaders.put(name.toLowerCase(), values.get(0));
            }
        });
        return ok(session(account));
    }

    /** Issues a token for the account and returns it as mvp/back/Login. */
    private Map<String, Object> session(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        List<Object> offices = new ArrayList<>();
        if (account.schoolId != null) {
            offices.add(map("schoolId", account.schoolId, "schoolName", account.schoolName,
                    "departmentId", null, "departmentName", null));
        }
        return map("picUrl", account.picUrl, "name", account.name, "id", account.id, "flag", account.bound ? 0 : 1,
                "type", account.type, "token", token, "officeList", offices);
    }

    /** Binds name and ID card to the account of the body's id (set at register or login), else the token's. */
    private Call bind(JsonObject json, Account holder) {
        Account account = byId(text(json, "id"));
        if (account == null) {
            account = holder;
        }
        if (account == null) {
            return fail("用户不存在，请重新登录");
        }
        if (blank(text(json, "name")) || blank(text(json, "idCard"))) {
            return fail("请输入姓名和身份证号");
        }
        if (account.bound) {
            return fail("该账号已绑定身份信息");
        }
        account.name = text(json, "name");
        account.idCard = text(json, "idCard");
        account.bound = true;
        account.type = MERCHANT_TYPE;
        return ok(session(account));
    }

    /** /forgetPassword (account of the body's mobile) and /changePassword (the token's account). */
    private Call setPassword(Account account, JsonObject json) {
        if (account == null) {
            return fail("该手机号未注册");
        }
        if (blank(text(json, "newPsw"))) {
            return fail("请输入新密码");
        }
        if (!useCode(account.mobile, text(json, "verCode"))) {
            return fail(CODE_MSG);
        }
        account.password = text(json, "newPsw");
        return ok(null);
    }

    private Call changeMobile(Account holder, String mobile, String code) {
        if (blank(mobile)) {
            return fail("请输入手机号码");
        }
        Account other = byMobile(mobile);
        if (other != null) {
            return fail(other == holder ? "新手机号不能与原手机号相同" : "该手机号已被使用");
        }
        if (!useCode(mobile, code)) {
            return fail(CODE_MSG);
        }
        holder.mobile = mobile;
        return ok(null);
    }

    private Call billingDetails(Account holder, Map<String, String> q) {
        LocalDate day = day(q.get("time"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(q.getOrDefault("pageSize", "10"));
        if (page < 1 || pageSize < 1) {
            return fail("分页参数有误");
        }
        List<Order> found = filter(holder, q, day::equals);
        found.sort(Comparator.comparing((Order o) -> o.time).thenComparing(o -> Integer.valueOf(o.id)).reversed());
        int from = (int) Math.min((long) (page - 1) * pageSize, found.size());
        int to = Math.min(from + pageSize, found.size());
        boolean last = to >= found.size();
        return ok(map("list", found.subList(from, to).stream().map(this::orderJson).collect(Collectors.toList()),
                "isLastPage", last, "hasNextPage", !last));
    }

    private Call monthlyBill(Account holder, Map<String, String> q) {
        String[] parts = q.get("time").split("-");
        YearMonth month = YearMonth.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        List<Order> found = filter(holder, q, d -> YearMonth.from(d).equals(month));
        TreeMap<LocalDate, List<Order>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (Order order : found) {
            byDay.computeIfAbsent(order.time.toLocalDate(), d -> new ArrayList<>()).add(order);
        }
        List<Object> days = new ArrayList<>();
        byDay.forEach((d, dayOrders) -> {
            Map<String, Object> total = sums(dayOrders);
            // "MM-dd": the day bill screen asks for month + "-" + the part after the first "-"
            total.put("date", d.format(DateTimeFormatter.ofPattern("MM-dd")));
            days.add(total);
        });
        Map<String, Object> total = sums(found);
        total.put("date", month.toString());
        return ok(map("list", days, "total", total));
    }

    private Call checkUpdate(JsonObject json) {
        int appType = json.get("appType").getAsInt();
        Version latest = seed.versions.stream().filter(v -> v.appType == appType)
                .max(Comparator.comparingInt(v -> v.appVersionCode)).orElse(null);
        if (latest == null) {
            return fail("暂无该应用的版本信息");
        }
        return ok(map("id", latest.id, "appType", latest.appType, "appVersionCode", latest.appVersionCode,
                "appVersionName", latest.appVersionName, "upgradeUrl", baseUrl() + "download/" + latest.file,
                "changeLog", latest.changeLog, "isForce", latest.isForce, "createTime", latest.createTime,
                "updateTime", latest.createTime, "creator", null, "updater", null, "updKey", null,
                "isNeedUpdate", newer(latest.appVersionName, text(json, "appVersionName")),
                "upgradeType", latest.upgradeType));
    }

    /** True when version a (dotted numbers) is above b; a missing b is below any version. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = blank(b) ? new String[0] : b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int n = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (m != n) {
                return m > n;
            }
        }
        return false;
    }

    private void download(HttpExchange exchange, String name) throws IOException {
        if (seed.versions.stream().noneMatch(v -> v.file.equals(name))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes;
        try (InputStream in = resource(name)) {
            bytes = in.readAllBytes();
        }
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Like a file host, a byte range is answered (FileDownloader's first request asks for one to learn the size)
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring("bytes=".length()).split("-", -1);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            bytes = Arrays.copyOfRange(bytes, from, to + 1);
            status = 206;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /**
     * The holder's orders on the asked days, of the asked window (shopId), device (numberId) and device
     * type. "All" comes as an empty value, or as "null" where the app sends String.valueOf(null).
     */
    private List<Order> filter(Account holder, Map<String, String> q, Predicate<LocalDate> days) {
        String shopId = given(q.get("shopId"));
        String numberId = given(q.get("numberId"));
        String type = given(q.get("type"));
        return orders.stream().filter(o -> o.owner == holder && days.test(o.time.toLocalDate())
                && (shopId == null || shopId.equals(o.window.businessId))
                && (numberId == null || o.device != null && numberId.equals(o.device.numberId))
                && (type == null || o.device != null && type.equals(String.valueOf(o.device.type))))
                .collect(Collectors.toList());
    }

    /** Count and money in total ("counts"), per pay type in payTypeCounts, and under each pay type's field. */
    private Map<String, Object> sums(List<Order> found) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("counts", map("count", found.size(), "money", money(found)));
        List<Object> perType = new ArrayList<>();
        for (PayMethod pay : seed.payMethods) {
            List<Order> paid = found.stream().filter(o -> o.pay == pay).collect(Collectors.toList());
            if (pay.field != null) {
                result.put(pay.field, map("count", paid.size(), "money", money(paid)));
            }
            perType.add(map("count", String.valueOf(paid.size()), "money", money(paid), "name", pay.name));
        }
        result.put("payTypeCounts", perType);
        return result;
    }

    private static double money(List<Order> found) {
        return BigDecimal.valueOf(found.stream().mapToLong(o -> o.cents).sum(), 2).doubleValue();
    }

    /** An order as mvp/back/merchant/OrderListBack.X. */
    private Map<String, Object> orderJson(Order o) {
        long time = millis(o.time);
        return map("amount", BigDecimal.valueOf(o.cents, 2).toPlainString(), "canteenName", o.window.canteenName,
                "createdTime", time, "id", o.id, "isDeleted", 0, "isIncome", "1", "memberId", o.memberId,
                "memberName", seed.members.get(o.memberId), "merchantId", o.owner.id, "orderId", o.orderId,
                "paymentMethod", o.pay.code, "paymentMethodName", o.pay.name, "schoolName", o.owner.schoolName,
                "shopId", o.window.businessId, "updatedTime", time, "windowName", o.window.businessName);
    }

    private Account byMobile(String mobile) {
        return seed.accounts.stream().filter(a -> a.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private Account byId(String id) {
        return seed.accounts.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    private static LocalDate day(String text) {
        String[] parts = text.split("-");
        return LocalDate.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()));
    }

    private static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String given(String value) {
        return blank(value) || value.equals("null") ? null : value;
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                result.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return result;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("not on the class path: server/" + name);
        }
        return in;
    }

    private static Call ok(Object data) {
        return new Call(OK, data, "成功");
    }

    private static Call fail(String msg) {
        return new Call(FAILED, null, msg);
    }

    /** bean/BaseCall.kt */
    private static final class Call {
        final String code;
        final Object data;
        final String ext = "";
        final String msg;

        Call(String code, Object data, String msg) {
            this.code = code;
            this.data = data;
            this.msg = msg;
        }
    }

    private static final class Seed {
        List<Account> accounts;
        List<PayMethod> payMethods;
        Map<String, String> members;
        List<List<String>> orders;
        List<Version> versions;
    }

    private static final class Account {
        String id, mobile, password, type, name = "", idCard = "", picUrl = "", createTime, schoolId, schoolName;
        boolean bound;
        List<Window> windows = new ArrayList<>();
    }

    private static final class Window {
        String businessId, businessName, canteenName;
        List<Device> devices = new ArrayList<>();
    }

    private static final class Device {
        String numberId, name;
        Integer type;
    }

    private static final class PayMethod {
        String code, name, field;
    }

    private static final class Version {
        int id, appType, appVersionCode, isForce, upgradeType;
        String appVersionName, changeLog, createTime, file;
    }

    private static final class Order {
        String id, orderId, memberId;
        LocalDateTime time;
        Account owner;
        Window window;
        Device device;
        PayMethod pay;
        long cents;
    }
}
