// Stand-in for the app's backend: listings, orders, want-to-buys and deals, with the money and items they move.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trading {
    /** Listed (orderItemsStatus 5), paid (6), buyer sent the offer (7), seller sent it (8), done (9), cancelled (0). */
    public static final int LISTED = 5, PAID = 6, BUYER_OFFERED = 7, SELLER_OFFERED = 8, DONE = 9, CANCELLED = 0;

    /** A listing; buying it turns the same record into the order. */
    public static class Order {
        public final int id;
        public final String orderNumber;
        /** "sale" (self-sale), "intermediary", or "buying" (supplied to a want-to-buy). */
        public final String kind;
        public final Account seller;
        public final Steam.Asset asset;
        public Account buyer;
        public WantToBuy wantToBuy;
        public String sellingPrice;
        public String actualPrice;
        public String onSaleFee;
        public String onShelfDesc;
        public int status = LISTED;
        public Integer cancelStatus;
        /** "buyer" or "seller": who sends the Steam trade offer. */
        public String deliveryMethod;
        /** "1" alipay_amount, "2" other_amount, "3" the want-to-buy's locked money (taken when the trade is done). */
        public String payBalance;
        public String createTime = BackendServer.now();
        public String duetime;
        public String offSendTime;
        public String endtime;
        public String cancelTime;
        public String tradeofferid;
        public String orderMessage;
        /** Raises on every change, so lists show the latest first. */
        long touched;

        Order(int id, String orderNumber, String kind, Account seller, Steam.Asset asset) {
            this.id = id;
            this.orderNumber = orderNumber;
            this.kind = kind;
            this.seller = seller;
            this.asset = asset;
        }

        public Catalog.Item item() {
            return asset.item;
        }

        public boolean active() {
            return status == PAID || status == BUYER_OFFERED || status == SELLER_OFFERED;
        }
    }

    public static class WantToBuy {
        public final int id;
        public final Account owner;
        public final Catalog.Item item;
        public final String itemStyle;
        public final BigDecimal unitPrice;
        public final int total;
        public int buyingTotal;
        public int receiptTotal;
        /** 1 in progress, 0 ended (stopped or filled). */
        public int state = 1;
        public final String createTime = BackendServer.now();
        public final List<Order> supplies = new ArrayList<>();

        WantToBuy(int id, Account owner, Catalog.Item item, String itemStyle, BigDecimal unitPrice, int total) {
            this.id = id;
            this.owner = owner;
            this.item = item;
            this.itemStyle = itemStyle;
            this.unitPrice = unitPrice;
            this.total = total;
        }

        public int remaining() {
            return total - buyingTotal - receiptTotal;
        }
    }

    /** A finished trade of one item at one price (seeded history or a completed order). */
    public static class Deal {
        public final Catalog.Item item;
        public final String price;
        public final String time;
        public final Steam.Asset asset;

        Deal(Catalog.Item item, String price, String time, Steam.Asset asset) {
            this.item = item;
            this.price = price;
            this.time = time;
            this.asset = asset;
        }
    }

    final BackendServer server;
    public final Catalog catalog;
    public final Steam steam;
    public final List<Order> orders = new ArrayList<>();
    public final List<WantToBuy> wantToBuys = new ArrayList<>();
    /** Newest first. */
    public final List<Deal> deals = new ArrayList<>();
    /** uid -> epoch millis when the shop goes offline by itself. */
    public final Map<String, Long> autoOffline = new HashMap<>();
    private int nextId = 1;
    private long clock;

    Trading(BackendServer server, Catalog catalog, Steam steam) {
        this.server = server;
        this.catalog = catalog;
        this.steam = steam;
        // seeded deal history: one deal a day, the last one yesterday
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd 20:00:00");
        for (Catalog.Item i : catalog.items) {
            for (int k = 0; k < i.history.size(); k++) {
                c.setTime(new Date());
                c.add(Calendar.DAY_OF_MONTH, k - i.history.size());
                deals.add(new Deal(i, i.history.get(k), f.format(c.getTime()), null));
            }
        }
        deals.sort((a, b) -> b.time.compareTo(a.time));
    }

    // ------------------------------------------------------------------ lookups

    public Order order(String orderNumber) {
        for (Order o : orders) if (o.orderNumber.equals(orderNumber)) return o;
        return null;
    }

    Order need(String orderNumber) {
        Order o = orderNumber == null ? null : order(orderNumber);
        if (o == null) throw ApiError.bad("订单不存在");
        return o;
    }

    public WantToBuy wantToBuy(int id) {
        for (WantToBuy w : wantToBuys) if (w.id == id) return w;
        return null;
    }

    public List<Order> listings(Catalog.Item item) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (o.status == LISTED && o.item() == item) out.add(o);
        return out;
    }

    /** Lowest listed price, else the catalog's reference price. */
    public BigDecimal price(Catalog.Item item) {
        BigDecimal p = null;
        for (Order o : listings(item)) {
            BigDecimal v = new BigDecimal(o.sellingPrice);
            if (p == null || v.compareTo(p) < 0) p = v;
        }
        return p == null ? item.refPrice : p;
    }

    /** Items still wanted by want-to-buys in progress. */
    public int wanted(Catalog.Item item) {
        int n = 0;
        for (WantToBuy w : wantToBuys) if (w.state == 1 && w.item == item) n += w.remaining();
        return n;
    }

    void touch(Order o) {
        o.touched = ++clock;
    }

    // ------------------------------------------------------------------ listing

    /** Puts a free, tradable asset of the seller on the shelf; prices and fee are kept as sent. */
    Order list(Account seller, Steam.Asset a, String kind, String sellingPrice, String actualPrice, String onSaleFee,
               String onShelfDesc) {
        int id = nextId++;
        Order o = new Order(id, server.tradeNumber("S"), kind, seller, a);
        o.sellingPrice = sellingPrice;
        o.actualPrice = actualPrice == null ? sellingPrice : actualPrice;
        o.onSaleFee = onSaleFee == null ? "0.00" : onSaleFee;
        o.onShelfDesc = onShelfDesc;
        tie(o);
        orders.add(o);
        touch(o);
        return o;
    }

    private static void tie(Order o) {
        o.asset.orderNumber = o.orderNumber;
        o.asset.putShelf = "intermediary".equals(o.kind) ? 1 : 2;
        o.asset.orderType = "buying".equals(o.kind) ? "buying" : "sale";
    }

    private static void untie(Steam.Asset a) {
        a.orderNumber = null;
        a.putShelf = null;
        a.orderType = null;
    }

    void offShelf(Order o) {
        orders.remove(o);
        untie(o.asset);
    }

    // ------------------------------------------------------------------ orders

    void buy(Account buyer, Order o, String balanceType) {
        BigDecimal price = new BigDecimal(o.sellingPrice);
        server.changeBalance(buyer, balanceType, price.negate(), "6", o.orderNumber);
        o.buyer = buyer;
        o.payBalance = balanceType;
        o.status = PAID;
        o.deliveryMethod = "buyer";
        o.duetime = BackendServer.now();
        touch(o);
        server.addMessage(buyer, 1, "您已购买 " + o.item().marketName + "（订单 " + o.orderNumber + "），请发起Steam报价。");
        server.addMessage(o.seller, 1, "您出售的 " + o.item().marketName + " 已被购买（订单 " + o.orderNumber + "），等待报价。");
    }

    /** Offer sent: by the buyer (status 7) or by the seller (status 8). */
    String sendOffer(Order o) {
        o.status = "seller".equals(o.deliveryMethod) ? SELLER_OFFERED : BUYER_OFFERED;
        o.tradeofferid = String.valueOf(4_000_000_000L + o.id * 7919L + clock);
        o.offSendTime = BackendServer.now();
        touch(o);
        Account to = o.status == SELLER_OFFERED ? o.buyer : o.seller;
        server.addMessage(to, 1, "订单 " + o.orderNumber + " 收到Steam报价（" + o.item().marketName + "），请处理。");
        return o.tradeofferid;
    }

    /** The offer was accepted: the item moves to the buyer, the seller gets the proceeds. */
    void complete(Order o) {
        o.status = DONE;
        o.endtime = BackendServer.now();
        touch(o);
        BigDecimal proceeds = new BigDecimal(o.actualPrice);
        if (o.wantToBuy != null) {
            WantToBuy w = o.wantToBuy;
            w.buyingTotal--;
            w.receiptTotal++;
            if (w.receiptTotal >= w.total) w.state = 0;
            server.changeBalance(o.buyer, "3", new BigDecimal(o.sellingPrice).negate(), "10", o.orderNumber);
        }
        server.changeBalance(o.seller, "1", proceeds, "5", o.orderNumber);
        o.seller.withdrawalAmount = o.seller.withdrawalAmount.add(proceeds);
        steam.transfer(o.asset, o.buyer);
        deals.add(0, new Deal(o.item(), o.sellingPrice, o.endtime, o.asset));
        server.addMessage(o.buyer, 1, "订单 " + o.orderNumber + " 交易成功，" + o.item().marketName + " 已到达您的Steam库存。");
        server.addMessage(o.seller, 1, "订单 " + o.orderNumber + " 交易成功，￥" + BackendServer.money(proceeds) + " 已到账。");
    }

    /** Cancels a paid order: the money goes back where it came from and the item is free again. */
    void cancel(Order o, Account by) {
        o.status = CANCELLED;
        o.cancelTime = BackendServer.now();
        o.orderMessage = by == o.buyer ? "买家取消订单" : "卖家取消订单";
        touch(o);
        BigDecimal price = new BigDecimal(o.sellingPrice);
        WantToBuy w = o.wantToBuy;
        if (w != null) {
            // while the want-to-buy runs, its money stays reserved for the next supply
            w.buyingTotal--;
            if (w.state == 0) {
                server.changeBalance(o.buyer, "3", price.negate(), "14", o.orderNumber);
                server.changeBalance(o.buyer, "1", price, "14", o.orderNumber);
            }
        } else {
            server.changeBalance(o.buyer, o.payBalance, price, "2", o.orderNumber);
        }
        untie(o.asset);
        server.addMessage(o.buyer, 1, "订单 " + o.orderNumber + " 已取消（" + o.orderMessage + "），货款已退回。");
        server.addMessage(o.seller, 1, "订单 " + o.orderNumber + " 已取消（" + o.orderMessage + "）。");
    }

    // ------------------------------------------------------------------ want-to-buy

    /** Reserves unitPrice × total: moved from alipay_amount to the locked balance (seeded ones are reserved as given). */
    WantToBuy publish(Account owner, Catalog.Item item, String itemStyle, BigDecimal unitPrice, int total, boolean seeded) {
        BigDecimal amount = unitPrice.multiply(BigDecimal.valueOf(total));
        WantToBuy w = new WantToBuy(nextId++, owner, item, itemStyle, unitPrice, total);
        if (seeded) {
            owner.lockAmount = owner.lockAmount.add(amount);
        } else {
            server.changeBalance(owner, "1", amount.negate(), "11", "buying" + w.id);
            server.changeBalance(owner, "3", amount, "11", "buying" + w.id);
        }
        wantToBuys.add(w);
        return w;
    }

    /** Ends a want-to-buy; the money of the part not yet supplied goes back to the balance. */
    void stop(WantToBuy w) {
        w.state = 0;
        BigDecimal back = w.unitPrice.multiply(BigDecimal.valueOf(w.remaining()));
        if (back.signum() > 0) {
            server.changeBalance(w.owner, "3", back.negate(), "12", "buying" + w.id);
            server.changeBalance(w.owner, "1", back, "12", "buying" + w.id);
        }
    }

    /** One supplied asset becomes a paid order of the want-to-buy's owner, sent by the seller. */
    Order supply(Account seller, Steam.Asset a, WantToBuy w) {
        Order o = new Order(nextId++, server.tradeNumber("B"), "buying", seller, a);
        o.sellingPrice = BackendServer.money(w.unitPrice);
        o.actualPrice = o.sellingPrice;
        o.onSaleFee = "0.00";
        o.wantToBuy = w;
        o.buyer = w.owner;
        o.payBalance = "3";
        o.status = PAID;
        o.deliveryMethod = "seller";
        o.duetime = BackendServer.now();
        w.buyingTotal++;
        w.supplies.add(o);
        tie(o);
        orders.add(o);
        touch(o);
        server.addMessage(w.owner, 1, "您的求购 " + w.item.marketName + " 有卖家供应（订单 " + o.orderNumber + "），等待卖家发起报价。");
        server.addMessage(seller, 1, "您已供应 " + w.item.marketName + "（订单 " + o.orderNumber + "），请在30分钟内发起报价。");
        return o;
    }

    /** Applies the auto-offline times whose moment has come. */
    void applyAutoOffline() {
        long now = System.currentTimeMillis();
        for (Account a : server.users()) {
            Long at = autoOffline.get(a.uid);
            if (at != null && at <= now) {
                a.isOnline = 0;
                autoOffline.remove(a.uid);
            }
        }
    }

    // ------------------------------------------------------------------ shapes

    /** UserSteam of a trading partner, without the API key. */
    private JsonElement steamOf(Account a) {
        JsonElement steam = server.steamJson(a);
        if (steam.isJsonObject()) steam.getAsJsonObject().addProperty("apiKey", "");
        return steam;
    }

    /** SellerInfo (which also carries the User bean's fields) of an account. */
    JsonObject userInfo(Account a) {
        JsonObject u = server.userJson(a);
        u.addProperty("mailbox", a.mailbox == null ? "" : a.mailbox);
        u.addProperty("phone", a.phone.length() == 11 ? a.phone.substring(0, 3) + "****" + a.phone.substring(7) : a.phone);
        u.addProperty("promotion_code", a.promotionCode);
        u.add("user_steam", steamOf(a));
        u.addProperty("uid", a.uid);
        u.addProperty("isOnline", a.isOnline);
        u.addProperty("real_name_status", a.realNameStatus);
        u.addProperty("promoted_reward", "0.00");
        u.addProperty("id", a.id);
        JsonObject level = new JsonObject();
        level.addProperty("end_level", 2);
        level.addProperty("experience", 0);
        level.addProperty("start_level", 1);
        level.addProperty("value", 1);
        u.add("level", level);
        u.addProperty("official", 0);
        u.addProperty("official_promoted", "0");
        u.addProperty("official_upper_limit", "0");
        u.addProperty("password", "");
        u.addProperty("reputationPoints", a.reputationPoints);
        u.addProperty("userType", "normal");
        return u;
    }

    /** Every field of OnSalePutItemCsgo / BuyOrderListResp / SellItemResp for an item, with neutral values. */
    private static JsonObject row(Catalog.Item i) {
        JsonObject o = new JsonObject();
        o.addProperty("actions", "");
        o.addProperty("actualPrice", "");
        o.addProperty("appid", i.appid);
        o.addProperty("assetid", "");
        o.addProperty("buyerid", "");
        o.add("cancelStatus", JsonNull.INSTANCE);
        o.addProperty("classid", i.classid);
        o.addProperty("customname", "");
        o.add("descriptions", new JsonArray());
        o.addProperty("floatvalue", "");
        o.addProperty("icon_url", i.icon);
        o.addProperty("instanceid", "0");
        o.addProperty("isOnline", 0);
        o.addProperty("itemid", String.valueOf(i.id));
        o.addProperty("market_hash_name", i.hash);
        o.addProperty("market_name", i.marketName);
        o.addProperty("name", i.marketName);
        o.addProperty("onSaleFee", "");
        o.addProperty("orderNumber", "");
        o.addProperty("paintindex", 0);
        o.addProperty("paintseed", 0);
        o.addProperty("sellingPrice", "");
        o.add("stickers", new JsonArray());
        o.addProperty("uid", "");
        o.addProperty("background_color", "");
        o.addProperty("name_color", i.color);
        o.addProperty("type", i.type);
        o.addProperty("weapon", i.csgo() ? i.weapon : i.hero);
        o.addProperty("itemSet", i.itemSet);
        o.addProperty("quality", i.quality);
        o.addProperty("rarity", i.rarity);
        o.addProperty("exterior", i.exterior);
        o.addProperty("itemType", i.typeName);
        JsonObject csgo = new JsonObject();
        csgo.addProperty("exterior", i.exterior);
        csgo.addProperty("itemSet", i.itemSet);
        csgo.addProperty("quality", i.quality);
        csgo.addProperty("rarity", i.rarity);
        csgo.addProperty("type", i.type);
        csgo.addProperty("weapon", i.weapon);
        o.add("csgo_item", csgo);
        return o;
    }

    /**
     * A listing or order as the lists read it. user/user_steam are the other party for the viewer
     * (the seller for the buyer, the buyer for the seller); userInfo is the seller.
     */
    JsonObject orderJson(Order o, Account viewer) {
        JsonObject j = row(o.item());
        Steam.Asset a = o.asset;
        String link = a.inspectLink();
        j.addProperty("actions", link == null ? "" : link);
        j.addProperty("actualPrice", o.actualPrice);
        j.addProperty("assetid", a.assetid);
        j.addProperty("buyerid", o.buyer == null ? "" : o.buyer.uid);
        if (o.cancelStatus != null) j.addProperty("cancelStatus", o.cancelStatus);
        j.addProperty("cancelTime", o.cancelTime);
        j.addProperty("create_time", o.createTime);
        j.addProperty("deliveryMethod", o.deliveryMethod);
        j.add("descriptions", Steam.descriptions(a));
        j.addProperty("duetime", o.duetime);
        j.addProperty("endtime", o.endtime);
        j.addProperty("floatvalue", a.floatText());
        j.addProperty("id", o.id);
        j.addProperty("isOnline", o.seller.isOnline);
        j.addProperty("offSendTime", o.offSendTime);
        j.addProperty("onSaleFee", o.onSaleFee);
        j.addProperty("onShelfDesc", o.onShelfDesc);
        j.addProperty("orderItemsStatus", o.status);
        j.addProperty("orderMessage", o.orderMessage);
        j.addProperty("orderNumber", o.orderNumber);
        if (a.paintindex != null) j.addProperty("paintindex", a.paintindex);
        if (a.paintseed != null) j.addProperty("paintseed", a.paintseed);
        // OrderDetailsActivity shows 支付宝 for "1"
        j.addProperty("payMethod", o.payBalance);
        j.addProperty("sellingPrice", o.sellingPrice);
        j.add("stickers", a.stickers);
        j.addProperty("tradeofferid", o.tradeofferid);
        j.addProperty("uid", o.seller.uid);
        j.addProperty("orderType", o.kind);
        j.add("userInfo", userInfo(o.seller));
        Account other = viewer == o.seller && o.buyer != null ? o.buyer : o.seller;
        j.add("user", userInfo(other));
        j.add("user_steam", steamOf(other));
        return j;
    }

    /** A want-to-buy as a row of the item detail (OnSalePutItemCsgo). */
    JsonObject wantToBuyRow(WantToBuy w) {
        JsonObject j = row(w.item);
        j.addProperty("id", w.id);
        j.addProperty("create_time", w.createTime);
        j.addProperty("unitPrice", BackendServer.money(w.unitPrice));
        j.addProperty("sellingPrice", BackendServer.money(w.unitPrice));
        j.addProperty("total", w.total);
        j.addProperty("buyingTotal", w.buyingTotal);
        j.addProperty("receiptTotal", w.receiptTotal);
        j.addProperty("uid", w.owner.uid);
        j.addProperty("orderItemsStatus", w.state);
        j.add("user", userInfo(w.owner));
        j.add("user_steam", steamOf(w.owner));
        return j;
    }

    /** A deal as a row of the item detail (OnSalePutItemCsgo). */
    static JsonObject dealRow(Deal d, int id) {
        JsonObject j = row(d.item);
        j.addProperty("id", id);
        j.addProperty("create_time", d.time);
        j.addProperty("actualPrice", d.price);
        j.addProperty("sellingPrice", d.price);
        j.addProperty("unitPrice", d.price);
        j.addProperty("orderItemsStatus", DONE);
        if (d.asset != null) j.addProperty("floatvalue", d.asset.floatText());
        return j;
    }

    /** Want2buyResp. */
    JsonObject wantToBuyJson(WantToBuy w) {
        JsonObject j = new JsonObject();
        j.addProperty("buyingTotal", w.buyingTotal);
        j.addProperty("create_time", w.createTime);
        j.addProperty("icon_url", w.item.icon);
        j.addProperty("id", w.id);
        j.addProperty("itemid", String.valueOf(w.item.id));
        j.addProperty("itemStyle", w.itemStyle);
        j.addProperty("market_hash_name", w.item.hash);
        j.addProperty("market_name", w.item.marketName);
        BigDecimal max = w.unitPrice;
        for (WantToBuy x : wantToBuys) if (x.state == 1 && x.item == w.item && x.unitPrice.compareTo(max) > 0) max = x.unitPrice;
        j.addProperty("maxPrice", BackendServer.money(max));
        j.addProperty("receiptTotal", w.receiptTotal);
        j.addProperty("state", w.state);
        j.addProperty("total", w.total);
        j.addProperty("unitPrice", BackendServer.money(w.unitPrice));
        JsonArray data = new JsonArray();
        for (Order o : w.supplies) {
            JsonObject d = new JsonObject();
            d.addProperty("icon_url", o.item().icon);
            JsonObject u = new JsonObject();
            u.addProperty("nickname", o.seller.nickname);
            d.add("user", u);
            d.add("user_steam", steamOf(o.seller));
            d.addProperty("floatvalue", o.asset.floatText());
            d.addProperty("create_time", o.duetime);
            data.add(d);
        }
        j.add("buyingData", data);
        return j;
    }

    /** [[yyyy-MM-dd, final price of that day], …], newest day first. */
    JsonArray priceHistory(Catalog.Item item) {
        Map<String, String> days = new LinkedHashMap<>();
        for (Deal d : deals) {
            if (d.item != item) continue;
            String day = d.time.substring(0, 10);
            if (!days.containsKey(day)) days.put(day, d.price);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> e : days.entrySet()) {
            JsonArray p = new JsonArray();
            p.add(e.getKey());
            p.add(e.getValue());
            a.add(p);
        }
        return a;
    }

    static List<Order> newestFirst(List<Order> list) {
        list.sort((a, b) -> Long.compare(b.touched, a.touched));
        return list;
    }

    static <T> JsonArray array(List<T> list, java.util.function.Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : list) a.add(f.apply(t));
        return a;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }
}
