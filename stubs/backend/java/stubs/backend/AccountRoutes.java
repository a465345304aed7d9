// Stand-in for the app's backend: account, "me" and wallet endpoints (sign-in/up, SMS, profile, Steam link,
// recharge, withdraw, records, favourites, messages, help).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AccountRoutes {
    private static final BigDecimal RECHARGE_MIN = new BigDecimal("5");
    private static final BigDecimal RECHARGE_MAX = new BigDecimal("2000");
    private static final long STEAM_ID_BASE = 76561197960265728L;

    static void register(BackendServer s) {
        // ---------------------------------------------------------------- Api (no token)
        s.post("users/signIn", false, c -> signIn(s, c));
        s.post("users/signUp/", false, c -> {
            String phone = phone(c);
            if (s.user(phone) != null) throw ApiError.bad("该手机号已注册");
            String pwd = c.need("password");
            if (!pwd.matches("[0-9a-f]{32}")) throw ApiError.bad("密码格式错误");
            String promo = c.s("promotionCode");
            String invitedBy = null;
            if (promo != null && !promo.trim().isEmpty()) {
                for (Account a : s.users()) if (a.promotionCode.equalsIgnoreCase(promo.trim())) invitedBy = a.promotionCode;
                if (invitedBy == null) throw ApiError.bad("推广码不存在");
            }
            if (!s.takeSmsChecked(phone, "signUp")) throw ApiError.bad("请先验证手机号");
            Account a = s.createUser(phone, pwd);
            a.invitedBy = invitedBy;
            s.addMessage(a, 2, "欢迎注册，请绑定Steam账号后开始交易");
            return null;
        });
        s.post("users/signUp/phoneCode/send", false, c -> {
            String phone = phone(c);
            String type = c.need("type");
            if (type.equals("signUp")) {
                if (s.user(phone) != null) throw ApiError.bad("该手机号已注册");
            } else if (type.equals("signIn") || type.equals("updatePass")) {
                if (s.user(phone) == null) throw ApiError.bad("该手机号未注册");
            } else {
                throw ApiError.bad("验证码类型错误");
            }
            s.sendSms(phone, type);
            return null;
        });
        // Api.sendSms2 (with type) and UserApi.sendSmsCode (phone only) share this path
        s.post("users/phoneCode/send/", false, c -> {
            String phone = phone(c);
            if (s.user(phone) == null) throw ApiError.bad("该手机号未注册");
            String type = c.s("type");
            s.sendSms(phone, type == null || type.isEmpty() ? "phoneCode" : type);
            return null;
        });
        s.post("users/phoneCode/check", false, c -> {
            String phone = phone(c);
            String purpose = s.smsPurpose(phone, c.need("code"));
            if (purpose == null) throw ApiError.bad("验证码错误");
            s.markSmsChecked(phone, purpose);
            return null;
        });
        s.post("users/update/password/", false, c -> {
            String phone = phone(c);
            Account a = s.user(phone);
            if (a == null) throw ApiError.bad("该手机号未注册");
            String pwd = c.need("password");
            if (!pwd.matches("[0-9a-f]{32}")) throw ApiError.bad("密码格式错误");
            s.useSms(phone, c.need("code"), "updatePass");
            a.passwordMd5 = pwd;
            a.failedPasswords = 0;
            return null;
        });
        s.get("admin/siteSetting/help/get", false, c -> {
            String type = c.q("type");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.help) {
                JsonElement nav = e.getAsJsonObject().get("nav");
                if (nav != null && nav.getAsString().equals(type)) out.add(e);
            }
            return out;
        });

        // ---------------------------------------------------------------- UserApi (token)
        s.get("users/checklogin/", true, c -> userInfo(s, c));
        s.get("users/signOut/", true, c -> {
            c.user.sessions.remove(c.session);
            return null;
        });
        s.get("users/signOut", true, c -> {
            String key = c.q("key");
            for (Iterator<Session> it = c.user.sessions.iterator(); it.hasNext(); ) {
                if (it.next().key.equals(key)) {
                    it.remove();
                    return null;
                }
            }
            throw ApiError.bad("登录设备不存在");
        });
        s.get("users/assets/", true, c -> assets(c.user));
        s.get("users/getIpcity", true, c -> {
            JsonObject r = new JsonObject();
            JsonObject place = ipCity(s, c.ip);
            if (place == null) {
                r.addProperty("status", "0");
                r.addProperty("info", "无法定位IP " + c.ip);
                r.addProperty("infocode", "10001");
            } else {
                r.addProperty("status", "1");
                r.addProperty("info", "OK");
                r.addProperty("infocode", "10000");
                for (String k : place.keySet()) r.add(k, place.get(k));
            }
            return r;
        });
        s.post("users/add/frequentlyCity", true, c -> {
            String city = c.need("city");
            if (c.user.userCity.contains(city)) throw ApiError.bad("该城市已是常用地");
            s.useSms(c.user.phone, c.need("phoneCode"), "phoneCode");
            c.user.userCity.add(city);
            return null;
        });
        s.post("users/remove/frequentlyCity", true, c -> {
            if (!c.user.userCity.remove(c.need("city"))) throw ApiError.bad("常用地不存在");
            return null;
        });
        s.post("users/nickname/update/", true, c -> {
            String nickname = c.need("nickname");
            if (nickname.length() > 16) throw ApiError.bad("昵称不能超过16个字");
            c.user.nickname = nickname;
            return null;
        });
        s.post("users/mailbox/set/", true, c -> {
            String mailbox = c.need("mailbox");
            if (!mailbox.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("邮箱格式错误");
            c.user.mailbox = mailbox;
            return null;
        });
        s.post("users/unlock/passLogin/", true, c -> {
            if (c.user.passlocking == 0) throw ApiError.bad("密码登录未锁定");
            s.useSms(c.user.phone, c.need("phoneCode"), "phoneCode");
            c.user.passlocking = 0;
            c.user.failedPasswords = 0;
            return null;
        });
        s.post("users/preferences/update/", true, c -> {
            if (!"onlyBuyerSendoffer".equals(c.s("type"))) throw ApiError.bad("设置项不存在");
            int v = c.i("val", -1);
            if (v != 0 && v != 1) throw ApiError.bad("参数错误: val");
            c.user.onlyBuyerSendoffer = v;
            return null;
        });
        s.post("users/realName/", true, c -> {
            Account a = c.user;
            if (a.realNameStatus == 1) throw ApiError.bad("已完成实名认证");
            String name;
            try {
                name = URLDecoder.decode(c.need("userName"), "UTF-8").trim();
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            String id = c.need("identifyNum").toUpperCase();
            if (name.isEmpty() || name.length() > 10) throw ApiError.bad("姓名格式错误");
            if (!validIdNumber(id)) throw ApiError.bad("身份证号码错误");
            a.realName = name;
            a.identifyNum = id;
            a.realNameStatus = 1;
            return null;
        });

        // Steam side of the account
        s.get("users/bindSteam/app", true, c -> {
            if (c.user.steamBound()) throw ApiError.bad("已绑定Steam账号，请先解绑");
            return null;
        });
        s.post("users/bindSteam/", true, c -> {
            Account a = c.user;
            if (a.steamBound()) throw ApiError.bad("已绑定Steam账号，请先解绑");
            String token = c.need("steamToken");
            String steamid = token.split("\\^", 2)[0];
            if (!token.contains("^") || !steamid.matches("7656119\\d{10}")) throw ApiError.bad("Steam授权信息无效");
            for (Account o : s.users()) {
                if (steamid.equals(o.steamid)) throw ApiError.bad("该Steam账号已被其他账号绑定");
            }
            s.useSms(a.phone, c.need("code"), "phoneCode");
            a.steamid = steamid;
            a.steamToken = token;
            a.steamName = a.nickname;
            a.steamBoundTime = BackendServer.now();
            s.addMessage(a, 2, "Steam账号 " + steamid + " 绑定成功");
            return null;
        });
        s.get("users/unbind/steam/", true, c -> {
            Account a = c.user;
            if (!a.steamBound()) throw ApiError.bad("未绑定Steam账号");
            s.addMessage(a, 2, "Steam账号 " + a.steamid + " 已解绑");
            a.steamid = null;
            a.steamToken = null;
            a.steamName = null;
            a.steamBoundTime = null;
            a.transactionLink = null;
            a.apiKey = null;
            a.isOnline = 0;
            return null;
        });
        s.post("steam/transactionLink/set/", true, c -> {
            Account a = c.user;
            if (!a.steamBound()) throw ApiError.bad("请先绑定Steam账号");
            String link = c.need("transactionLink");
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("https?://steamcommunity\\.com/tradeoffer/new/\\?partner=(\\d+)&token=[\\w-]+").matcher(link);
            if (!m.matches()) throw ApiError.bad("交易链接格式错误");
            if (Long.parseLong(m.group(1)) + STEAM_ID_BASE != Long.parseLong(a.steamid)) {
                throw ApiError.bad("交易链接与绑定的Steam账号不符");
            }
            a.transactionLink = link;
            return null;
        });
        s.post("steam/apiKey/set/", true, c -> {
            Account a = c.user;
            if (!a.steamBound()) throw ApiError.bad("请先绑定Steam账号");
            String key = c.need("apiKey");
            if (!key.matches("[0-9A-Fa-f]{32}")) throw ApiError.bad("API Key格式错误");
            a.apiKey = key.toUpperCase();
            return null;
        });

        // Wallet: recharge (an order only: no payment ever arrives here), withdraw, records
        s.post("pay/alipay/app/", true, c -> {
            String type = c.need("type");
            if (!type.equals("zfb") && !type.equals("xyhb")) throw ApiError.bad("支付方式错误");
            JsonObject order = recharge(s, c, 1, type.equals("zfb") ? "ALIPAYACCOUNT" : "PCREDIT");
            String biz = "{\"out_trade_no\":\"" + order.get("tradeNumber").getAsString() + "\",\"total_amount\":\""
                    + order.get("payAmount").getAsString() + "\",\"subject\":\"钱包充值\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                    + (type.equals("xyhb") ? ",\"enable_pay_channels\":\"pcredit\"" : "") + "}";
            String content = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + s.baseUrl() + "pay/alipay/notify&sign_type=RSA2&timestamp="
                    + order.get("createTime").getAsString() + "&version=1.0";
            JsonObject r = new JsonObject();
            r.addProperty("result", encodeParams(content) + "&sign=" + BackendServer.md5(content));
            return r;
        });
        s.post("pay/ylpay", true, c -> {
            if (!"ysf".equals(c.s("type"))) throw ApiError.bad("支付方式错误");
            JsonObject order = recharge(s, c, 2, "ACP");
            JsonObject qr = new JsonObject();
            qr.addProperty("tn", order.get("tradeNumber").getAsString().replaceAll("\\D", ""));
            JsonObject r = new JsonObject();
            r.add("billQRCode", qr);
            r.add("totalAmount", order.get("payAmount"));
            r.add("tradeNumber", order.get("tradeNumber"));
            return r;
        });
        s.get("users/recharge/record/", true, c -> list(s, c.user.recharges, c));
        s.post("pay/alipay/refund/", true, c -> {
            String no = c.need("outTradeNo");
            for (JsonObject o : c.user.recharges) {
                if (o.get("tradeNumber").getAsString().equals(no)) {
                    if (o.get("state").getAsInt() != 1) throw ApiError.bad("该订单不可退款");
                    s.changeBalance(c.user, "1", new BigDecimal(o.get("payAmount").getAsString()).negate(), "2", no);
                    o.addProperty("state", 3);
                    return null;
                }
            }
            throw ApiError.bad("订单不存在");
        });
        s.post("users/withdraw/updateAccount/", true, c -> {
            if (!"zfb".equals(c.s("type"))) throw ApiError.bad("账户类型错误");
            c.user.zfbAccount = c.need("zfbAccount");
            c.user.zfbName = c.need("zfbName");
            return null;
        });
        s.post("pay/alipay/transfer/", true, c -> {
            Account a = c.user;
            if (!"zfb".equals(c.s("type"))) throw ApiError.bad("提现方式错误");
            if (a.zfbAccount == null) throw ApiError.bad("请先绑定支付宝账户");
            if (a.realNameStatus != 1) throw ApiError.bad("请先完成实名认证");
            BigDecimal amount = c.money("amount").setScale(2, RoundingMode.DOWN);
            if (amount.compareTo(new BigDecimal("2")) <= 0) throw ApiError.bad("提现金额需大于2元");
            if (amount.compareTo(a.withdrawalAmount) > 0) throw ApiError.bad("可提现余额不足");
            BigDecimal fee = amount.compareTo(new BigDecimal("200")) <= 0 ? new BigDecimal("2")
                    : amount.multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
            String no = s.tradeNumber("W");
            BigDecimal withdrawable = a.withdrawalAmount.subtract(amount);
            s.changeBalance(a, "1", amount.negate(), "4", no);
            a.withdrawalAmount = withdrawable.min(a.alipayAmount);
            JsonObject w = new JsonObject();
            w.addProperty("amount", BackendServer.money(amount));
            w.addProperty("handlingfee", BackendServer.money(fee));
            w.addProperty("state", 2);
            w.addProperty("tradeNumber", no);
            w.addProperty("withdrawalTime", BackendServer.now());
            w.addProperty("withdrawalType", 1);
            a.withdrawals.add(w);
            s.addMessage(a, 2, "提现申请已提交：" + BackendServer.money(amount) + "元，到账"
                    + BackendServer.money(amount.subtract(fee)) + "元，支付宝账户 " + a.zfbAccount);
            return null;
        });
        s.get("users/withdraw/record/", true, c -> list(s, c.user.withdrawals, c));
        s.get("users/flow/record/", true, c -> {
            JsonObject r = new JsonObject();
            r.add("record", s.gson.toJsonTree(newestFirst(c.user.flows, c)));
            return r;
        });
        s.post("pay/alipay/checkAccount/", true, c -> {
            Account a = c.user;
            if (a.realNameStatus == 1) throw ApiError.bad("已完成实名认证");
            String name = c.need("user_name");
            String certNo = c.need("cert_no").toUpperCase();
            String logonId = c.need("logon_id");
            if (!validIdNumber(certNo)) throw ApiError.bad("身份证号码错误");
            String id = s.randomHex(16);
            JsonObject check = new JsonObject();
            check.addProperty("cert_verify_id", id);
            check.addProperty("user_name", name);
            check.addProperty("cert_no", certNo);
            check.addProperty("logon_id", logonId);
            a.certChecks.add(check);
            JsonObject r = new JsonObject();
            r.addProperty("infoStr", "apiname=com.alipay.account.auth&app_id=2021000000000000&biz_type=openservice"
                    + "&cert_verify_id=" + id + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + id
                    + "&sign_type=RSA2&sign=" + BackendServer.md5(id + logonId));
            r.addProperty("cert_verify_id", id);
            return r;
        });
        s.get("pay/checkAccount/notice/", true, c -> {
            Account a = c.user;
            String id = c.q("cert_verify_id");
            for (JsonObject check : a.certChecks) {
                if (check.get("cert_verify_id").getAsString().equals(id)) {
                    if (c.q("auth_code") == null || c.q("uid") == null) throw ApiError.bad("支付宝授权失败");
                    a.certChecks.remove(check);
                    a.realName = check.get("user_name").getAsString();
                    a.identifyNum = check.get("cert_no").getAsString();
                    a.realNameStatus = 1;
                    return null;
                }
            }
            throw ApiError.bad("认证请求不存在");
        });

        // Favourites: the plain list (no query) and the paged shape (count, appid) share the path
        s.get("users/items/favorites/get/", true, c -> {
            String appid = c.q("appid");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : c.user.favorites) {
                if (appid == null || f.get("appid").getAsString().equals(appid)) items.add(favorite(s, f));
            }
            if (appid == null && c.q("count") == null) return items;
            JsonObject r = new JsonObject();
            r.addProperty("total", items.size());
            r.add("items", s.gson.toJsonTree(items));
            return r;
        });
        s.post("users/items/favorites/add/", true, c -> {
            String itemid = c.need("itemid");
            int appid = c.i("appid", 0);
            if (s.catalogItem.apply(appid, itemid) == null) throw ApiError.bad("饰品不存在");
            int id = 1;
            for (JsonObject f : c.user.favorites) {
                if (f.get("itemid").getAsString().equals(itemid) && f.get("appid").getAsInt() == appid) {
                    throw ApiError.bad("已收藏");
                }
                id = Math.max(id, f.get("id").getAsInt() + 1);
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("itemid", itemid);
            f.addProperty("appid", appid);
            c.user.favorites.add(f);
            return null;
        });
        s.post("users/items/favorites/cancel/", true, c -> {
            String id = c.need("id");
            for (Iterator<JsonObject> it = c.user.favorites.iterator(); it.hasNext(); ) {
                JsonObject f = it.next();
                if (f.get("id").getAsString().equals(id) || f.get("itemid").getAsString().equals(id)) {
                    it.remove();
                    return null;
                }
            }
            throw ApiError.bad("未收藏该饰品");
        });

        s.get("users/get/messages", true, c -> {
            int type = c.qInt("type", 1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : c.user.messages) if (m.get("type").getAsInt() == type) mine.add(m);
            JsonObject r = new JsonObject();
            r.add("message", s.gson.toJsonTree(newestFirst(mine, c)));
            r.addProperty("total", mine.size());
            return r;
        });
    }

    // -------------------------------------------------------------------- helpers

    private static String phone(Call c) {
        String phone = c.need("phone");
        if (!phone.matches("1\\d{10}")) throw ApiError.bad("手机号格式错误");
        return phone;
    }

    private static Object signIn(BackendServer s, Call c) {
        String phone = phone(c);
        Account a = s.user(phone);
        if (a == null) throw ApiError.bad("该手机号未注册");
        String code = c.s("code");
        String password = c.s("password");
        String type;
        JsonObject place = ipCity(s, c.ip);
        if (code != null && !code.isEmpty()) {
            s.useSms(phone, code, "signIn", "phoneCode");
            type = "code";
        } else if (password != null && !password.isEmpty()) {
            if (a.passlocking == 1) throw ApiError.bad("code lognin");
            if (!password.equalsIgnoreCase(a.passwordMd5)) {
                if (++a.failedPasswords >= 5) a.passlocking = 1;
                throw ApiError.bad("手机号或密码错误");
            }
            // a password sign-in away from every frequent city must be confirmed by SMS
            if (!a.userCity.isEmpty() && (place == null || !a.userCity.contains(place.get("city").getAsString()))) {
                throw ApiError.bad("code lognin");
            }
            type = "password";
        } else {
            throw ApiError.bad("请输入密码或验证码");
        }
        a.failedPasswords = 0;
        String device = c.header("UserAgent");
        Session session = new Session(s.randomHex(16), s.randomHex(6), type, c.ip,
                device == null || device.isEmpty() ? "android" : device,
                place == null ? "" : place.get("province").getAsString(),
                place == null ? "" : place.get("city").getAsString(), BackendServer.now());
        a.sessions.add(session);
        JsonObject r = new JsonObject();
        r.addProperty("token", session.token);
        return r;
    }

    private static JsonObject ipCity(BackendServer s, String ip) {
        JsonElement e = s.ipCities.get(ip);
        return e == null ? null : e.getAsJsonObject();
    }

    private static JsonObject userInfo(BackendServer s, Call c) {
        Account a = c.user;
        JsonObject u = new JsonObject();
        u.addProperty("mailbox", a.mailbox);
        u.addProperty("nickname", a.nickname);
        u.addProperty("phone", a.phone);
        u.addProperty("promotion_code", a.promotionCode);
        u.add("steam", s.steamJson(a));
        u.addProperty("steamid", a.steamid);
        u.addProperty("uid", a.uid);
        u.addProperty("isOnline", a.isOnline);
        u.addProperty("real_name_status", a.realNameStatus);
        u.addProperty("onlyBuyerSendoffer", String.valueOf(a.onlyBuyerSendoffer));
        // level grows by one for every 1000 yuan traded
        BigDecimal traded = flowSum(a, "5").add(flowSum(a, "6"));
        int value = traded.divide(new BigDecimal("1000"), 0, RoundingMode.DOWN).intValue() + 1;
        JsonObject level = new JsonObject();
        level.addProperty("end_level", value * 1000f);
        level.addProperty("experience", traded.floatValue());
        level.addProperty("start_level", (value - 1) * 1000f);
        level.addProperty("value", (float) value);
        u.add("level", level);
        JsonArray logins = new JsonArray();
        for (Session ses : a.sessions) {
            JsonObject l = new JsonObject();
            l.addProperty("type", ses.type);
            l.addProperty("ip", ses.ip);
            l.addProperty("aequipment", ses.device);
            l.addProperty("city", ses.city);
            l.addProperty("native", ses == c.session);
            l.addProperty("province", ses.province);
            l.addProperty("signInTime", ses.signInTime);
            l.addProperty("uidval", ses.key);
            logins.add(l);
        }
        u.add("logindata", logins);
        u.add("userCity", s.gson.toJsonTree(a.userCity));
        u.addProperty("passlocking", a.passlocking);
        u.addProperty("reputationPoints", a.reputationPoints);
        return u;
    }

    private static JsonObject assets(Account a) {
        JsonObject r = new JsonObject();
        r.addProperty("alipay_amount", BackendServer.money(a.alipayAmount));
        r.addProperty("other_amount", BackendServer.money(a.otherAmount));
        r.addProperty("buying_lock_amount", BackendServer.money(a.lockAmount));
        r.addProperty("all_sale_amount", BackendServer.money(flowSum(a, "5")));
        r.addProperty("all_trading_amount", BackendServer.money(flowSum(a, "6")));
        r.addProperty("top_up_amount", BackendServer.money(flowSum(a, "1")));
        r.addProperty("discount_coupons", 0);
        r.addProperty("withdrawalAmount", BackendServer.money(a.withdrawalAmount));
        r.addProperty("zfbAccount", a.zfbAccount);
        r.addProperty("zfbName", a.zfbName);
        JsonObject t = new JsonObject();
        t.addProperty("promoted_tokens", a.promotedTokens.toPlainString());
        t.addProperty("subscribe_tokens", a.subscribeTokens.toPlainString());
        t.addProperty("subscribe_upper_limit", a.subscribeUpperLimit.toPlainString());
        t.addProperty("trading_tokens", a.tradingTokens.toPlainString());
        r.add("tokens", t);
        r.add("allTokens", new JsonArray());
        return r;
    }

    private static BigDecimal flowSum(Account a, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject f : a.flows) {
            if (f.get("type").getAsString().equals(type)) sum = sum.add(new BigDecimal(f.get("quantity").getAsString()));
        }
        return sum;
    }

    /** A pending recharge order (state 0) of the amount in the body. */
    private static JsonObject recharge(BackendServer s, Call c, int payType, String channel) {
        BigDecimal amount = c.money("amount");
        if (amount.compareTo(RECHARGE_MIN) < 0 || amount.compareTo(RECHARGE_MAX) > 0) {
            throw ApiError.bad("充值金额需在5-2000元之间");
        }
        JsonObject o = new JsonObject();
        o.addProperty("createTime", BackendServer.now());
        o.addProperty("payAmount", BackendServer.money(amount));
        o.addProperty("payType", payType);
        o.addProperty("state", 0);
        o.addProperty("tradeNumber", s.tradeNumber("R"));
        o.addProperty("channel", channel);
        o.addProperty("handlingfee", "0");
        c.user.recharges.add(o);
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> all, Call c) {
        List<JsonObject> copy = new ArrayList<>(all);
        Collections.reverse(copy);
        return BackendServer.page(copy, c.qInt("page", 1), c.qInt("pageSize", 20));
    }

    /** BaseListResp {total, items} of a record list, newest first, paged by page/pageSize. */
    private static JsonObject list(BackendServer s, List<JsonObject> all, Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("total", all.size());
        r.add("items", s.gson.toJsonTree(newestFirst(all, c)));
        return r;
    }

    private static JsonObject favorite(BackendServer s, JsonObject f) {
        JsonObject out = f.deepCopy();
        int appid = f.get("appid").getAsInt();
        JsonObject item = s.catalogItem.apply(appid, f.get("itemid").getAsString());
        if (item != null) out.add(appid == 570 ? "dota2_item" : "csgo_item", item);
        return out;
    }

    /** 18-character resident ID number with its check character (GB 11643). */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static String encodeParams(String content) {
        StringBuilder sb = new StringBuilder();
        for (String pair : content.split("&")) {
            int eq = pair.indexOf('=');
            if (sb.length() > 0) sb.append('&');
            try {
                sb.append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
