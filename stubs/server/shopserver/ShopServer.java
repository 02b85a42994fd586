package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop server the app talks to (it can't be had here): serves HTTPS on
 * 127.0.0.1:99 with the key in stubs/shop.p12 (stubs/hosts points the app's host names here), keeps one merchant's data in memory, seeded from
 * stubs/seed.json with dates as days before today, and computes every answer of ../shared/API.md
 * from that store and the posted form. Also serves the two rule pages and the home icons.
 */
public class ShopServer {
    private static final Gson GSON = new Gson();
    private static final String SEED = "stubs/seed.json";
    /** The stand-in's own key and certificate for the three host names; the tests trust it. */
    private static final String KEYSTORE = "stubs/shop.p12";
    private static HttpsServer server;
    private static Store store;
    private static final Map<String, Integer> calls = new HashMap<>();
    private static final Map<String, Map<String, String>> forms = new HashMap<>();

    /** Starts the server once per JVM and (re)loads the seed data. */
    public static synchronized void start() throws IOException {
        reset();
        if (server != null) {
            return;
        }
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 99), 0);
        } catch (BindException e) {
            return; // already served by this JVM's other class loader
        }
        try (InputStream in = Files.newInputStream(Paths.get(KEYSTORE))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "shopstub".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "shopstub".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (Exception e) {
            throw new IOException(e);
        }
        server.createContext("/", ShopServer::handle);
        server.start();
    }

    /** Puts the store back to the seed data. */
    public static synchronized void reset() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(SEED)), StandardCharsets.UTF_8)) {
            store = GSON.fromJson(reader, Store.class);
        }
        calls.clear();
        forms.clear();
    }

    /** How many times the API call name was answered since the last reset. */
    public static synchronized int calls(String name) {
        return calls.getOrDefault(name, 0);
    }

    /** The form of the last answered API call name since the last reset. */
    public static synchronized Map<String, String> lastForm(String name) {
        return forms.get(name);
    }

    // ---- the store ----

    static class Store {
        Merchant merchant;
        List<Order> orders;
        List<Member> members;
        List<Salesman> salesmen;
        List<Day> dates;
        List<Booking> bookings;
        List<Withdrawal> withdrawals;
    }

    static class Merchant {
        String scenic_id, shop_id, account, password, tata_number, ew_type, subscribe_status;
    }

    static class Order {
        int id, buy_num, days_ago;
        String order_num, order_name, user_name, user_phone, user_card;
        boolean member;
        double buy_price, dis_price;
        Integer used_days_ago;
        String used_time;

        boolean used() {
            return used_days_ago != null || used_time != null;
        }

        double total() {
            return buy_price * buy_num;
        }
    }

    static class Member {
        String tt_number, user_name, user_phone, referrer, pay_type;
        int reco_days_ago;
        boolean verified;
    }

    static class Salesman {
        int id, days_ago, acc_status;
        String tt_number;
    }

    static class Day {
        int id, days_from_today;
        String title;
        List<Slot> slots;

        String title() {
            if (title == null) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, days_from_today);
                title = new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime());
            }
            return title;
        }
    }

    static class Slot {
        int id, people_num;
        String start_time, end_time;
    }

    static class Booking {
        int slot_id, days_ago;
        String user_name, user_card, user_phone;
    }

    static class Withdrawal {
        int days_ago;
        double carry_money;
        String time;
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=UTF-8";
        if (path.startsWith("/rule/")) {
            String title = path.contains("privacy") ? "隐私政策" : "用户协议";
            body = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>沓沓商家端" + title + "。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=UTF-8";
        } else if (path.startsWith("/icon/")) {
            body = png(Integer.parseInt(path.replaceAll("\\D", "")));
            type = "image/png";
        } else {
            Map<String, String> params = form(exchange.getRequestBody());
            Object answer;
            String name = path.substring(path.lastIndexOf('/') + 1);
            synchronized (ShopServer.class) {
                answer = answer(name, params);
                calls.merge(name, 1, Integer::sum);
                forms.put(name, params);
            }
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim());
            }
        }
        return params;
    }

    private static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 200);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 400);
        answer.put("msg", msg);
        return answer;
    }

    /** A JSON object from alternating keys and values. */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- the API ----

    private static Object answer(String name, Map<String, String> p) {
        Merchant m = store.merchant;
        if (p.containsKey("scenic_id") && !m.scenic_id.equals(p.get("scenic_id"))) {
            return fail("景区不存在");
        }
        switch (name) {
            case "login":
                if (!m.account.equals(p.get("account")) || !m.password.equals(p.get("password"))) {
                    return fail("账号或密码错误");
                }
                return ok(obj("shop_id", m.shop_id, "scenic_id", m.scenic_id, "tata_number", m.tata_number, "ew_type", m.ew_type), "登录成功");
            case "index":
                return index();
            case "validateorderuser":
                return validate(p);
            case "orderlist":
                return orderList(p);
            case "orderdetails":
                return orderDetails(p);
            case "subscribelist":
                return bookings(p);
            case "subscribelistset":
                return dates(p);
            case "subscribelistsetdel":
                return deleteDate(p);
            case "subscribeaddlist":
                return slots(p);
            case "subscribeadd":
                return addSlot(p);
            case "subscribeeditlist":
                return editSlot(p);
            case "subscribelistdel":
                return deleteSlot(p);
            case "spotsubscribestatus":
                return ok(obj("subscribe_status", m.subscribe_status), "");
            case "subscribestatussave":
                if (!"1".equals(p.get("status")) && !"0".equals(p.get("status"))) {
                    return fail("状态错误");
                }
                m.subscribe_status = p.get("status");
                return ok(null, "保存成功");
            case "financemanageindex":
                return finance(p);
            case "withdrawalindex":
                return withdrawals();
            case "withdrawalsave":
                return withdraw(p);
            case "salesmanrecomlist":
                return referrers(p);
            case "salesmanuserlist":
                return referred(p);
            case "salesmanmanagelist":
                return salesmen(p);
            case "salesmanselect": {
                Member member = member(p.get("tata_num"));
                if (member == null) {
                    return fail("未找到该沓沓号");
                }
                return ok(obj("tt_number", member.tt_number, "user_name", member.user_name, "user_phone", member.user_phone), "查询成功");
            }
            case "salesmanadd":
                return addSalesman(p);
            case "salesmandel":
                return deleteSalesman(p);
            case "salesmanunbound":
                if (!"save".equals(m.ew_type) || !m.tata_number.equals(p.get("tata_num"))) {
                    return fail("二维码未绑定该沓沓号");
                }
                m.ew_type = "bangding";
                return ok(null, "解绑成功");
            case "salesmanuneditpassword":
                if (!m.shop_id.equals(p.get("id")) || !m.password.equals(p.get("password"))) {
                    return fail("原密码错误");
                }
                if (p.getOrDefault("new_password", "").isEmpty()) {
                    return fail("请输入新密码");
                }
                m.password = p.get("new_password");
                return ok(null, "修改成功");
            default:
                return fail("接口不存在");
        }
    }

    private static Object index() {
        String[] names = {"扫码核销", "手动核销", "订单管理", "预约记录", "推荐管理", "商家设置", "财务管理"};
        List<Object> icons = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            icons.add(obj("id", "" + (i + 1), "name", names[i], "icon_image", "https://shop-api.example:99/icon/" + (i + 1) + ".png"));
        }
        String today = dayTitle(0);
        int month = 0, todayCount = 0, todayBookings = 0;
        for (Order o : store.orders) {
            month += thisMonth(o.days_ago) ? 1 : 0;
            todayCount += o.days_ago == 0 ? 1 : 0;
        }
        for (Booking b : store.bookings) {
            Day d = dayOf(b.slot_id);
            todayBookings += d != null && d.title().equals(today) ? 1 : 0;
        }
        return ok(obj("icon_list", icons, "month_count_all", month, "today_count", todayCount, "today_about_count", todayBookings), "");
    }

    private static Object validate(Map<String, String> p) {
        String orderNum = p.getOrDefault("order_id", "");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        if (!orderNum.isEmpty()) {
            for (Order o : store.orders) {
                if (o.order_num.equals(orderNum)) {
                    boolean fresh = !o.used();
                    if (fresh) {
                        o.used_time = now;
                    }
                    return ok(obj("tt_status", fresh ? 1 : 0, "type", o.order_name, "user_phone", o.user_phone,
                            "user_time", usedTime(o), "user_name", o.user_name, "tt_number", o.order_num), fresh ? "核销成功" : "该门票已使用");
                }
            }
            return fail("未找到该门票");
        }
        Member member = member(p.get("tata_num"));
        if (member == null) {
            return fail("未找到该会员");
        }
        boolean fresh = !member.verified;
        member.verified = true;
        return ok(obj("tt_status", fresh ? 1 : 0, "type", "会员", "user_phone", member.user_phone, "user_time", now,
                "user_name", member.user_name, "tt_number", member.tt_number), fresh ? "核销成功" : "该会员已核销");
    }

    private static Object orderList(Map<String, String> p) {
        String type = p.getOrDefault("type", "0");
        List<Object> rows = new ArrayList<>();
        for (Order o : store.orders) {
            if ("1".equals(type) && !o.member || "2".equals(type) && o.used() || "3".equals(type) && !o.used()) {
                continue;
            }
            rows.add(obj("id", o.id, "t_status", o.used() ? "1" : "0", "add_time", time(o.days_ago), "t_status_time", usedTime(o),
                    "order_num", o.order_num, "order_name", o.order_name, "buy_price", money(o.buy_price), "buy_num", "" + o.buy_num,
                    "pay_price", money(o.total() - o.dis_price), "total_price", money(o.total()), "dis_price", money(o.dis_price)));
        }
        return ok(obj("list", page(rows, p)), "");
    }

    private static Object orderDetails(Map<String, String> p) {
        for (Order o : store.orders) {
            if (("" + o.id).equals(p.get("order_id"))) {
                return ok(obj("t_status", o.used() ? "1" : "0", "t_status_time", usedTime(o), "user_phone", o.user_phone,
                        "user_card", o.user_card, "user_name", o.user_name, "pay_price", money(o.total() - o.dis_price),
                        "order_name", o.order_name, "buy_num", "" + o.buy_num, "add_time", time(o.days_ago), "order_num", o.order_num), "");
            }
        }
        return fail("订单不存在");
    }

    private static Object bookings(Map<String, String> p) {
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        List<Day> days = new ArrayList<>(store.dates);
        days.sort((a, b) -> b.title().compareTo(a.title()));
        for (Day d : days) {
            for (Slot s : d.slots) {
                for (Booking b : store.bookings) {
                    if (b.slot_id == s.id) {
                        byDay.computeIfAbsent(d.title(), k -> new ArrayList<>()).add(obj("yuyue_time", d.title() + " " + s.start_time + "~" + s.end_time,
                                "user_name", b.user_name, "user_card", b.user_card, "user_phone", b.user_phone, "add_time", time(b.days_ago)));
                    }
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        byDay.forEach((day, list) -> rows.add(obj("yue_time", day, "yue_list", list)));
        return ok(obj("list", page(rows, p)), "");
    }

    private static Object dates(Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Day d : store.dates) {
            int total = 0, booked = 0;
            for (Slot s : d.slots) {
                total += s.people_num;
                booked += booked(s.id);
            }
            rows.add(obj("id", d.id, "title", d.title(), "total_people_num", total, "surplus_count", total - booked, "del_status", booked > 0 ? 1 : 0));
        }
        return ok(obj("list", page(rows, p)), "");
    }

    private static Object deleteDate(Map<String, String> p) {
        Day d = day(p.get("id"));
        if (d == null) {
            return fail("日期不存在");
        }
        for (Slot s : d.slots) {
            if (booked(s.id) > 0) {
                return fail("该日期已有预约，不能删除");
            }
        }
        store.dates.remove(d);
        return ok(null, "删除成功");
    }

    private static Object slots(Map<String, String> p) {
        Day d = day(p.get("s_id"));
        if (d == null) {
            return fail("日期不存在");
        }
        List<Object> rows = new ArrayList<>();
        int total = 0;
        for (Slot s : d.slots) {
            total += s.people_num;
            int booked = booked(s.id);
            rows.add(obj("id", s.id, "s_id", d.id, "start_time", s.start_time, "end_time", s.end_time, "people_num", "" + s.people_num,
                    "surplus_count", s.people_num - booked, "del_status", booked > 0 ? 1 : 0));
        }
        return ok(obj("time_title", d.title(), "total_people_num", total, "subscr_list", rows), "");
    }

    /** Checks a slot's form; null when it is right. */
    private static String slotError(Map<String, String> p) {
        if (!p.getOrDefault("people_num", "").matches("[1-9]\\d*")) {
            return "人数错误";
        }
        String start = p.getOrDefault("start_time", ""), end = p.getOrDefault("end_time", "");
        if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d") || start.compareTo(end) >= 0) {
            return "结束时间须晚于开始时间";
        }
        return p.getOrDefault("time_title", "").isEmpty() ? "请选择日期" : null;
    }

    private static Object addSlot(Map<String, String> p) {
        String error = slotError(p);
        if (error != null) {
            return fail(error);
        }
        Day d = p.getOrDefault("s_id", "").isEmpty() ? null : day(p.get("s_id"));
        if (d == null && !p.getOrDefault("s_id", "").isEmpty()) {
            return fail("日期不存在");
        }
        if (d == null) {
            for (Day other : store.dates) {
                d = other.title().equals(p.get("time_title")) ? other : d;
            }
        }
        if (d == null) {
            d = new Day();
            d.id = nextId(store.dates, x -> x.id);
            d.title = p.get("time_title");
            d.slots = new ArrayList<>();
            store.dates.add(d);
        }
        Slot s = new Slot();
        List<Slot> all = new ArrayList<>();
        store.dates.forEach(x -> all.addAll(x.slots));
        s.id = nextId(all, x -> x.id);
        fill(s, p);
        d.slots.add(s);
        return ok(obj("s_id", d.id), "添加成功");
    }

    private static Object editSlot(Map<String, String> p) {
        String error = slotError(p);
        if (error != null) {
            return fail(error);
        }
        Day d = day(p.get("s_id"));
        Slot s = d == null ? null : slot(d, p.get("id"));
        if (s == null) {
            return fail("时间段不存在");
        }
        if (Integer.parseInt(p.get("people_num")) < booked(s.id)) {
            return fail("人数少于已预约人数");
        }
        fill(s, p);
        return ok(null, "修改成功");
    }

    private static Object deleteSlot(Map<String, String> p) {
        for (Day d : store.dates) {
            Slot s = slot(d, p.get("id"));
            if (s != null) {
                if (booked(s.id) > 0) {
                    return fail("该时间段已有预约，不能删除");
                }
                d.slots.remove(s);
                return ok(null, "删除成功");
            }
        }
        return fail("时间段不存在");
    }

    private static void fill(Slot s, Map<String, String> p) {
        s.start_time = p.get("start_time");
        s.end_time = p.get("end_time");
        s.people_num = Integer.parseInt(p.get("people_num"));
    }

    private static Object finance(Map<String, String> p) {
        String month = p.getOrDefault("time_month", "");
        double credited = 0, pending = 0;
        List<Object> rows = new ArrayList<>();
        for (Order o : store.orders) {
            if (time(o.days_ago).startsWith(month + "-")) {
                credited += o.used() ? o.total() : 0;
                pending += o.used() ? 0 : o.total();
                rows.add(obj("order_name", o.order_name, "total_price", money(o.total()), "add_time", time(o.days_ago), "t_status", o.used() ? "1" : "0"));
            }
        }
        return ok(obj("list", obj("already_account_price", money(credited), "stay_account_price", money(pending), "order_list", page(rows, p))), "");
    }

    private static double balance() {
        double balance = 0;
        for (Order o : store.orders) {
            balance += o.used() ? o.total() : 0;
        }
        for (Withdrawal w : store.withdrawals) {
            balance -= w.carry_money;
        }
        return balance;
    }

    private static Object withdrawals() {
        List<Object> rows = new ArrayList<>();
        for (int i = store.withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = store.withdrawals.get(i);
            rows.add(obj("add_time", w.time != null ? w.time : time(w.days_ago), "carry_money", money(w.carry_money)));
        }
        return ok(obj("list", obj("carry_money", money(balance()), "carry_list", rows)), "");
    }

    private static Object withdraw(Map<String, String> p) {
        String amount = p.getOrDefault("carry_money", "");
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            return fail("提现金额错误");
        }
        if (Double.parseDouble(amount) > balance() + 1e-9) {
            return fail("提现金额超出可提现余额");
        }
        Withdrawal w = new Withdrawal();
        w.carry_money = Double.parseDouble(amount);
        w.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        store.withdrawals.add(w);
        return ok(null, "提现申请已提交");
    }

    private static Object referrers(Map<String, String> p) {
        int today = 0, month = 0, total = 0;
        List<Object> rows = new ArrayList<>();
        for (Salesman s : store.salesmen) {
            Member sm = member(s.tt_number);
            int count = 0;
            for (Member u : store.members) {
                if (s.tt_number.equals(u.referrer)) {
                    count++;
                    today += u.reco_days_ago == 0 ? 1 : 0;
                    month += thisMonth(u.reco_days_ago) ? 1 : 0;
                }
            }
            total += count;
            rows.add(obj("tt_number", s.tt_number, "tuijian_count", count, "user_name", sm.user_name, "user_phone", sm.user_phone));
        }
        return ok(obj("today_count", today, "month_count", month, "total_count", total, "list", page(rows, p)), "");
    }

    private static Object referred(Map<String, String> p) {
        Member referrer = member(p.get("tt_number"));
        if (referrer == null) {
            return fail("未找到该推荐人");
        }
        List<Object> rows = new ArrayList<>();
        for (Member u : store.members) {
            if (referrer.tt_number.equals(u.referrer)) {
                rows.add(obj("tt_number", u.tt_number, "user_name", u.user_name, "user_phone", u.user_phone,
                        "reco_tt_num_time", time(u.reco_days_ago), "tuijianren", referrer.user_name, "pay_type", u.pay_type));
            }
        }
        return ok(obj("list", page(rows, p)), "");
    }

    private static Object salesmen(Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Salesman s : store.salesmen) {
            Member sm = member(s.tt_number);
            rows.add(obj("id", s.id, "tt_number", s.tt_number, "user_name", sm.user_name, "user_phone", sm.user_phone,
                    "add_time", time(s.days_ago), "acc_status", s.acc_status));
        }
        return ok(obj("list", page(rows, p)), "");
    }

    private static Object addSalesman(Map<String, String> p) {
        Member member = member(p.get("tata_num"));
        if (member == null) {
            return fail("未找到该沓沓号");
        }
        if ("1".equals(p.get("type"))) {
            store.merchant.tata_number = member.tt_number;
            store.merchant.ew_type = "save";
            return ok(null, "绑定成功");
        }
        if (!"0".equals(p.get("type"))) {
            return fail("类型错误");
        }
        for (Salesman s : store.salesmen) {
            if (s.tt_number.equals(member.tt_number)) {
                return fail("该推荐人已存在");
            }
        }
        Salesman s = new Salesman();
        s.id = nextId(store.salesmen, x -> x.id);
        s.tt_number = member.tt_number;
        store.salesmen.add(s);
        return ok(null, "添加成功");
    }

    private static Object deleteSalesman(Map<String, String> p) {
        for (Iterator<Salesman> it = store.salesmen.iterator(); it.hasNext(); ) {
            Salesman s = it.next();
            if (("" + s.id).equals(p.get("id"))) {
                if (s.acc_status == 1) {
                    return fail("该推荐人不能删除");
                }
                it.remove();
                return ok(null, "删除成功");
            }
        }
        return fail("推荐人不存在");
    }

    // ---- helpers ----

    private static List<Object> page(List<Object> rows, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(p.getOrDefault("limit", "10")));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    private static <T> int nextId(List<T> items, java.util.function.ToIntFunction<T> id) {
        int max = 0;
        for (T item : items) {
            max = Math.max(max, id.applyAsInt(item));
        }
        return max + 1;
    }

    private static Member member(String ttNumber) {
        for (Member member : store.members) {
            if (member.tt_number.equals(ttNumber)) {
                return member;
            }
        }
        return null;
    }

    private static Day day(String id) {
        for (Day d : store.dates) {
            if (("" + d.id).equals(id)) {
                return d;
            }
        }
        return null;
    }

    private static Day dayOf(int slotId) {
        for (Day d : store.dates) {
            if (slot(d, "" + slotId) != null) {
                return d;
            }
        }
        return null;
    }

    private static Slot slot(Day d, String id) {
        for (Slot s : d.slots) {
            if (("" + s.id).equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static int booked(int slotId) {
        int count = 0;
        for (Booking b : store.bookings) {
            count += b.slot_id == slotId ? 1 : 0;
        }
        return count;
    }

    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    private static boolean thisMonth(int daysAgo) {
        return time(daysAgo).startsWith(new SimpleDateFormat("yyyy-MM").format(new Date()));
    }

    private static String dayTitle(int daysAgo) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(daysAgo(daysAgo).getTime());
    }

    private static String time(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(daysAgo).getTime()) + " 10:00";
    }

    private static String usedTime(Order o) {
        return o.used_time != null ? o.used_time : o.used_days_ago != null ? time(o.used_days_ago).replace("10:00", "14:30") : "";
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    /** A small one-colour PNG for home icon n. */
    private static byte[] png(int n) throws IOException {
        int size = 48;
        int[] colours = {0xFD208A, 0x2196F3, 0x4CAF50, 0xFF9800, 0x9C27B0, 0x607D8B, 0xF44336};
        int rgb = colours[Math.abs(n) % colours.length];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[65536];
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        out.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }
}
