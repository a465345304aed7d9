// Stand-in for the app's backend: the Steam side of bound accounts (inventories per steamid, inspect data, trade locks).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Steam {

    /** One item in one Steam inventory. */
    public static class Asset {
        public final String assetid;
        public final String steamid;
        public final Catalog.Item item;
        /** Epoch millis until which the item cannot be traded; 0 = tradable. */
        public long unlockAt;
        public final Double floatvalue;
        public final Integer paintindex;
        public final Integer paintseed;
        public final JsonArray stickers;
        /** putShelf as StockFragment reads it: 1 intermediary listing, 2 self-sale or supply order; null free. */
        public Integer putShelf;
        /** "sale" or "buying" (supplied to a want-to-buy) while putShelf is set. */
        public String orderType;
        /** The listing or order the item is tied to, or null. */
        public String orderNumber;

        Asset(String assetid, String steamid, Catalog.Item item, Double floatvalue, Integer paintindex,
              Integer paintseed, JsonArray stickers) {
            this.assetid = assetid;
            this.steamid = steamid;
            this.item = item;
            this.floatvalue = floatvalue;
            this.paintindex = paintindex;
            this.paintseed = paintseed;
            this.stickers = stickers;
        }

        public boolean tradable() {
            return unlockAt <= System.currentTimeMillis();
        }

        public boolean free() {
            return orderNumber == null;
        }

        public String floatText() {
            return floatvalue == null ? null : String.valueOf(floatvalue);
        }

        /** Inspect link (Action.link) of a CS:GO item with a float, else null. */
        public String inspectLink() {
            if (!item.csgo() || !item.hasWear()) return null;
            return "steam://rungame/730/76561202255233023/+csgo_econ_action_preview%20S" + steamid + "A" + assetid
                    + "D" + item.classid;
        }
    }

    private final Catalog catalog;
    private final JsonArray starter;
    /** steamid -> its inventory (both games), in arrival order. */
    private final Map<String, List<Asset>> inventories = new HashMap<>();
    private long nextAssetid = 28150000001L;

    Steam(Catalog catalog, JsonArray starter) {
        this.catalog = catalog;
        this.starter = starter;
    }

    /** The inventory of a bound account; the first look at a steamid seeds it with the starter items. */
    public List<Asset> inventory(Account a) {
        if (!a.steamBound()) throw ApiError.bad("请先绑定Steam账号");
        return inventory(a.steamid);
    }

    List<Asset> inventory(String steamid) {
        List<Asset> inv = inventories.get(steamid);
        if (inv == null) {
            inv = new ArrayList<>();
            inventories.put(steamid, inv);
            for (JsonElement e : starter) add(steamid, e.getAsJsonObject());
        }
        return inv;
    }

    /** Gives a steamid exactly the seeded items (instead of the starter inventory); returns them in order. */
    List<Asset> seed(String steamid, JsonArray specs) {
        inventories.put(steamid, new ArrayList<>());
        List<Asset> out = new ArrayList<>();
        for (JsonElement e : specs) out.add(add(steamid, e.getAsJsonObject()));
        return out;
    }

    /** Creates an asset in steamid's (existing) inventory from a seed entry {item, float, paintindex, paintseed, stickers, lockHours}. */
    Asset add(String steamid, JsonObject spec) {
        Catalog.Item item = catalog.byId(spec.get("item").getAsInt());
        Asset a = new Asset(String.valueOf(nextAssetid++), steamid, item,
                spec.has("float") ? spec.get("float").getAsDouble() : null,
                spec.has("paintindex") ? spec.get("paintindex").getAsInt() : null,
                spec.has("paintseed") ? spec.get("paintseed").getAsInt() : null,
                spec.has("stickers") ? spec.getAsJsonArray("stickers") : new JsonArray());
        if (spec.has("lockHours")) a.unlockAt = System.currentTimeMillis() + spec.get("lockHours").getAsLong() * 3600_000L;
        inventories.get(steamid).add(a);
        return a;
    }

    /** Finds an asset by id in any inventory. */
    public Asset asset(String assetid) {
        for (List<Asset> inv : inventories.values())
            for (Asset a : inv) if (a.assetid.equals(assetid)) return a;
        return null;
    }

    /** The traded item leaves the seller's inventory and arrives, trade-locked for 7 days, in the buyer's. */
    void transfer(Asset a, Account buyer) {
        inventories.get(a.steamid).remove(a);
        if (buyer.steamBound()) {
            List<Asset> inv = inventory(buyer.steamid);
            Asset b = new Asset(String.valueOf(nextAssetid++), buyer.steamid, a.item, a.floatvalue, a.paintindex,
                    a.paintseed, a.stickers);
            b.unlockAt = System.currentTimeMillis() + 7 * 24 * 3600_000L;
            inv.add(b);
        }
    }

    /** InventoryItemResp. */
    public JsonObject assetJson(Asset a, BigDecimal price) {
        Catalog.Item i = a.item;
        JsonObject o = new JsonObject();
        o.addProperty("appid", String.valueOf(i.appid));
        o.addProperty("classid", i.classid);
        o.addProperty("instanceid", "0");
        o.addProperty("currency", "0");
        o.addProperty("background_color", "");
        o.addProperty("icon_url", i.icon);
        o.addProperty("icon_url_large", i.icon);
        o.addProperty("tradable", a.tradable() ? 1 : 0);
        o.addProperty("name", i.name);
        o.addProperty("name_color", i.color);
        o.addProperty("type", i.rarityName + " " + i.typeName);
        o.addProperty("market_name", i.marketName);
        o.addProperty("price", BackendServer.money(price));
        o.addProperty("market_hash_name", i.hash);
        o.add("tags", Catalog.steamTags(i));
        o.addProperty("marketable", 1);
        o.addProperty("market_tradable_restriction", 7);
        o.addProperty("commodity", i.hasWear() || !i.csgo() ? 0 : 1);
        if (a.putShelf != null) o.addProperty("putShelf", a.putShelf);
        o.addProperty("assetid", a.assetid);
        if (a.orderType != null) o.addProperty("orderType", a.orderType);
        if (a.orderNumber != null) o.addProperty("orderNumber", a.orderNumber);
        o.addProperty("itemid", i.id);
        String link = a.inspectLink();
        o.add("actions", link == null ? JsonNull.INSTANCE : Catalog.acts(link));
        o.add("market_actions", link == null ? JsonNull.INSTANCE
                : Catalog.acts(link.replace("%20S" + a.steamid, "%20M" + a.assetid)));
        o.add("descriptions", descriptions(a));
        return o;
    }

    /** Description beans: the wear and the stickers, as Steam lists them. */
    static JsonArray descriptions(Asset a) {
        JsonArray d = new JsonArray();
        if (a.item.hasWear()) d.add(description("外观： " + Catalog.EXTERIORS.get(a.item.exterior)));
        if (a.stickers.size() > 0) {
            StringBuilder sb = new StringBuilder("印花： ");
            for (int k = 0; k < a.stickers.size(); k++) {
                if (k > 0) sb.append(", ");
                sb.append(a.stickers.get(k).getAsJsonObject().get("name").getAsString());
            }
            d.add(description(sb.toString()));
        }
        return d;
    }

    private static JsonObject description(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("color", "");
        o.addProperty("type", "html");
        o.addProperty("value", value);
        return o;
    }

    /** MarketItemDetail {floatvalue, stickers} for the supply list, or null for items without a float. */
    static JsonElement marketItemDetail(Asset a) {
        if (a.floatvalue == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("floatvalue", a.floatvalue);
        o.add("stickers", a.stickers);
        return o;
    }

    /** AuthInfo: the inspect data of a CS:GO item. */
    static JsonObject authInfo(Asset a) {
        Catalog.Item i = a.item;
        JsonObject o = new JsonObject();
        o.addProperty("a", a.assetid);
        o.addProperty("d", i.classid);
        o.addProperty("defindex", Math.abs(i.weapon.hashCode()) % 600);
        o.addProperty("floatid", a.assetid);
        o.addProperty("floatvalue", a.floatvalue == null ? 0 : a.floatvalue);
        o.addProperty("full_item_name", i.marketName);
        o.addProperty("imageurl", i.icon);
        String base = i.baseHash();
        o.addProperty("item_name", base.contains(" | ") ? base.substring(base.indexOf(" | ") + 3) : base);
        o.addProperty("m", "0");
        o.addProperty("max", i.floatMax);
        o.addProperty("min", i.floatMin);
        o.addProperty("origin", 8);
        o.addProperty("origin_name", "交易获得");
        if (a.paintindex != null) o.addProperty("paintindex", a.paintindex);
        if (a.paintseed != null) o.addProperty("paintseed", a.paintseed);
        o.addProperty("quality", "strange".equals(i.quality) ? 9 : "unusual".equals(i.quality) ? 3 : 4);
        o.addProperty("quality_name", "strange".equals(i.quality) ? "StatTrak™" : "unusual".equals(i.quality) ? "★" : "普通");
        o.addProperty("rarity", i.rarity.contains("Ancient") ? 6 : i.rarity.contains("Legendary") ? 5 : 4);
        o.addProperty("rarity_name", i.rarityName);
        o.addProperty("s", a.steamid);
        o.add("stickers", a.stickers);
        o.addProperty("weapon_type", i.weaponName);
        o.addProperty("wear_name", i.hasWear() ? Catalog.EXTERIORS.get(i.exterior) : "");
        return o;
    }

    /** The class info of a trade-locked item: owner_descriptions carry "Tradable After MMM dd, yyyy (H:mm:ss) GMT". */
    static JsonObject classInfo(long unlockAt) {
        SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy (H:mm:ss)", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject desc = new JsonObject();
        JsonObject d0 = new JsonObject();
        d0.addProperty("value", " ");
        desc.add("0", d0);
        JsonObject d1 = new JsonObject();
        d1.addProperty("value", "Tradable After " + f.format(new Date(unlockAt)) + " GMT");
        desc.add("1", d1);
        JsonObject o = new JsonObject();
        o.add("owner_descriptions", desc);
        o.add("tags", new JsonObject());
        return o;
    }
}
