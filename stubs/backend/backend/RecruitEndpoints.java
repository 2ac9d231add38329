package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's recruitment endpoints. An employer publishes a recruitment (status 10
 * recruiting, 20 full, 40 cancelled); a worker who starts matching is paired with an open
 * recruitment of one of the chosen types that pays at least the asked salary, which makes an
 * application (status 0 waiting, 10 accepted, 20 refused, 30 closed by the employer, 40 cancelled
 * by the worker) and pushes 24300 to the worker's socket; the employer's answers push 24301/24302,
 * a cancelled recruitment 24303.
 */
public final class RecruitEndpoints {

    public static class Recruit {
        public String recruitNo;
        public Backend.User employer;
        public int typeId;
        public String typeName;
        public int num;
        public double salary;
        public int gender;
        public int ageLow;
        public int ageHigh;
        public String lat;
        public String lon;
        public String addr;
        public int areaId;
        public int status = 10;
        public String gmtCreate;
    }

    public static class Apply {
        public String applyNo;
        public Recruit recruit;
        public Backend.User worker;
        public int status;
    }

    /** A worker waiting for a recruitment. */
    public static class Match {
        public Backend.User worker;
        public List<Integer> typeIds = new ArrayList<>();
        public int salaryLow;
    }

    public static class Store {
        public final Map<String, Recruit> recruits = new LinkedHashMap<>();
        public final Map<String, Apply> applies = new LinkedHashMap<>();
        public final Map<Integer, Match> matching = new LinkedHashMap<>();
        int seq;

        public List<Apply> appliesOf(Recruit r) {
            List<Apply> list = new ArrayList<>();
            for (Apply a : applies.values()) {
                if (a.recruit == r) {
                    list.add(a);
                }
            }
            return list;
        }
    }

    private RecruitEndpoints() {
    }

    public static void register(final Backend b) {
        final Store s = new Store();
        b.state.put("recruit", s);

        b.onOpen("GET", "recruit/type/list", c -> {
            JsonObject groups = b.data.getAsJsonObject("recruitJobTypes");
            String typeId = c.q("typeId");
            if (typeId != null && groups.has(typeId)) {
                return groups.get(typeId);
            }
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonElement> e : groups.entrySet()) {
                all.addAll(e.getValue().getAsJsonArray());
            }
            return all;
        });

