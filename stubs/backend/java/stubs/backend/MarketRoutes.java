// Stand-in for the app's backend: the market, Steam and trading endpoints of Api.java / UserApi.java.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MarketRoutes {
    private static final Map<BackendServer, Trading> STATE = new WeakHashMap<>();
    private static final String[] FILTER_KEYS = {"exterior", "quality", "rarity", "type", "weapon", "hero", "sticker",
            "stickerStr", "collection", "dataRanking"};

    /** The market state of a running server (catalog, inventories, orders, want-to-buys, deals), for tests. */
    public static synchronized Trading of(BackendServer s) {
        return STATE.get(s);
    }

    public static void register(BackendServer s) {
        JsonObject seed = BackendServer.readSeed("market.json").getAsJsonObject();
        Catalog catalog = new Catalog(seed);
        Steam steam = new Steam(catalog, seed.getAsJsonArray("starterInventory"));
        Trading t = new Trading(s, catalog, steam);
        synchronized (MarketRoutes.class) {
            STATE.put(s, t);
        }
        for (JsonElement e : seed.getAsJsonArray("sellers")) seedSeller(s, t, e.getAsJsonObject());
        s.catalogItem = (appid, id) -> {
            Catalog.Item i = catalog.byId(id);
            return i == null || i.appid != appid ? null : Catalog.itemJson(i, t.price(i), t.listings(i).size());
        };
        new MarketRoutes(s, t).routes();
    }

    private static void seedSeller(BackendServer s, Trading t, JsonObject o) {
        String phone = o.get("phone").getAsString();
        Account a = s.user(phone);
        if (a == null) {
            a = s.createUser(phone, BackendServer.md5(o.get("password").getAsString()));
            a.nickname = o.get("nickname").getAsString();
        }
        if (!a.steamBound()) {
            a.steamid = o.get("steamid").getAsString();
            a.steamToken = a.steamid + "^seed";
            a.steamName = a.nickname;
            a.steamBoundTime = a.createTime;
        }
        if (a.transactionLink == null) a.transactionLink = o.get("transactionLink").getAsString();
        if (a.apiKey == null) a.apiKey = o.get("apiKey").getAsString();
        a.isOnline = o.get("isOnline").getAsInt();
        JsonArray specs = o.getAsJsonArray("inventory");
        List<Steam.Asset> assets = t.steam.seed(a.steamid, specs);
        for (int k = 0; k < assets.size(); k++) {
            JsonObject spec = specs.get(k).getAsJsonObject();
            if (!spec.has("sell")) continue;
            boolean agent = spec.has("intermediary") && spec.get("intermediary").getAsBoolean();
            t.list(a, assets.get(k), agent ? "intermediary" : "sale", spec.get("sell").getAsString(), null, null, null);
        }
        for (JsonElement e : o.getAsJsonArray("wantToBuy")) {
            JsonObject w = e.getAsJsonObject();
            Catalog.Item item = t.catalog.byId(w.get("item").getAsInt());
            t.publish(a, item, item.type, new BigDecimal(w.get("unitPrice").getAsString()), w.get("total").getAsInt(), true);
        }
    }

    private final BackendServer s;
    private final Trading t;

    private MarketRoutes(BackendServer s, Trading t) {
        this.s = s;
        this.t = t;
    }

    private void get(String path, boolean login, BackendServer.Route r) {
        s.get(path, login, c -> {
            t.applyAutoOffline();
            return r.handle(c);
        });
    }

    private void post(String path, boolean login, BackendServer.Route r) {
        s.post(path, login, c -> {
            t.applyAutoOffline();
            return r.handle(c);
        });
    }

    private void routes() {
        post("market/items/all/", false, this::marketList);
        get("market/items/type/", false, this::variants);
        get("market/items/type/detail/", false, this::itemDetail);
        get("steam/inventory/", true, this::inventory);
        get("steam/supply/inventory/", true, this::supplyInventory);
        post("steam/get_asset_classInfo/", true, this::classInfo);
        post("steam/market_item_detail/", true, this::inspect);
        post("putShelf/onSale/items/put/", true, c -> putShelf(c, "sale", "itemData"));
        post("putShelf/intermediaryListing/", true, c -> putShelf(c, "intermediary", "datas"));
        post("putShelf/onSale/change/price/", true, this::changePrice);
        post("putShelf/onSale/offShelf/", true, this::offShelf);
        post("market/store/online/", true, this::storeOnline);
        post("market/item/buy/", true, this::buy);
        post("market/order/delivery/update", true, this::deliveryUpdate);
        post("tradeoffer/send/", true, this::sendOffer);
        post("tradeoffer/handle/", true, this::handleOffer);
        post("order/sale/cancel/", true, this::cancel);
        get("putShelf/order/", true, this::orders);
        get("order/buying/", true, this::wantToBuyList);
        post("putShelf/buying/publish/", true, this::publish);
        post("putShelf/buying/stop/", true, this::stop);
        post("market/item/supply/", true, this::supply);
    }

    // ------------------------------------------------------------------ market

    /** MarketListReq: search, filters, price range and sort, paged; marketType "buying" counts the wanted items. */
    private Object marketList(Call c) {
        int appid = c.i("appid", 730);
        Map<String, String> f = new HashMap<>();
        for (String k : FILTER_KEYS) f.put(k, c.s(k));
        Integer min = c.s("minPrice") == null ? null : c.i("minPrice", 0);
        Integer max = c.s("maxPrice") == null ? null : c.i("maxPrice", 0);
        boolean buying = "buying".equals(c.s("marketType"));
        List<Catalog.Item> list = new ArrayList<>();
        for (Catalog.Item i : t.catalog.items) {
            if (i.appid != appid || !Catalog.search(i, c.s("searchContent")) || !Catalog.matches(i, f)) continue;
            BigDecimal p = t.price(i);
            if (min != null && p.compareTo(BigDecimal.valueOf(min)) < 0) continue;
            if (max != null && max > 0 && p.compareTo(BigDecimal.valueOf(max)) > 0) continue;
            list.add(i);
        }
        int priceSort = c.i("priceSort", 0);
        if (priceSort == 1) list.sort(Comparator.comparing(t::price));
        if (priceSort == 2) list.sort(Comparator.comparing(t::price).reversed());
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.add("items", Trading.array(BackendServer.page(list, c.i("curPage", 1), c.i("pageSize", 20)),
                i -> Catalog.itemJson(i, t.price(i), buying ? t.wanted(i) : t.listings(i).size())));
        return out;
    }

    /** The wear variants (StatTrak™ included) of a market_hash_name. */
    private Object variants(Call c) {
        String hash = c.q("hash_name");
        if (hash == null) throw ApiError.bad("缺少参数: hash_name");
        return Trading.array(t.catalog.variants(c.qInt("appid", 730), hash),
                i -> Catalog.itemJson(i, t.price(i), t.listings(i).size()));
    }

    /** One item with the rows of one tab: listings (default), buying, deal or wear. */
    private Object itemDetail(Call c) {
        Catalog.Item item = t.catalog.byId(c.q("id"));
        if (item == null) throw ApiError.bad("商品不存在");
        String type = c.q("type");
        List<JsonObject> rows = new ArrayList<>();
        if ("buying".equals(type)) {
            List<Trading.WantToBuy> ws = new ArrayList<>();
            for (Trading.WantToBuy w : t.wantToBuys) if (w.state == 1 && w.item == item && w.remaining() > 0) ws.add(w);
            ws.sort((a, b) -> b.unitPrice.compareTo(a.unitPrice));
            for (Trading.WantToBuy w : ws) rows.add(t.wantToBuyRow(w));
        } else if ("deal".equals(type)) {
            int id = 1;
            for (Trading.Deal d : t.deals) if (d.item == item) rows.add(Trading.dealRow(d, id++));
        } else if ("wear".equals(type)) {
            List<Trading.Order> ls = t.listings(item);
            ls.removeIf(o -> o.asset.floatvalue == null);
            ls.sort(Comparator.comparing(o -> o.asset.floatvalue));
            for (Trading.Order o : ls) rows.add(t.orderJson(o, c.user));
        } else {
            for (Trading.Order o : sellers(c, item)) rows.add(t.orderJson(o, c.user));
        }
        JsonObject out = Catalog.itemJson(item, t.price(item), t.listings(item).size());
        out.addProperty("total", rows.size());
        JsonArray page = Trading.array(BackendServer.page(rows, c.qInt("curPage", 1), c.qInt("pageSize", 50)), r -> r);
        out.add("onSale_putItem_csgos", item.csgo() ? page : new JsonArray());
        out.add("onSale_putItem_dota2s", item.csgo() ? new JsonArray() : page);
        out.add("yesdayFinalPrice", t.priceHistory(item));
        return out;
    }

    /**
     * Listings of the 出售中 tab: the item filters, price and float range, and the order: sort 1/2 time,
     * 5/6 float, else priceSort (1, 3 ascending; 2, 4 descending), else sort 3 (price ascending) or 4.
     */
    private List<Trading.Order> sellers(Call c, Catalog.Item item) {
        Map<String, String> f = new HashMap<>();
        for (String k : FILTER_KEYS) f.put(k, c.q(k));
        List<Trading.Order> ls = new ArrayList<>();
        if (!Catalog.matches(item, f)) return ls;
        Double minF = c.q("minfloatval") == null ? null : Double.valueOf(c.q("minfloatval"));
        Double maxF = c.q("maxfloatval") == null ? null : Double.valueOf(c.q("maxfloatval"));
        int min = c.qInt("minPrice", -1);
        int max = c.qInt("maxPrice", 0);
        for (Trading.Order o : t.listings(item)) {
            BigDecimal p = new BigDecimal(o.sellingPrice);
            if (min >= 0 && p.compareTo(BigDecimal.valueOf(min)) < 0) continue;
            if (max > 0 && p.compareTo(BigDecimal.valueOf(max)) > 0) continue;
            Double fv = o.asset.floatvalue;
            if ((minF != null || maxF != null) && fv == null) continue;
            if (minF != null && fv < minF) continue;
            if (maxF != null && fv > maxF) continue;
            ls.add(o);
        }
        int sort = c.qInt("sort", 3);
        int priceSort = c.qInt("priceSort", 0);
        int mode = sort == 1 || sort == 2 || sort == 5 || sort == 6 ? sort
                : priceSort > 0 ? (priceSort % 2 == 1 ? 3 : 4) : sort == 4 ? 4 : 3;
        Comparator<Trading.Order> byPrice = Comparator.comparing(o -> new BigDecimal(o.sellingPrice));
        switch (mode) {
            case 1: ls.sort(Comparator.comparing(o -> o.createTime)); break;
            case 2: ls.sort(Comparator.comparing((Trading.Order o) -> o.createTime).reversed()); break;
            case 4: ls.sort(byPrice.reversed()); break;
            case 5: ls.sort(Comparator.comparing(o -> o.asset.floatvalue == null ? 1.0 : o.asset.floatvalue)); break;
            case 6: ls.sort(Comparator.comparing((Trading.Order o) -> o.asset.floatvalue == null ? 0.0 : o.asset.floatvalue).reversed()); break;
            default: ls.sort(byPrice);
        }
        return ls;
    }

    // ------------------------------------------------------------------ Steam

    /** One game of the user's inventory, count items after the assetid cursor. */
    private Object inventory(Call c) {
        int appid = c.qInt("gameid", 730);
        List<Steam.Asset> inv = new ArrayList<>();
        for (Steam.Asset a : t.steam.inventory(c.user)) if (a.item.appid == appid) inv.add(a);
        int from = 0;
        String cursor = c.q("assetid");
        if (cursor != null) {
            for (int k = 0; k < inv.size(); k++) if (inv.get(k).assetid.equals(cursor)) from = k + 1;
        }
        int to = Math.min(inv.size(), from + c.qInt("count", inv.size()));
        JsonObject out = new JsonObject();
        out.addProperty("total", inv.size());
        out.add("result", Trading.array(inv.subList(from, to), a -> t.steam.assetJson(a, t.price(a.item))));
        return out;
    }

    /** The user's tradable items of one market name that can be supplied (free or on self-sale). */
    private Object supplyInventory(Call c) {
        String name = c.q("market_name");
        List<Steam.Asset> list = new ArrayList<>();
        for (Steam.Asset a : t.steam.inventory(c.user)) {
            if (!(a.item.marketName.equals(name) || a.item.hash.equals(name)) || !a.tradable()) continue;
            if (a.free() || onSelfSale(a)) list.add(a);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.add("result", Trading.array(list, a -> {
            JsonObject j = t.steam.assetJson(a, t.price(a.item));
            j.add("market_item_detail", Steam.marketItemDetail(a));
            return j;
        }));
        return out;
    }

    private boolean onSelfSale(Steam.Asset a) {
        Trading.Order o = a.orderNumber == null ? null : t.order(a.orderNumber);
        return o != null && o.status == Trading.LISTED && "sale".equals(o.kind);
    }

    /** Lock times of the queried classids ("classid0=A&classid2=C&"): {result: {success, classid: {owner_descriptions, tags}}}. */
    private Object classInfo(Call c) {
        int appid = c.i("appid", 730);
        List<Steam.Asset> inv = t.steam.inventory(c.user);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        String classids = c.s("classids") == null ? "" : c.s("classids");
        for (String part : classids.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String classid = part.substring(eq + 1);
            long until = 0;
            for (Steam.Asset a : inv) {
                if (a.item.appid == appid && a.item.classid.equals(classid) && !a.tradable()) until = Math.max(until, a.unlockAt);
            }
            if (until > 0) result.add(classid, Steam.classInfo(until));
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** Inspect data per assetid: {assetid: {error, msg: AuthInfo}} for the CS:GO items with a float. */
    private Object inspect(Call c) {
        JsonObject out = new JsonObject();
        JsonArray tar = c.body.has("tarData") ? c.body.getAsJsonArray("tarData") : new JsonArray();
        for (JsonElement e : tar) {
            String assetid = Catalog.str(e.getAsJsonObject(), "assetid");
            Steam.Asset a = t.steam.asset(assetid);
            if (a == null || a.floatvalue == null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("error", "");
            r.add("msg", Steam.authInfo(a));
            out.add(assetid, r);
        }
        return out;
    }

    // ------------------------------------------------------------------ selling

    private static void needTrader(Account u) {
        if (!u.steamBound()) throw ApiError.bad("请先绑定Steam账号");
        if (u.transactionLink == null || u.transactionLink.isEmpty()) throw ApiError.bad("请先设置Steam交易链接");
        if (u.apiKey == null || u.apiKey.isEmpty()) throw ApiError.bad("请先设置Steam API Key");
    }

    private static JsonArray items(Call c, String key) {
        JsonArray a = c.body.has(key) && c.body.get(key).isJsonArray() ? c.body.getAsJsonArray(key) : new JsonArray();
        if (a.size() == 0) throw ApiError.bad("请选择饰品");
        return a;
    }

    private static String price(JsonObject o, String key, boolean required) {
        String v = Catalog.str(o, key);
        if (v.isEmpty() && !required) return null;
        try {
            BigDecimal p = new BigDecimal(v);
            if (p.signum() <= 0 && required) throw ApiError.bad("请输入正确金额");
            return BackendServer.money(p);
        } catch (NumberFormatException e) {
            throw ApiError.bad("请输入正确金额");
        }
    }

    /** A free, tradable asset of the user's inventory. */
    private Steam.Asset ownAsset(Account u, String assetid) {
        Steam.Asset a = t.steam.asset(assetid);
        if (a == null || !a.steamid.equals(u.steamid)) throw ApiError.bad("库存中没有该饰品");
        if (!a.tradable()) throw ApiError.bad(a.item.marketName + " 暂不可交易");
        if (!a.free()) throw ApiError.bad(a.item.marketName + " 已在交易中");
        return a;
    }

    /** Self-sale (itemData) or intermediary (datas) listing; prices and fee as sent. */
    private Object putShelf(Call c, String kind, String key) {
        needTrader(c.user);
        JsonArray data = items(c, key);
        int appid = c.i("appid", 730);
        List<Steam.Asset> assets = new ArrayList<>();
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            Steam.Asset a = ownAsset(c.user, Catalog.str(o, "assetid"));
            if (a.item.appid != appid) throw ApiError.bad(a.item.marketName + " 不在该游戏的库存中");
            if (assets.contains(a)) throw ApiError.bad("饰品重复");
            price(o, "sellingPrice", true);
            assets.add(a);
        }
        for (int k = 0; k < data.size(); k++) {
            JsonObject o = data.get(k).getAsJsonObject();
            t.list(c.user, assets.get(k), kind, price(o, "sellingPrice", true), price(o, "actualPrice", false),
                    price(o, "onSaleFee", false), Catalog.str(o, "onShelfDesc"));
        }
        return null;
    }

    private Trading.Order ownListing(Call c, String orderNumber) {
        Trading.Order o = t.need(orderNumber);
        if (o.seller != c.user) throw ApiError.bad("订单不存在");
        if (o.status != Trading.LISTED) throw ApiError.bad(o.item().marketName + " 已不在售");
        return o;
    }

    private Object changePrice(Call c) {
        JsonArray data = items(c, "itemData");
        List<Trading.Order> list = new ArrayList<>();
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            list.add(ownListing(c, Catalog.str(o, "orderNumber")));
            price(o, "sellingPrice", true);
        }
        for (int k = 0; k < list.size(); k++) {
            JsonObject o = data.get(k).getAsJsonObject();
            Trading.Order order = list.get(k);
            order.sellingPrice = price(o, "sellingPrice", true);
            String actual = price(o, "actualPrice", false);
            order.actualPrice = actual == null ? order.sellingPrice : actual;
            String fee = price(o, "onSaleFee", false);
            order.onSaleFee = fee == null ? "0.00" : fee;
            if (o.has("onShelfDesc") && !o.get("onShelfDesc").isJsonNull()) order.onShelfDesc = Catalog.str(o, "onShelfDesc");
            t.touch(order);
        }
        return null;
    }

    private Object offShelf(Call c) {
        JsonArray numbers = items(c, "orderNumber");
        List<Trading.Order> list = new ArrayList<>();
        for (JsonElement e : numbers) list.add(ownListing(c, e.getAsString()));
        for (Trading.Order o : list) t.offShelf(o);
        return null;
    }

    /** ShopMangerReq: online switch; autoOffLine 1 with "H:M" = go offline at that time of day. */
    private Object storeOnline(Call c) {
        boolean on = c.body.has("storeSwitchVal") && c.body.get("storeSwitchVal").getAsBoolean();
        c.user.isOnline = on ? 1 : 0;
        if (!on || c.i("autoOffLine", 2) != 1) {
            t.autoOffline.remove(c.user.uid);
        } else if (c.s("autoOffLineDate") != null) {
            String[] hm = c.s("autoOffLineDate").split(":");
            Calendar at = Calendar.getInstance();
            try {
                at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0].trim()));
                at.set(Calendar.MINUTE, hm.length > 1 ? Integer.parseInt(hm[1].trim()) : 0);
            } catch (NumberFormatException e) {
                throw ApiError.bad("请正确输入时间");
            }
            at.set(Calendar.SECOND, 0);
            if (at.getTimeInMillis() <= System.currentTimeMillis()) at.add(Calendar.DAY_OF_MONTH, 1);
            t.autoOffline.put(c.user.uid, at.getTimeInMillis());
        }
        return null;
    }

    // ------------------------------------------------------------------ orders

    private Object buy(Call c) {
        Trading.Order o = t.need(c.s("orderNumber"));
        if (o.status != Trading.LISTED) throw ApiError.bad("该饰品已售出或已下架");
        if (o.seller == c.user) throw ApiError.bad("不能购买自己出售的饰品");
        if (!c.user.steamBound()) throw ApiError.bad("请先绑定Steam账号");
        if (c.user.transactionLink == null || c.user.transactionLink.isEmpty()) throw ApiError.bad("请先设置Steam交易链接");
        String pay = c.s("paymethod");
        String balance = "alipay".equals(pay) ? "1" : "other".equals(pay) ? "2" : null;
        if (balance == null) throw ApiError.bad("支付方式错误");
        t.buy(c.user, o, balance);
        return null;
    }

    private Trading.Order ownOrder(Call c) {
        Trading.Order o = t.need(c.s("orderNumber"));
        if (o.buyer != c.user && o.seller != c.user) throw ApiError.bad("订单不存在");
        return o;
    }

    /** The buyer asks the seller to send the offer (deliveryMethod "seller"), or takes it back ("buyer"). */
    private Object deliveryUpdate(Call c) {
        Trading.Order o = ownOrder(c);
        String method = c.need("deliveryMethod");
        if (o.buyer != c.user || o.status != Trading.PAID || o.wantToBuy != null) throw ApiError.bad("订单状态已变更");
        if (!"seller".equals(method) && !"buyer".equals(method)) throw ApiError.bad("参数错误: deliveryMethod");
        if ("seller".equals(method) && o.seller.onlyBuyerSendoffer == 1) throw ApiError.bad("卖家仅接受买家发起报价");
        o.deliveryMethod = method;
        t.touch(o);
        if ("seller".equals(method)) {
            s.addMessage(o.seller, 1, "订单 " + o.orderNumber + " 的买家请您发起Steam报价（" + o.item().marketName + "）。");
        }
        return null;
    }

    /** Offers are made on Steam with the caller's Steam login cookie; without one: 404, sign in to Steam. */
    private static void needSteamLogin(Call c) {
        if (c.s("steamLoginCookie") == null || c.s("steamLoginCookie").isEmpty()) throw new ApiError(404, "请先登录Steam");
    }

    /** TradeofferSendReq: the party named by deliveryMethod sends the offer. */
    private Object sendOffer(Call c) {
        needSteamLogin(c);
        Trading.Order o = ownOrder(c);
        if (o.status != Trading.PAID) throw ApiError.bad("订单状态已变更");
        boolean bySeller = "seller".equals(o.deliveryMethod);
        if (c.user != (bySeller ? o.seller : o.buyer)) throw ApiError.bad("该订单应由" + (bySeller ? "卖家" : "买家") + "发起报价");
        String assetid = c.s("assetid");
        if (assetid != null && !assetid.isEmpty() && !assetid.equals(o.asset.assetid)) throw ApiError.bad("饰品与订单不符");
        JsonObject out = new JsonObject();
        out.addProperty("tradeofferid", t.sendOffer(o));
        out.addProperty("orderNumber", o.orderNumber);
        return out;
    }

    /** HandlePriceReq: the receiver of the pending offer accepts it; the trade is done. */
    private Object handleOffer(Call c) {
        needSteamLogin(c);
        Trading.Order o = ownOrder(c);
        Account receiver = o.status == Trading.BUYER_OFFERED ? o.seller : o.status == Trading.SELLER_OFFERED ? o.buyer : null;
        if (receiver == null) throw ApiError.bad("该订单没有待处理的报价");
        if (c.user != receiver) throw ApiError.bad("只能处理发给您的报价");
        String id = c.s("tradeofferid");
        if (id != null && !id.isEmpty() && !id.equals(o.tradeofferid)) throw ApiError.bad("报价不存在");
        t.complete(o);
        return null;
    }

    private Object cancel(Call c) {
        Trading.Order o = ownOrder(c);
        if (!o.active()) throw ApiError.bad("订单当前不可取消");
        t.cancel(o, c.user);
        return null;
    }

    /**
     * putShelf/order/: orderType onSale (+orderItemsStatus sale: listed, ship: to send; buyer=1: bought,
     * in progress), record (finished; buyer=1 bought), intermediary (buyer=1 bought). Newest first, paged.
     */
    private Object orders(Call c) {
        Account u = c.user;
        String type = c.q("orderType") == null ? "onSale" : c.q("orderType");
        String state = c.q("orderItemsStatus");
        boolean buyer = "1".equals(c.q("buyer"));
        int appid = c.qInt("appid", 730);
        String search = c.q("searchContent");
        List<Trading.Order> list = new ArrayList<>();
        for (Trading.Order o : t.orders) {
            if (o.item().appid != appid || (buyer ? o.buyer != u : o.seller != u)) continue;
            if (search != null && !Catalog.search(o.item(), search)) continue;
            boolean finished = !o.active() && o.status != Trading.LISTED;
            boolean take;
            if ("record".equals(type)) {
                take = finished && !("sale".equals(state) && "intermediary".equals(o.kind));
            } else if ("intermediary".equals(type)) {
                take = "intermediary".equals(o.kind);
            } else if ("sale".equals(state)) {
                take = o.status == Trading.LISTED;
            } else if ("ship".equals(state) || buyer) {
                take = o.active();
            } else {
                take = o.status == Trading.LISTED || o.active();
            }
            if (take) list.add(o);
        }
        Trading.newestFirst(list);
        int page = c.q("curpage") != null ? c.qInt("curpage", 1) : c.qInt("curPage", 1);
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.add("orderData", Trading.array(BackendServer.page(list, page, c.qInt("pageSize", 50)), o -> t.orderJson(o, u)));
        return out;
    }

    // ------------------------------------------------------------------ want-to-buy

    /** order/buying/?type=conduct (in progress) | record (ended), newest first. */
    private Object wantToBuyList(Call c) {
        int state = "record".equals(c.q("type")) ? 0 : 1;
        List<Trading.WantToBuy> list = new ArrayList<>();
        for (Trading.WantToBuy w : Trading.reversed(t.wantToBuys)) if (w.owner == c.user && w.state == state) list.add(w);
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.add("order", Trading.array(BackendServer.page(list, c.qInt("page", 1), c.qInt("pageSize", 30)), t::wantToBuyJson));
        return out;
    }

    private Object publish(Call c) {
        if (!c.user.steamBound()) throw ApiError.bad("请先绑定Steam账号");
        if (c.user.transactionLink == null || c.user.transactionLink.isEmpty()) throw ApiError.bad("请先设置Steam交易链接");
        Catalog.Item item = t.catalog.byId(c.s("itemid"));
        if (item == null) throw ApiError.bad("商品不存在");
        int total = c.i("total", 0);
        if (total < 1) throw ApiError.bad("求购数量错误");
        BigDecimal unitPrice = c.money("unitPrice").setScale(2, RoundingMode.HALF_UP);
        t.publish(c.user, item, c.s("itemStyle"), unitPrice, total, false);
        return null;
    }

    private Object stop(Call c) {
        Trading.WantToBuy w = t.wantToBuy(c.i("id", -1));
        if (w == null || w.owner != c.user) throw ApiError.bad("求购不存在");
        if (w.state != 1) throw ApiError.bad("求购已结束");
        t.stop(w);
        return null;
    }

    /** SupplyReq: items of the user's inventory (free, or on self-sale by orderNumber) go to a want-to-buy. */
    private Object supply(Call c) {
        needTrader(c.user);
        if (c.user.isOnline != 1) throw ApiError.bad("请先上线店铺");
        Trading.WantToBuy w = t.wantToBuy(c.i("buyingid", -1));
        if (w == null || w.state != 1 || (c.s("buyerid") != null && !c.s("buyerid").equals(w.owner.uid))) {
            throw ApiError.bad("求购不存在或已结束");
        }
        if (w.owner == c.user) throw ApiError.bad("不能供应自己的求购");
        JsonArray data = items(c, "itemData");
        if (data.size() > w.remaining()) throw ApiError.bad("供应数量超过求购剩余数量");
        List<Steam.Asset> assets = new ArrayList<>();
        List<Trading.Order> listed = new ArrayList<>();
        for (JsonElement e : data) {
            JsonObject o = e.getAsJsonObject();
            String number = Catalog.str(o, "orderNumber");
            Steam.Asset a;
            if (!number.isEmpty()) {
                Trading.Order l = ownListing(c, number);
                if (!"sale".equals(l.kind)) throw ApiError.bad("中介上架的饰品不能供应");
                listed.add(l);
                a = l.asset;
            } else {
                a = ownAsset(c.user, Catalog.str(o, "assetid"));
            }
            if (a.item != w.item) throw ApiError.bad(a.item.marketName + " 与求购的饰品不符");
            if (assets.contains(a)) throw ApiError.bad("饰品重复");
            assets.add(a);
        }
        for (Trading.Order l : listed) t.offShelf(l);
        for (Steam.Asset a : assets) t.supply(c.user, a, w);
        return null;
    }
}
