package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's wallet endpoints: balance, bills, bank cards, withdrawals, recharges. */
public final class WalletEndpoints {

    /** Bill types: up to 3 is money in (the app shows "+"), above 3 money out ("-"). */
    public static final int BILL_ORDER_INCOME = 1, BILL_RECHARGE = 2, BILL_REWARD = 3, BILL_WITHDRAW = 4, BILL_PAY = 5;

    /** A bill row, in the shape of the app's BillModel. */
    public static class Bill {
        public String billNo;
        public double fee;
        public int type;
        public String orderNo;
        public long time;
        public String remark;
        transient int userId;
    }

    /** A bound card, in the shape of the app's BankModel (bankNumber holds the last four digits). */
    public static class Card {
        public String bankId;
        public String bankName;
        public String bankNumber;
        transient String cardNo;
        transient int userId;
    }

    public static class Withdrawal {
        public String withdrawNo;
        public int userId;
        public String bankId;
        public double amount;
        public double charge;
        public String status = "processing";
    }

    public static class Recharge {
        public String rechargeNo;
        public String thirdId;
        public String thirdPayModel;
        public double fee;
        public int userId;
        public boolean paid;
    }

    /** The wallet area's state: b.state.get("wallet"). */
    public static class Store {
        public final List<Bill> bills = new ArrayList<>();
        public final Map<String, Card> cards = new LinkedHashMap<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final Map<String, Recharge> recharges = new LinkedHashMap<>();
        private int seq = 1000;

        String next(String prefix) {
            return prefix + System.currentTimeMillis() + (++seq);
        }

        /** Books money in (type ≤ 3) or out (type > 3) on the user's balance, with its bill. */
        public synchronized Bill addBill(Backend.User u, int type, double fee, String remark, String orderNo) {
            u.balance = Math.round((u.balance + (type > 3 ? -fee : fee)) * 100) / 100.0;
            Bill bill = new Bill();
            bill.billNo = next("B");
            bill.userId = u.id;
            bill.type = type;
            bill.fee = fee;
            bill.remark = remark;
            bill.orderNo = orderNo;
            bill.time = System.currentTimeMillis();
            bills.add(bill);
            return bill;
        }

        /** What the payment service's notice does (a test's own call only): the recharge is paid and credited. */
        public synchronized void markPaid(Backend b, String rechargeNo) {
            Recharge r = recharges.get(rechargeNo);
            if (r != null && !r.paid) {
                r.paid = true;
                for (Backend.User u : b.usersByPhone.values()) {
                    if (u.id == r.userId) {
                        addBill(u, BILL_RECHARGE, r.fee, "充值", null);
                    }
                }
            }
        }
    }

    private WalletEndpoints() {
    }

