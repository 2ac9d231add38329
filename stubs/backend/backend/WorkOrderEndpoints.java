package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.lbssearch.DistrictTable;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in's work and task order endpoints, complaints.
 * Order status: 0 published, 10 taken by a worker, 11 quoted, 12 quote agreed (to pay), 13 paid,
 * 20 working, 21 work finished, 30 settled, 40 cancelled. Each action checks the status it needs.
 * When one side acts, the other side's socket gets a frame {code, orderNo, orderType} with the
 * codes MainActivity dispatches. An instant order (type 0) goes at once to the nearest worker
 * taking orders within DISPATCH_METERS of it: it is matched to that worker, who gets it as a new
 * order (24101).
 */
public final class WorkOrderEndpoints {

    /** An order as the server keeps it. */
    public static final class Order {
        public String orderNo;
        public int userId;
        public int workerId;
        public int typeId;
        public int areaId;
        public int orderType;
        public int status;
        /** -1 none, 0 the worker asks to cancel, 1 agreed, 2 refused. */
        public int cancelStatus = -1;
        public String addr;
        public String descr;
        public String lat;
        public String lon;
        public long dateBegin;
        public long createTime;
        public long matchTime;
        public long payTime;
        public long finishTime;
        public List<String> image = new ArrayList<>();
        public double quotedPrice;
        public double actualPrice;
        public int spreadCount;
        /** Amounts the user has still to pay (the price, then a price difference). */
        public List<Double> waitingPay = new ArrayList<>();
        public String orderPayNo = "";
        public int isEvaluate;
        public int isComplain;
        public int scores;
        public String evaluateContent = "";
        public List<String> evaluateImage = new ArrayList<>();
        public List<JsonObject> complaints = new ArrayList<>();
    }

    /** A WeChat/Alipay payment: unpaid unless a test marks it paid. */
    public static final class ThirdPay {
        public String orderPayNo;
        public String orderNo;
        public String thirdId;
        public int type;
        public double amount;
        public boolean paid;
    }

    /** The area's store ({@code b.state.get("orders")}). */
    public static final class Store {
        public final Map<String, Order> orders = new LinkedHashMap<>();
        public final Map<String, ThirdPay> thirdPays = new HashMap<>();
        private int next = 1;

        public Order order(String orderNo) {
            return orders.get(orderNo);
        }

        /** A test's own call: the third-party payment went through. */
        public synchronized void markPaid(String orderPayNo) {
            thirdPays.get(orderPayNo).paid = true;
        }

        String nextNo(String prefix) {
            return prefix + System.currentTimeMillis() + (next++);
        }
    }

    /** How far from an instant order a working worker gets it. */
    static final double DISPATCH_METERS = 5000;

    private WorkOrderEndpoints() {
    }