        b.on("POST", "recruit/order/user/create", c -> {
            real(c);
            String typeName = typeName(b, c.body.get("typeId").getAsInt());
            if (typeName == null) {
                throw new Backend.Fail("工种不存在");
            }
            if (num(c, "num") < 1 || num(c, "salary") <= 0 || c.b("addr") == null || c.b("lat") == null) {
                throw new Backend.Fail("招聘信息不完整");
            }
            Recruit r = new Recruit();
            r.recruitNo = "ru" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++s.seq);
            r.employer = c.user;
            r.typeId = c.body.get("typeId").getAsInt();
            r.typeName = typeName;
            r.num = (int) num(c, "num");
            r.salary = num(c, "salary");
            r.gender = (int) num(c, "gender");
            r.ageLow = (int) num(c, "ageLow");
            r.ageHigh = (int) num(c, "ageHigh");
            r.lat = c.b("lat");
            r.lon = c.b("lon");
            r.addr = c.b("addr");
            r.areaId = (int) num(c, "areaId");
            r.gmtCreate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            s.recruits.put(r.recruitNo, r);
            for (Match m : new ArrayList<>(s.matching.values())) {
                pair(b, s, m);
            }
            return r.recruitNo;
        });

        b.on("GET", "recruit/order/user/info", c -> {
            Recruit r = s.recruits.get(c.q("recruitNo"));
            if (r == null || r.employer != c.user) {
                throw new Backend.Fail("招聘不存在");
            }
            return detail(s, r, null);
        });

        b.on("POST", "recruit/order/user/cancel", c -> {
            Recruit r = s.recruits.get(c.b("recruitNo"));
            if (r == null || r.employer != c.user) {
                throw new Backend.Fail("招聘不存在");
            }
            if (r.status != 10 && r.status != 20) {
                throw new Backend.Fail("该招聘无法取消");
            }
            r.status = 40;
            for (Apply a : s.appliesOf(r)) {
                if (a.status == 0) {
                    a.status = 30;
                    notify(b, a, 24303);
                }
            }
            return null;
        });

        b.on("GET", "recruit/order/user/page", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Recruit r : s.recruits.values()) {
                if (r.employer == c.user && (c.qInt("status", 0) == 0 || r.status == c.qInt("status", 0))) {
                    rows.add(row(s, r, r.status));
                }
            }
            return WalletEndpoints.pageOf(WalletEndpoints.page(rows, c), b);
        });

        b.on("GET", "recruit/apply/user/page", c -> {
            Recruit r = s.recruits.get(c.q("recruitNo"));
            if (r == null || r.employer != c.user) {
                throw new Backend.Fail("招聘不存在");
            }
            // The applicant screen's tabs: 1 waiting, 2 accepted, 3 refused.
            int tab = c.qInt("status", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (Apply a : s.appliesOf(r)) {
                if (tab == 1 ? a.status == 0 : tab == 2 ? a.status == 10 : a.status == 20 || a.status == 30) {
                    JsonObject o = new JsonObject();
                    o.addProperty("applyNo", a.applyNo);
                    o.addProperty("phone", a.worker.phone);
                    o.addProperty("name", a.worker.nickName);
                    o.addProperty("avatar", a.worker.avatar);
                    o.addProperty("status", a.status);
                    rows.add(o);
                }
            }
            return WalletEndpoints.pageOf(WalletEndpoints.page(rows, c), b);
        });

        b.on("POST", "recruit/apply/user/status", c -> {
            Apply a = s.applies.get(c.b("applyNo"));
            if (a == null || a.recruit.employer != c.user) {
                throw new Backend.Fail("报名不存在");
            }
            int status = (int) num(c, "status");
            if (a.status != 0 || (status != 10 && status != 20)) {
                throw new Backend.Fail("该报名已处理");
            }
            if (status == 10 && enrolled(s, a.recruit) >= a.recruit.num) {
                throw new Backend.Fail("招聘人数已满");
            }
            a.status = status;
            notify(b, a, status == 10 ? 24301 : 24302);
            if (enrolled(s, a.recruit) >= a.recruit.num) {
                a.recruit.status = 20;
            }
            return null;
        });

        b.on("POST", "recruit/order/worker/start", c -> {
            real(c);
            Apply current = processing(s, c.user);
            if (current != null) {
                // The matching screen takes a message holding a recruit number to that recruit.
                throw new Backend.Fail(current.recruit.recruitNo);
            }
            JsonElement types = c.body.get("typeId");
            if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
                throw new Backend.Fail("请选择工种");
            }
            Match m = new Match();
            m.worker = c.user;
            for (JsonElement e : types.getAsJsonArray()) {
                m.typeIds.add(e.getAsInt());
            }
            m.salaryLow = (int) num(c, "salaryLow");
            s.matching.put(c.user.id, m);
            pair(b, s, m);
            return null;
        });

        b.on("POST", "recruit/order/worker/stop", c -> {
            if (s.matching.remove(c.user.id) == null) {
                throw new Backend.Fail("未在匹配中");
            }
            return null;
        });

        b.on("GET", "recruit/order/worker/processing", c -> {
            Apply a = processing(s, c.user);
            return a == null ? null : detail(s, a.recruit, a);
        });

        b.on("GET", "recruit/order/worker/info", c -> {
            Apply mine = null;
            for (Apply a : s.applies.values()) {
                if (a.worker == c.user && a.recruit.recruitNo.equals(c.q("recruitNo"))) {
                    mine = a;
                }
            }
            if (mine == null) {
                throw new Backend.Fail("订单不存在");
            }
            return detail(s, mine.recruit, mine);
        });

        b.onOpen("GET", "recruit/order/worker/info/public", c -> {
            Recruit r = s.recruits.get(c.q("recruitNo"));
            if (r == null || r.status == 40) {
                throw new Backend.Fail("招聘不存在");
            }
            JsonObject o = detail(s, r, null);
            o.remove("phone");
            return o;
        });

        b.on("GET", "recruit/order/worker/page", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Apply a : s.applies.values()) {
                if (a.worker == c.user && (c.qInt("status", 0) == 0 || a.status == c.qInt("status", 0))) {
                    rows.add(0, row(s, a.recruit, a.status));
                }
            }
            return WalletEndpoints.pageOf(WalletEndpoints.page(rows, c), b);
        });

        b.on("POST", "recruit/apply/worker/cancel", c -> {
            Apply a = s.applies.get(c.b("applyNo"));
            if (a == null || a.worker != c.user) {
                throw new Backend.Fail("报名不存在");
            }
            if (a.status != 0) {
                throw new Backend.Fail("该报名无法取消");
            }
            a.status = 40;
            return null;
        });
    }

    private static void real(Backend.Call c) throws Backend.Fail {
        if (c.user.isReal == 0) {
            throw new Backend.Fail("请先实名认证");
        }
    }

    private static double num(Backend.Call c, String key) {
        JsonElement e = c.body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String typeName(Backend b, int typeId) {
        for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("recruitJobTypes").entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                if (t.getAsJsonObject().get("id").getAsInt() == typeId) {
                    return t.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return null;
    }

    private static int enrolled(Store s, Recruit r) {
        int n = 0;
        for (Apply a : s.appliesOf(r)) {
            n += a.status == 10 ? 1 : 0;
        }
        return n;
    }

    /** The worker's application still waiting for the employer's answer. */
    private static Apply processing(Store s, Backend.User worker) {
        for (Apply a : s.applies.values()) {
            if (a.worker == worker && a.status == 0 && a.recruit.status != 40) {
                return a;
            }
        }
        return null;
    }

    /** Pairs a waiting worker with the first open recruitment that fits, then tells the worker. */
    private static void pair(Backend b, Store s, Match m) {
        outer:
        for (Recruit r : s.recruits.values()) {
            if (r.status != 10 || r.employer == m.worker || !m.typeIds.contains(r.typeId) || r.salary < m.salaryLow) {
                continue;
            }
            for (Apply a : s.appliesOf(r)) {
                if (a.worker == m.worker) {
                    continue outer;
                }
            }
            Apply a = new Apply();
            a.applyNo = "ap" + r.recruitNo.substring(2) + String.format("%03d", s.applies.size() + 1);
            a.recruit = r;
            a.worker = m.worker;
            s.applies.put(a.applyNo, a);
            s.matching.remove(m.worker.id);
            JsonObject frame = new JsonObject();
            frame.addProperty("code", 24300);
            frame.addProperty("orderType", 2);
            frame.addProperty("orderNo", r.recruitNo);
            b.push(m.worker.id, frame);
            return;
        }
    }

    private static void notify(Backend b, Apply a, int code) {
        JsonObject frame = new JsonObject();
        frame.addProperty("code", code);
        frame.addProperty("orderNo", a.recruit.recruitNo);
        b.push(a.worker.id, frame);
    }

    private static JsonObject detail(Store s, Recruit r, Apply a) {
        int applied = 0;
        for (Apply x : s.appliesOf(r)) {
            applied += x.status == 40 ? 0 : 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("recruitNo", r.recruitNo);
        o.addProperty("recruitNum", r.num);
        o.addProperty("recruitEnroll", enrolled(s, r));
        o.addProperty("recruitApply", applied);
        o.addProperty("recruitStatus", r.status);
        o.addProperty("phone", r.employer.phone);
        o.addProperty("typeId", r.typeId);
        o.addProperty("typeName", r.typeName);
        o.addProperty("detailSalary", r.salary);
        o.addProperty("detailGender", r.gender);
        o.addProperty("detailAgeLow", r.ageLow);
        o.addProperty("detailAgeHigh", r.ageHigh);
        o.addProperty("workLat", r.lat);
        o.addProperty("workLon", r.lon);
        o.addProperty("workAddr", r.addr);
        o.addProperty("workAreaId", r.areaId);
        o.addProperty("workCityId", r.areaId / 100 * 100);
        o.addProperty("workProvinceId", r.areaId / 10000 * 10000);
        o.addProperty("userId", String.valueOf(r.employer.id));
        o.addProperty("gmtCreate", r.gmtCreate);
        if (a != null) {
            o.addProperty("applyNo", a.applyNo);
            o.addProperty("applyStatus", a.status);
        }
        return o;
    }

    static JsonObject row(Store s, Recruit r, int workerStatus) {
        JsonObject o = new JsonObject();
        o.addProperty("recruitNo", r.recruitNo);
        o.addProperty("typeName", r.typeName);
        o.addProperty("workAreaId", r.areaId);
        o.addProperty("addr", r.addr);
        o.addProperty("num", r.num);
        o.addProperty("salary", (int) r.salary);
        o.addProperty("gender", r.gender);
        o.addProperty("ageLow", r.ageLow);
        o.addProperty("ageHigh", r.ageHigh);
        o.addProperty("status", r.status);
        o.addProperty("apply", s.appliesOf(r).size());
        o.addProperty("enroll", enrolled(s, r));
        o.addProperty("workerStatus", workerStatus);
        return o;
    }
}
