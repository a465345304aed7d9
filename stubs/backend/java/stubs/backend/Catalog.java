// Stand-in for the app's backend: the market catalog (seed market.json), its filters and the item shapes the app reads.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Catalog {

    /** One market_hash_name of one game. */
    public static class Item {
        public final int id;
        public final int appid;
        public final String hash;
        public final String marketName;
        public final String name;
        public final String icon;
        public final String type;
        public final String typeName;
        public final String weapon;
        public final String weaponName;
        public final String itemSet;
        public final String setName;
        public final String quality;
        public final String rarity;
        public final String rarityName;
        public final String color;
        public final String exterior;
        public final String hero;
        public final String heroName;
        public final List<String> tags = new ArrayList<>();
        public final BigDecimal refPrice;
        public final String classid;
        public final double floatMin;
        public final double floatMax;
        public final List<String> history = new ArrayList<>();

        Item(JsonObject o) {
            id = o.get("id").getAsInt();
            appid = o.get("appid").getAsInt();
            hash = str(o, "hash");
            marketName = str(o, "market_name");
            name = str(o, "name");
            icon = str(o, "icon");
            type = str(o, "type");
            typeName = str(o, "typeName");
            weapon = str(o, "weapon");
            weaponName = str(o, "weaponName");
            itemSet = str(o, "itemSet");
            setName = str(o, "setName");
            quality = str(o, "quality");
            rarity = str(o, "rarity");
            rarityName = str(o, "rarityName");
            color = str(o, "color");
            exterior = str(o, "exterior");
            hero = str(o, "hero");
            heroName = str(o, "heroName");
            for (JsonElement e : o.getAsJsonArray("tags")) tags.add(e.getAsString());
            refPrice = new BigDecimal(str(o, "price"));
            classid = str(o, "classid");
            floatMin = o.has("floatMin") ? o.get("floatMin").getAsDouble() : 0;
            floatMax = o.has("floatMax") ? o.get("floatMax").getAsDouble() : 0;
            for (JsonElement e : o.getAsJsonArray("history")) history.add(e.getAsString());
        }

        public boolean csgo() {
            return appid == 730;
        }

        /** Whether the item has a float (CS:GO skins and gloves). */
        public boolean hasWear() {
            return !exterior.isEmpty();
        }

        /** The name without "StatTrak™ " and without the wear in parentheses: the key of wear variants. */
        public String baseHash() {
            return baseOf(hash);
        }
    }

    /** Exterior codes (filter values) and the wear labels the app shows. */
    static final Map<String, String> EXTERIORS = new LinkedHashMap<>();
    static {
        EXTERIORS.put("WearCategory0", "崭新出厂");
        EXTERIORS.put("WearCategory1", "略有磨损");
        EXTERIORS.put("WearCategory2", "久经沙场");
        EXTERIORS.put("WearCategory3", "破损不堪");
        EXTERIORS.put("WearCategory4", "战痕累累");
        EXTERIORS.put("WearCategoryNA", "无涂装");
    }

    /** The weapon groups of the type filter; type "other" is everything else. */
    static final List<String> TYPE_GROUPS = Arrays.asList("CSGO_Type_Knife", "CSGO_Type_Pistol", "CSGO_Type_Rifle",
            "CSGO_Type_SMG", "CSGO_Type_Shotgun", "CSGO_Type_Machinegun", "Type_Hands", "CSGO_Tool_Sticker");

    public final List<Item> items = new ArrayList<>();

    Catalog(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("catalog")) items.add(new Item(e.getAsJsonObject()));
    }

    public Item byId(int id) {
        for (Item i : items) if (i.id == id) return i;
        return null;
    }

    public Item byId(String id) {
        try {
            return id == null ? null : byId(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Wear variants of a market_hash_name (itself included, StatTrak™ too), best wear first. */
    public List<Item> variants(int appid, String hash) {
        String base = baseOf(hash);
        List<Item> out = new ArrayList<>();
        for (Item i : items) if (i.appid == appid && i.baseHash().equals(base)) out.add(i);
        out.sort((a, b) -> a.exterior.compareTo(b.exterior));
        return out;
    }

    static String baseOf(String hash) {
        String s = hash.replace("StatTrak™ ", "");
        if (s.endsWith(")") && s.lastIndexOf(" (") > 0) s = s.substring(0, s.lastIndexOf(" ("));
        return s;
    }

    /**
     * The filter fields of MarketListReq / MarketListFilter that concern the item itself (price and
     * float are checked by the caller): exterior, quality, rarity, type, weapon, hero, sticker,
     * stickerStr, collection, dataRanking. Empty values and "unlimited" do not restrict.
     */
    public static boolean matches(Item i, Map<String, String> f) {
        if (set(f, "exterior") && !f.get("exterior").equals(i.exterior)) return false;
        if (set(f, "quality") && !f.get("quality").equals(i.quality)) return false;
        if (set(f, "rarity") && !f.get("rarity").equals(i.rarity)) return false;
        if (set(f, "hero") && !f.get("hero").equals(i.hero)) return false;
        if (set(f, "collection") && !f.get("collection").equals(i.itemSet)) return false;
        if (set(f, "type")) {
            String t = f.get("type");
            if ("other".equals(t) ? TYPE_GROUPS.contains(i.type) : !t.equals(i.type)) return false;
        }
        if (set(f, "weapon") && !f.get("weapon").equals(i.weapon) && !f.get("weapon").equals(i.type)) return false;
        if (set(f, "stickerStr") && !i.tags.contains(f.get("stickerStr"))) return false;
        if (set(f, "dataRanking") && !i.tags.contains(f.get("dataRanking"))) return false;
        if (set(f, "sticker")) {
            // "[a,b]": any of the listed tags
            boolean any = false;
            for (String t : f.get("sticker").replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!t.trim().isEmpty() && i.tags.contains(t.trim())) any = true;
            }
            if (!any && !i.tags.contains(f.get("sticker"))) return false;
        }
        return true;
    }

    static boolean set(Map<String, String> f, String key) {
        String v = f.get(key);
        return v != null && !v.trim().isEmpty() && !"unlimited".equals(v) && !"null".equals(v);
    }

    /** Case-insensitive keyword match on the names. */
    public static boolean search(Item i, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return i.marketName.toLowerCase(Locale.ROOT).contains(k) || i.hash.toLowerCase(Locale.ROOT).contains(k)
                || i.name.toLowerCase(Locale.ROOT).contains(k);
    }

    /** MarketItemResp (also the header fields of MarketItemDetailResp). */
    public static JsonObject itemJson(Item i, BigDecimal price, int saleCount) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("appid", i.appid);
        o.addProperty("market_hash_name", i.hash);
        o.addProperty("background_color", "");
        o.addProperty("icon_url", i.icon);
        o.addProperty("market_name", i.marketName);
        o.addProperty("name", i.name);
        o.addProperty("name_color", i.color);
        o.add("actions", JsonNull.INSTANCE);
        o.add("market_actions", JsonNull.INSTANCE);
        o.addProperty("type", i.type);
        o.addProperty("weapon", i.csgo() ? i.weapon : i.hero);
        o.addProperty("itemSet", i.itemSet);
        o.addProperty("quality", i.quality);
        o.addProperty("rarity", i.rarity);
        o.addProperty("exterior", i.exterior);
        o.addProperty("hero", i.hero);
        o.addProperty("duetime", "");
        o.addProperty("itemType", i.typeName);
        o.addProperty("saleCount", saleCount);
        o.addProperty("price", BackendServer.money(price));
        return o;
    }

    /** A list of one Action / Act {link, name}. */
    static JsonArray acts(String link) {
        JsonArray a = new JsonArray();
        JsonObject act = new JsonObject();
        act.addProperty("link", link);
        act.addProperty("name", "在游戏中检视…");
        a.add(act);
        return a;
    }

    /** The Steam tags of an item (Tag beans), as the inventory and the stock filter read them. */
    public static JsonArray steamTags(Item i) {
        JsonArray a = new JsonArray();
        if (i.csgo()) {
            a.add(tag("Type", i.type, "类型", i.typeName, ""));
            if (!i.weapon.isEmpty()) a.add(tag("Weapon", i.weapon, "武器", i.weaponName, ""));
            if (!i.itemSet.isEmpty()) a.add(tag("ItemSet", i.itemSet, "收藏品", i.setName, ""));
            String[] q = csgoQuality(i.quality);
            a.add(tag("Quality", i.quality, "类别", q[0], q[1]));
            a.add(tag("Rarity", i.rarity, "品质", i.rarityName, i.color));
            if (i.hasWear()) a.add(tag("Exterior", i.exterior, "外观", EXTERIORS.get(i.exterior), ""));
        } else {
            String[] q = dotaQuality(i.quality);
            a.add(tag("Quality", i.quality, "品质", q[0], q[1]));
            a.add(tag("Rarity", i.rarity, "稀有度", i.rarityName, i.color));
            a.add(tag("Type", i.type, "类型", i.typeName, ""));
            a.add(tag("Hero", i.hero, "英雄", i.heroName, ""));
        }
        return a;
    }

    private static String[] csgoQuality(String q) {
        switch (q) {
            case "strange": return new String[]{"StatTrak™", "CF6A32"};
            case "tournament": return new String[]{"纪念品", "FFD700"};
            case "unusual": return new String[]{"★", "8650AC"};
            case "unusual_strange": return new String[]{"★ StatTrak™", "8650AC"};
            default: return new String[]{"普通", "D2D2D2"};
        }
    }

    private static String[] dotaQuality(String q) {
        switch (q) {
            case "strange": return new String[]{"铭刻", "CF6A32"};
            case "genuine": return new String[]{"纯正", "4D7455"};
            case "base": return new String[]{"基础", "B2B2B2"};
            default: return new String[]{"标准", "D2D2D2"};
        }
    }

    private static JsonObject tag(String category, String internal, String localizedCategory, String localized,
                                  String color) {
        JsonObject t = new JsonObject();
        t.addProperty("category", category);
        t.addProperty("internal_name", internal);
        t.addProperty("localized_category_name", localizedCategory);
        t.addProperty("localized_tag_name", localized);
        t.addProperty("color", color);
        return t;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