    public static void register(final Backend b) {
        final Store s = new Store();
        b.state.put("orders", s);

        // ---- employer ----
        b.on("POST", "work/order/user/create", c -> {
            if (empty(c.b("addr"))) {
                throw new Backend.Fail("请填写详细地址");
            }
            Order o = new Order();
            o.orderNo = s.nextNo("W");
            o.userId = c.user.id;
            o.typeId = num(c.b("typeId"));
            o.areaId = num(c.b("areaId"));
            o.orderType = num(c.b("orderType"));
            o.addr = c.b("addr");
            o.descr = c.b("descr") == null ? "" : c.b("descr");
            o.lat = c.b("lat");
            o.lon = c.b("lon");
            o.createTime = System.currentTimeMillis();
            o.dateBegin = empty(c.b("begin")) ? o.createTime : Long.parseLong(c.b("begin"));
            if (o.orderType == 1 && o.dateBegin < o.createTime - 60000) {
                throw new Backend.Fail("预约时间已过");
            }
            if (c.body.has("image") && c.body.get("image").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("image")) {
                    o.image.add(e.getAsString());
                }
            }
            s.orders.put(o.orderNo, o);
            LatLng at = point(o.lat, o.lon);
            Backend.User nearest = null;
            double best = DISPATCH_METERS;
            for (Backend.User w : b.usersByPhone.values()) {
                LatLng wp = point(w.lat, w.lon);
                double d = at == null || wp == null ? Double.MAX_VALUE : DistrictTable.distance(at, wp);
                if (o.orderType == 0 && w.working && w.id != o.userId && d <= best) {
                    best = d;
                    nearest = w;
                }
            }
            if (nearest != null) {
                // The app turns its take-order switch off when a new order reaches it.
                nearest.working = false;
                o.workerId = nearest.id;
                o.status = 10;
                o.matchTime = System.currentTimeMillis();
                tell(b, o, o.userId, 24118);
                tell(b, o, o.workerId, 24101);
            }
            return o.orderNo;
        });
        b.on("POST", "work/order/user/info", c -> userInfo(b, own(s, c)));
        b.on("POST", "work/order/user/price/status", c -> {
            Order o = own(s, c);
            need(o, 11);
            if (num(c.b("status")) == 1) {
                o.status = 12;
                o.waitingPay.add(o.quotedPrice);
                tell(b, o, o.workerId, 24105);
            } else {
                o.status = 10;
                o.quotedPrice = 0;
                tell(b, o, o.workerId, 24105);
            }
            return null;
        });
        b.on("POST", "work/order/user/wallet/pay", c -> {
            Order o = own(s, c);
            double amount = dueNow(o);
            if (empty(c.user.tradePassword)) {
                throw new Backend.Fail("请先设置支付密码");
            }
            if (!c.user.tradePassword.equals(c.b("password"))) {
                throw new Backend.Fail("支付密码错误");
            }
            if (c.user.balance < amount) {
                throw new Backend.Fail("余额不足");
            }
            c.user.balance -= amount;
            paid(b, s, o, amount);
            return null;
        });
        b.on("POST", "work/order/user/third/pay", c -> {
            Order o = own(s, c);
            ThirdPay p = new ThirdPay();
            p.orderNo = o.orderNo;
            p.amount = dueNow(o);
            p.type = num(c.b("type"));
            p.orderPayNo = s.nextNo("P");
            p.thirdId = s.nextNo("T");
            s.thirdPays.put(p.orderPayNo, p);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderPayNo", p.orderPayNo);
            info.put("thirdId", p.thirdId);
            if ("A01".equals(c.b("thirdPayModel"))) {
                // payInfo is a link to this server's alipay page, whereas Alipay's app payment
                // takes a signed order string as its payInfo.
                info.put("payInfo", b.baseUrl() + "alipay?orderPayNo=" + p.orderPayNo);
            } else {
                JsonObject req = new JsonObject();
                req.addProperty("appId", "");
                req.addProperty("package", "prepay_id=" + p.orderPayNo);
                req.addProperty("nonceStr", p.thirdId);
                req.addProperty("timeStamp", Long.toString(System.currentTimeMillis() / 1000));
                // appId and paySign are left empty here, whereas WeChat Pay fills appId with the
                // registered app's id and paySign with a signature over the payment fields.
                req.addProperty("paySign", "");
                info.put("payInfo", req.toString());
            }
            return info;
        });
        // The Alipay page that payInfo names: it shows the payment, which stays unpaid here.
        b.onRaw("GET", "alipay", request -> {
            ThirdPay p = s.thirdPays.get(request.getRequestUrl().queryParameter("orderPayNo"));
            if (p == null) {
                return new MockResponse().setResponseCode(404);
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h3>支付宝</h3><p>订单 " + p.orderNo + "</p><p>应付 ¥"
                            + String.format("%.2f", p.amount) + "</p><p>" + (p.paid ? "已支付" : "未支付") + "</p></body></html>");
        });
        b.on("GET", "work/order/user/pay/status", c -> {
            ThirdPay p = s.thirdPays.get(c.q("orderPayNo"));
            if (p == null || !p.thirdId.equals(c.q("thirdId"))) {
                throw new Backend.Fail("支付单不存在");
            }
            if (!p.paid) {
                throw new Backend.Fail("未支付");
            }
            Order o = s.order(p.orderNo);
            if (!o.waitingPay.isEmpty() && (o.status == 12 || o.status == 13 || o.status == 20)) {
                paid(b, s, o, p.amount);
            }
            return null;
        });
        b.on("POST", "work/order/user/finish", c -> {
            Order o = own(s, c);
            need(o, 21);
            o.status = 30;
            o.finishTime = System.currentTimeMillis();
            Backend.User worker = byId(b, o.workerId);
            if (worker != null) {
                worker.balance += o.actualPrice;
            }
            tell(b, o, o.workerId, 24109);
            return null;
        });
        b.on("POST", "work/order/user/cancel", c -> {
            Order o = own(s, c);
            if (o.status >= 21) {
                throw new Backend.Fail("订单当前状态不能取消");
            }
            if (o.status == 20) {
                // Cancelling once work has begun costs the penalty the app announces (50), paid to the worker.
                double penalty = Math.min(50, o.actualPrice);
                o.actualPrice -= penalty;
                Backend.User worker = byId(b, o.workerId);
                if (worker != null) {
                    worker.balance += penalty;
                }
            }
            refund(b, o);
            o.status = 40;
            tell(b, o, o.workerId, 24102);
            return null;
        });
        b.on("POST", "work/order/user/replace", c -> {
            Order o = own(s, c);
            if (o.status < 10 || o.status >= 13) {
                throw new Backend.Fail("订单当前状态不能换人");
            }
            int old = o.workerId;
            o.workerId = 0;
            o.status = 0;
            o.quotedPrice = 0;
            o.waitingPay.clear();
            tell(b, o, old, 24104);
            return null;
        });
        b.on("POST", "work/order/user/cancel/audit", c -> {
            Order o = own(s, c);
            if (o.cancelStatus != 0) {
                throw new Backend.Fail("没有待处理的取消申请");
            }
            if (num(c.b("agree")) == 1) {
                o.cancelStatus = 1;
                refund(b, o);
                o.status = 40;
                tell(b, o, o.workerId, 24114);
            } else {
                o.cancelStatus = 2;
                tell(b, o, o.workerId, 24113);
            }
            return null;
        });
        b.on("POST", "work/order/user/urge", c -> {
            Order o = own(s, c);
            if (o.status < 10 || o.status >= 21) {
                throw new Backend.Fail("订单当前状态不能催促");
            }
            tell(b, o, o.workerId, 24105);
            return null;
        });
        b.on("POST", "work/order/user/evaluate", c -> {
            Order o = own(s, c);
            need(o, 30);
            if (o.isEvaluate == 1) {
                throw new Backend.Fail("该订单已评价");
            }
            o.isEvaluate = 1;
            o.scores = num(c.b("scores"));
            o.evaluateContent = c.b("content") == null ? "" : c.b("content");
            if (c.body.has("image") && c.body.get("image").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("image")) {
                    o.evaluateImage.add(e.getAsString());
                }
            }
            return null;
        });
        b.on("POST", "work/order/user/finish/info", c -> {
            Order o = own(s, c);
            need(o, 30);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("actualPay", o.actualPrice);
            m.put("totalFee", Double.toString(o.actualPrice));
            m.put("payTime", Long.toString(o.payTime));
            m.put("finishTime", Long.toString(o.finishTime));
            m.put("orderNo", o.orderNo);
            m.put("orderPayNo", o.orderPayNo);
            return m;
        });
        b.on("GET", "system/complaint/list", c -> b.data.get("complaintTags"));
        b.on("POST", "order/complaint/create", c -> {
            Order o = own(s, c);
            if (o.status < 13) {
                throw new Backend.Fail("订单当前状态不能投诉");
            }
            if (!c.body.has("tagId") || c.body.getAsJsonArray("tagId").size() == 0) {
                throw new Backend.Fail("请选择投诉原因");
            }
            o.complaints.add(c.body);
            o.isComplain = 1;
            return null;
        });
        b.on("POST", "order/complaint/cancel", c -> {
            Order o = own(s, c);
            if (o.isComplain != 1) {
                throw new Backend.Fail("没有可撤销的投诉");
            }
            o.isComplain = 0;
            return null;
        });

        // ---- worker ----
        // Published orders of the asked type near the asked point, nearest first, never the caller's own.
        b.on("GET", "work/order/private/near", c -> {
            LatLng at = point(c.q("lat"), c.q("lon"));
            if (at == null) {
                throw new Backend.Fail("定位失败");
            }
            List<Order> near = new ArrayList<>();
            for (Order o : s.orders.values()) {
                LatLng p = point(o.lat, o.lon);
                if (o.status == 0 && o.orderType == c.qInt("orderType", 0) && o.userId != c.user.id
                        && p != null && DistrictTable.distance(at, p) <= c.qInt("distance", 0)) {
                    near.add(o);
                }
            }
            near.sort(Comparator.comparingDouble(o -> DistrictTable.distance(at, point(o.lat, o.lon))));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : near.subList(0, Math.min(near.size(), c.qInt("count", 0)))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("lat", o.lat);
                r.put("lon", o.lon);
                r.put("title", typeName(b, o.typeId));
                rows.add(r);
            }
            return rows;
        });
        b.on("GET", "work/order/page", c -> {
            List<Order> open = new ArrayList<>();
            for (Order o : s.orders.values()) {
                if (o.orderType == 1 && o.status == 0 && o.userId != c.user.id
                        && (c.qInt("areaId", 0) == 0 || o.areaId == c.qInt("areaId", 0))
                        && (c.qInt("workId", 0) == 0 || o.typeId == c.qInt("workId", 0))) {
                    open.add(o);
                }
            }
            return page(b, open, c);
        });
        b.on("POST", "work/order/info", c -> {
            Order o = s.order(c.q("orderNo"));
            if (o == null) {
                throw new Backend.Fail("订单不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("typeName", typeName(b, o.typeId));
            place(m, o);
            m.put("orderNo", o.orderNo);
            m.put("descr", o.descr);
            m.put("lat", o.lat);
            m.put("lon", o.lon);
            m.put("dateBegin", Long.toString(o.dateBegin));
            m.put("createTime", Long.toString(o.createTime));
            m.put("image", o.image);
            return m;
        });
        b.on("POST", "work/order/worker/apply", c -> {
            Order o = s.order(c.b("orderNo"));
            if (o == null) {
                throw new Backend.Fail("订单不存在");
            }
            if (o.userId == c.user.id) {
                throw new Backend.Fail("不能接自己发布的订单");
            }
            if (o.status != 0) {
                throw new Backend.Fail("该订单已被接");
            }
            o.workerId = c.user.id;
            o.status = 10;
            o.matchTime = System.currentTimeMillis();
            tell(b, o, o.userId, 24118);
            return null;
        });
        b.on("GET", "work/order/worker/page", c -> {
            int status = c.qInt("status", 0);
            List<Order> mine = new ArrayList<>();
            for (Order o : s.orders.values()) {
                boolean in = status == 0 || (status == 10 && o.status >= 10 && o.status < 30)
                        || (status == 20 && o.status == 30) || (status == 30 && o.status == 40)
                        || (status == 40 && o.status == 30 && o.isEvaluate == 0);
                if (o.workerId == c.user.id && in
                        && o.orderType == c.qInt("type", 0)) {
                    mine.add(o);
                }
            }
            return page(b, mine, c);
        });
        b.on("POST", "work/order/worker/info", c -> workerInfo(b, worked(s, c)));
        b.on("POST", "work/order/worker/price", c -> {
            Order o = worked(s, c);
            if (o.status != 10 && o.status != 11) {
                throw new Backend.Fail("订单当前状态不能报价");
            }
            double price = c.body.has("price") ? c.body.get("price").getAsDouble() : 0;
            if (price <= 0) {
                throw new Backend.Fail("请输入报价");
            }
            o.quotedPrice = price;
            o.status = 11;
            tell(b, o, o.userId, 24103);
            return null;
        });
        b.on("POST", "work/order/worker/spread", c -> {
            Order o = worked(s, c);
            if (o.status != 13 && o.status != 20) {
                throw new Backend.Fail("订单当前状态不能补差价");
            }
            if (o.spreadCount > 0) {
                throw new Backend.Fail("只能补一次差价");
            }
            double price = c.body.has("price") ? c.body.get("price").getAsDouble() : 0;
            if (price <= 0) {
                throw new Backend.Fail("请输入差价");
            }
            o.spreadCount = 1;
            o.waitingPay.add(price);
            tell(b, o, o.userId, 24111);
            return null;
        });
        b.on("POST", "work/order/worker/start", c -> {
            Order o = worked(s, c);
            need(o, 13);
            Backend.User user = byId(b, o.userId);
            String phone = user == null ? "" : user.phone;
            if (c.b("code") == null || !phone.endsWith(c.b("code")) || c.b("code").length() < 4) {
                throw new Backend.Fail("验证码错误");
            }
            o.status = 20;
            tell(b, o, o.userId, 24107);
            return null;
        });
        b.on("POST", "work/order/worker/finish", c -> {
            Order o = worked(s, c);
            need(o, 20);
            if (!o.waitingPay.isEmpty()) {
                throw new Backend.Fail("对方尚未支付差价");
            }
            o.status = 21;
            tell(b, o, o.userId, 24108);
            return null;
        });
        b.on("POST", "work/order/worker/cancel", c -> {
            Order o = worked(s, c);
            if (o.status >= 20) {
                throw new Backend.Fail("订单当前状态不能取消");
            }
            if (o.status < 12 || num(c.b("type")) == 1) {
                refund(b, o);
                o.status = 40;
                tell(b, o, o.userId, 24112);
            } else {
                o.cancelStatus = 0;
                tell(b, o, o.userId, 24111);
            }
            return null;
        });
        b.on("POST", "work/order/worker/urge", c -> {
            Order o = worked(s, c);
            if (o.status < 11 || o.status >= 30) {
                throw new Backend.Fail("订单当前状态不能提醒");
            }
            tell(b, o, o.userId, 24111);
            return null;
        });
        b.on("POST", "work/order/worker/finish/info", c -> {
            Order o = worked(s, c);
            need(o, 30);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("finishTime", o.finishTime);
            m.put("income", o.actualPrice);
            m.put("orderNo", o.orderNo);
            m.put("orderPayNo", o.orderPayNo);
            m.put("payTime", o.payTime);
            m.put("totalFee", o.actualPrice);
            return m;
        });

        // Another area's endpoint, served here only when that area doesn't.
        if (!b.has("GET", "wallet/info")) {
            b.on("GET", "wallet/info", c -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("fee", c.user.balance);
                m.put("allowWithdraw", c.user.balance);
                return m;
            });
        }
    }

    private static Order own(Store s, Backend.Call c) throws Backend.Fail {
        Order o = s.order(c.b("orderNo"));
        if (o == null || o.userId != c.user.id) {
            throw new Backend.Fail("订单不存在");
        }
        return o;
    }

    private static Order worked(Store s, Backend.Call c) throws Backend.Fail {
        Order o = s.order(c.b("orderNo"));
        if (o == null || o.workerId != c.user.id) {
            throw new Backend.Fail("订单不存在");
        }
        return o;
    }

    private static void need(Order o, int status) throws Backend.Fail {
        if (o.status != status) {
            throw new Backend.Fail("订单状态已变化");
        }
    }

    /** What the user has to pay now: the quoted price at 12, a price difference at 13/20. */
    private static double dueNow(Order o) throws Backend.Fail {
        if (o.waitingPay.isEmpty() || (o.status != 12 && o.status != 13 && o.status != 20)) {
            throw new Backend.Fail("没有待支付的金额");
        }
        return o.waitingPay.get(0);
    }

    private static void paid(Backend b, Store s, Order o, double amount) {
        o.waitingPay.remove(0);
        o.actualPrice += amount;
        o.payTime = System.currentTimeMillis();
        o.orderPayNo = s.nextNo("P");
        if (o.status == 12) {
            o.status = 13;
        }
        tell(b, o, o.workerId, 24105);
    }

    private static void refund(Backend b, Order o) {
        Backend.User user = byId(b, o.userId);
        if (user != null) {
            user.balance += o.actualPrice;
        }
        o.actualPrice = 0;
        o.waitingPay.clear();
    }

    private static void tell(Backend b, Order o, int userId, int code) {
        if (userId == 0) {
            return;
        }
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("code", code);
        frame.put("orderNo", o.orderNo);
        frame.put("orderType", o.orderType);
        b.push(userId, frame);
    }

    private static Backend.User byId(Backend b, int id) {
        for (Backend.User u : b.usersByPhone.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> userInfo(Backend b, Order o) {
        Map<String, Object> m = common(b, o);
        Backend.User worker = byId(b, o.workerId);
        m.put("workTypeId", o.typeId);
        m.put("phone", worker == null ? "" : worker.phone);
        m.put("workerName", worker == null ? "" : worker.nickName);
        m.put("workerAvatar", worker == null ? "" : worker.avatar);
        m.put("dateBegin", Long.toString(o.dateBegin));
        m.put("createTime", Long.toString(o.createTime));
        m.put("type", o.orderType);
        m.put("cancelStatus", o.cancelStatus);
        List<Map<String, Object>> due = new ArrayList<>();
        for (Double d : o.waitingPay) {
            Map<String, Object> w = new HashMap<>();
            w.put("totalPay", d);
            due.add(w);
        }
        m.put("waitingPay", due);
        return m;
    }

    private static Map<String, Object> workerInfo(Backend b, Order o) {
        Map<String, Object> m = common(b, o);
        Backend.User user = byId(b, o.userId);
        m.put("name", user == null ? "" : user.nickName);
        m.put("nickName", user == null ? "" : user.nickName);
        m.put("avatar", user == null ? "" : user.avatar);
        m.put("phone", user == null ? "" : user.phone);
        m.put("typeName", typeName(b, o.typeId));
        m.put("createTime", o.createTime);
        m.put("dateBegin", o.dateBegin);
        m.put("orderPrice", o.quotedPrice);
        m.put("priceSpread", o.spreadCount > 0 ? o.actualPrice - o.quotedPrice : 0);
        m.put("spreadCount", o.spreadCount);
        m.put("scores", o.scores);
        m.put("evaluateContent", o.evaluateContent);
        m.put("evaluateImage", o.evaluateImage);
        return m;
    }

    private static Map<String, Object> common(Backend b, Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNo", o.orderNo);
        m.put("lat", o.lat);
        m.put("lon", o.lon);
        place(m, o);
        m.put("addr", o.addr);
        m.put("descr", o.descr);
        m.put("workType", typeName(b, o.typeId));
        m.put("status", o.status);
        m.put("isEvaluate", o.isEvaluate);
        m.put("isComplain", o.isComplain);
        m.put("quotedPrice", o.quotedPrice);
        m.put("actualPrice", o.actualPrice);
        m.put("image", o.image);
        return m;
    }

    /** A page that fits both TaskOrderModel and HisOrderModel rows. */
    private static Map<String, Object> page(Backend b, List<Order> all, Backend.Call c) {
        int size = c.qInt("pageSize", 10);
        int from = (c.qInt("pageNo", 1) - 1) * size;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            Order o = all.get(i);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("orderNo", o.orderNo);
            r.put("typeName", typeName(b, o.typeId));
            r.put("typeImage", "");
            r.put("status", o.status);
            r.put("dateBegin", o.dateBegin);
            r.put("matchTime", o.matchTime);
            r.put("gmtCreate", Long.toString(o.createTime));
            double price = o.actualPrice > 0 ? o.actualPrice : o.quotedPrice;
            r.put("price", price == Math.rint(price) ? (Object) (long) price : price);
            r.put("isEvaluate", o.isEvaluate);
            r.put("evaluateScores", o.scores);
            rows.add(r);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", rows);
        m.put("total", all.size());
        return m;
    }

    /** The work type's name from the reference data's work types (a tree of {id, name, child}). */
    static String typeName(Backend b, int typeId) {
        JsonElement types = b.data.get("workTypes");
        String n = types == null ? null : find(types, Integer.toString(typeId));
        return n == null ? "" : n;
    }

    private static String find(JsonElement e, String id) {
        if (e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                String n = find(x, id);
                if (n != null) {
                    return n;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.has("name") && id.equals(o.get("id").getAsString())) {
                return o.get("name").getAsString();
            }
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                String n = find(x.getValue(), id);
                if (n != null) {
                    return n;
                }
            }
        }
        return null;
    }

    /** The position, or null where it is missing or not a number. */
    static LatLng point(String lat, String lon) {
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The order's city and area: the district nearest its position. */
    private static void place(Map<String, Object> m, Order o) {
        LatLng p = point(o.lat, o.lon);
        DistrictTable.District d = p == null ? null : DistrictTable.nearest(p);
        m.put("city", d == null ? "" : d.city);
        m.put("area", d == null ? "" : d.district);
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static int num(String v) {
        return empty(v) ? 0 : (int) Double.parseDouble(v);
    }
}