    static <T> List<T> page(List<T> all, Backend.Call c) {
        int size = c.qInt("pageSize", 10), from = (c.qInt("pageNo", 1) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + size, all.size())));
    }

    static JsonObject pageOf(List<?> rows, Backend b) {
        JsonObject o = new JsonObject();
        o.add("page", b.gson.toJsonTree(rows));
        return o;
    }

    static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    static Card card(Store s, Backend.Call c, String id) throws Backend.Fail {
        Card card = id == null ? null : s.cards.get(id);
        if (card == null || card.userId != c.user.id) {
            throw new Backend.Fail("银行卡不存在");
        }
        return card;
    }

    public static void register(final Backend b) {
        final Store s = new Store();
        b.state.put("wallet", s);

        b.on("GET", "wallet/info", c -> {
            double in = 0, out = 0;
            for (Bill bill : s.bills) {
                if (bill.userId == c.user.id) {
                    if (bill.type > 3) out += bill.fee; else in += bill.fee;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("fee", c.user.balance);
            o.addProperty("allowWithdraw", c.user.balance);
            o.addProperty("notAllowWithdraw", 0);
            o.addProperty("income", in);
            o.addProperty("outcome", out);
            o.addProperty("status", 0);
            return o;
        });
        b.on("GET", "wallet/bill/income", c -> {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long today = day.getTimeInMillis(), yesterday = today - 86400000L;
            day.set(Calendar.DAY_OF_MONTH, 1);
            long month = day.getTimeInMillis();
            double t = 0, y = 0, m = 0;
            for (Bill bill : s.bills) {
                if (bill.userId == c.user.id && (bill.type == BILL_ORDER_INCOME || bill.type == BILL_REWARD)) {
                    if (bill.time >= today) t += bill.fee;
                    if (bill.time >= yesterday && bill.time < today) y += bill.fee;
                    if (bill.time >= month) m += bill.fee;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("fee", c.user.balance);
            o.addProperty("today", t);
            o.addProperty("yesterday", y);
            o.addProperty("month", m);
            return o;
        });
        b.on("GET", "wallet/bill/page", c -> {
            List<Bill> mine = new ArrayList<>();
            for (int i = s.bills.size() - 1; i >= 0; i--) {
                if (s.bills.get(i).userId == c.user.id) mine.add(s.bills.get(i));
            }
            return pageOf(page(mine, c), b);
        });

        b.on("GET", "user/bank/card/page", c -> {
            List<Card> mine = new ArrayList<>();
            for (Card card : s.cards.values()) {
                if (card.userId == c.user.id) mine.add(card);
            }
            return pageOf(page(mine, c), b);
        });
        b.on("POST", "user/bank/card/add", c -> {
            String no = c.b("cardNo") == null ? "" : c.b("cardNo").replace(" ", "");
            if (c.user.isReal != 1) {
                throw new Backend.Fail("请先完成实名认证");
            }
            if (!no.matches("\\d{16,19}") || !luhn(no)) {
                throw new Backend.Fail("银行卡号有误");
            }
            JsonObject bins = b.data.getAsJsonObject("bankBins");
            if (!bins.has(no.substring(0, 6))) {
                throw new Backend.Fail("暂不支持该银行");
            }
            for (Card card : s.cards.values()) {
                if (card.userId == c.user.id && card.cardNo.equals(no)) {
                    throw new Backend.Fail("该银行卡已绑定");
                }
            }
            Card card = new Card();
            card.bankId = s.next("K");
            card.userId = c.user.id;
            card.cardNo = no;
            card.bankName = bins.get(no.substring(0, 6)).getAsString();
            card.bankNumber = no.substring(no.length() - 4);
            s.cards.put(card.bankId, card);
            return null;
        });
        b.on("POST", "user/bank/card/remove", c -> {
            s.cards.remove(card(s, c, c.b("id")).bankId);
            return null;
        });

        if (!b.has("GET", "system/setting/withdraw")) {
            b.on("GET", "system/setting/withdraw", c -> b.data.get("withdraw"));
        }
        b.on("POST", "wallet/withdraw/create", c -> {
            JsonObject rule = b.data.getAsJsonObject("withdraw");
            double amount = c.body.has("fee") ? c.body.get("fee").getAsDouble() : 0;
            if (amount < rule.get("min").getAsDouble()) {
                throw new Backend.Fail("提现金额最小为" + rule.get("min").getAsInt() + "元");
            }
            if (c.user.isReal != 1) {
                throw new Backend.Fail("请先完成实名认证");
            }
            Card card = card(s, c, c.b("bankId"));
            if (c.user.tradePassword.isEmpty()) {
                throw new Backend.Fail("请先设置交易密码");
            }
            if (!c.user.tradePassword.equals(c.b("tradePassword"))) {
                throw new Backend.Fail("交易密码错误");
            }
            if (amount > c.user.balance) {
                throw new Backend.Fail("余额不足");
            }
            Withdrawal w = new Withdrawal();
            w.withdrawNo = s.next("W");
            w.userId = c.user.id;
            w.bankId = card.bankId;
            w.amount = amount;
            w.charge = rule.get("type").getAsInt() == 0 ? rule.get("fee").getAsDouble()
                    : Math.round(amount * rule.get("fee").getAsDouble()) / 100.0;
            s.withdrawals.add(w);
            s.addBill(c.user, BILL_WITHDRAW, amount, "提现到" + card.bankName + "(" + card.bankNumber + ")", null);
            return null;
        });

        b.on("POST", "wallet/recharge/create", c -> {
            double fee = c.body.has("fee") ? c.body.get("fee").getAsDouble() : 0;
            String model = c.b("thirdPayModel");
            if (fee < 0.01 || fee > 99999) {
                throw new Backend.Fail("充值范围0.01~99999.00");
            }
            if (!"W02".equals(model) && !"A01".equals(model)) {
                throw new Backend.Fail("不支持的支付方式");
            }
            Recharge r = new Recharge();
            r.rechargeNo = s.next("R");
            r.thirdId = s.next("T");
            r.thirdPayModel = model;
            r.fee = fee;
            r.userId = c.user.id;
            s.recharges.put(r.rechargeNo, r);
            JsonObject o = new JsonObject();
            o.addProperty("rechargeNo", r.rechargeNo);
            o.addProperty("thirdId", r.thirdId);
            if ("A01".equals(model)) {
                // payInfo is a link to this server's own cashier page, whereas Alipay's app
                // payment takes a signed order string as its payInfo.
                o.addProperty("payInfo", b.baseUrl() + "pay/cashier?rechargeNo=" + r.rechargeNo);
            } else {
                JsonObject pay = new JsonObject();
                pay.addProperty("appId", "wx0000000000000000");
                pay.addProperty("package", "prepay_id=" + r.thirdId);
                pay.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
                pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // paySign is the hex of a Java String hash of the recharge and third-party
                // numbers, whereas WeChat Pay gives a signature made with the merchant's key over
                // the payment fields.
                pay.addProperty("paySign", Integer.toHexString((r.rechargeNo + r.thirdId).hashCode()));
                o.addProperty("payInfo", pay.toString());
            }
            return o;
        });
        b.on("GET", "wallet/recharge/status", c -> {
            Recharge r = s.recharges.get(String.valueOf(c.q("rechargeNo")));
            if (r == null || r.userId != c.user.id || !r.thirdId.equals(c.q("thirdId"))) {
                throw new Backend.Fail("充值单不存在");
            }
            if (!r.paid) {
                throw new Backend.Fail("交易处理中");
            }
            return null;
        });
        b.onOpen("GET", "pay/cashier", c -> {
            Recharge r = s.recharges.get(String.valueOf(c.q("rechargeNo")));
            if (r == null) {
                throw new Backend.Fail("充值单不存在");
            }
            return r;
        });
    }
}
