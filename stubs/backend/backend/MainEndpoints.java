package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/** The backend stand-in's main-screen endpoints: banners, counts, welfare sign-in. */
public final class MainEndpoints {

    /** Each user's sign-in days. */
    public static class Store {
        public final Map<Integer, TreeSet<LocalDate>> signIns = new ConcurrentHashMap<>();

        public TreeSet<LocalDate> of(Backend.User u) {
            return signIns.computeIfAbsent(u.id, k -> new TreeSet<>());
        }
    }

    private MainEndpoints() {
    }

    static JsonObject page(JsonArray rows, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < rows.size() && page.size() < pageSize; i++) {
            page.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("page", page);
        o.addProperty("total", rows.size());
        return o;
    }

    static JsonArray main(Backend b, String key) {
        return b.data.getAsJsonObject("main").getAsJsonArray(key);
    }

    public static void register(final Backend b) {
        final Store store = new Store();
        b.state.put("main", store);
        b.onOpen("GET", "system/setting/carousel", c -> main(b, "carousel"));
        b.on("GET", "welfare/signIn/record", c -> {
            TreeSet<LocalDate> days = store.of(c.user);
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            List<JsonObject> list = new ArrayList<>();
            for (LocalDate d : days.subSet(monday, true, today, true)) {
                JsonObject o = new JsonObject();
                o.addProperty("date", d.toString());
                o.addProperty("dayOfWeek", d.getDayOfWeek().getValue() % 7);
                o.addProperty("type", 1);
                list.add(o);
            }
            int run = 0;
            for (LocalDate d = days.contains(today) ? today : today.minusDays(1); days.contains(d); d = d.minusDays(1)) {
                run++;
            }
            JsonObject o = new JsonObject();
            o.add("list", b.gson.toJsonTree(list));
            o.addProperty("signInDay", run);
            return o;
        });
        b.on("POST", "welfare/signIn/sign", c -> {
            if (c.user.isReal == 0) {
                throw new Backend.Fail("请先实名认证");
            }
            if (!store.of(c.user).add(LocalDate.now())) {
                throw new Backend.Fail("今日已签到");
            }
            return null;
        });
        // What the main screen also reads, where the owning area serves none.
        if (!b.has("GET", "work/order/worker/working")) {
            b.on("GET", "work/order/worker/working", c -> {
                WorkOrderEndpoints.Store orders = (WorkOrderEndpoints.Store) b.state.get("orders");
                for (WorkOrderEndpoints.Order o : orders.orders.values()) {
                    if (o.workerId == c.user.id && o.status >= 10 && o.status < 30) {
                        JsonObject r = new JsonObject();
                        r.addProperty("orderNo", o.orderNo);
                        r.addProperty("status", o.status);
                        return r;
                    }
                }
                return null;
            });
        }
        // The marquees read the other areas' stores: settled and published orders, open recruitments.
        b.onOpen("GET", "work/order/transaction", c -> page(orders(b, 30), c.qInt("pageNo", 1), c.qInt("pageSize", 10)));
        b.onOpen("GET", "work/order/release", c -> page(orders(b, 0), c.qInt("pageNo", 1), c.qInt("pageSize", 10)));
        if (!b.has("GET", "recruit/type/page")) {
            b.onOpen("GET", "recruit/type/page", c -> page(main(b, "recruitTypes"), c.qInt("pageNo", 1), c.qInt("pageSize", 10)));
        }
        b.onOpen("GET", "recruit/order/worker/page/simple", c -> {
            JsonArray rows = new JsonArray();
            RecruitEndpoints.Store recruits = (RecruitEndpoints.Store) b.state.get("recruit");
            for (RecruitEndpoints.Recruit r : recruits.recruits.values()) {
                if (r.status == 10 && r.areaId / 100 * 100 == c.qInt("cityId", 0)) {
                    rows.add(RecruitEndpoints.row(recruits, r, r.status));
                }
            }
            return page(rows, c.qInt("pageNo", 1), c.qInt("pageSize", 10));
        });
    }

    /** Orders in this status, newest first, named by the worker (settled) or the employer (published). */
    static JsonArray orders(Backend b, int status) {
        List<WorkOrderEndpoints.Order> all = new ArrayList<>(((WorkOrderEndpoints.Store) b.state.get("orders")).orders.values());
        JsonArray rows = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            WorkOrderEndpoints.Order o = all.get(i);
            if (o.status == status) {
                int id = status == 0 ? o.userId : o.workerId;
                JsonObject r = new JsonObject();
                for (Backend.User u : b.usersByPhone.values()) {
                    if (u.id == id) {
                        r.addProperty("nickName", u.nickName);
                    }
                }
                r.addProperty("typeName", WorkOrderEndpoints.typeName(b, o.typeId));
                rows.add(r);
            }
        }
        return rows;
    }
}
