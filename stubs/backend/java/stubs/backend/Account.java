// Stand-in for the app's backend: one user account with its profile, Steam link, wallet and records.
package stubs.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Account {
    public final int id;
    public final String uid;
    public final String phone;
    public String passwordMd5;
    public String nickname;
    public String mailbox;
    public String promotionCode;
    /** Promotion code of whoever invited this account, as sent on sign-up. */
    public String invitedBy;
    public String createTime;
    public int realNameStatus;
    public String realName;
    public String identifyNum;
    public int onlyBuyerSendoffer;
    /** Shop online switch (UserInfo.isOnline); market/store/online/ sets it. */
    public int isOnline;
    public int passlocking;
    public int failedPasswords;
    public int reputationPoints = 100;
    public final List<String> userCity = new ArrayList<>();
    public final List<Session> sessions = new ArrayList<>();

    // Steam side; steamid == null means not bound
    public String steamid;
    public String steamToken;
    public String steamName;
    public String transactionLink;
    public String apiKey;
    public String steamBoundTime;

    // Wallet. alipayAmount is balance type "1", otherAmount "2", lockAmount "3" (want-to-buy money).
    public BigDecimal alipayAmount = BigDecimal.ZERO;
    public BigDecimal otherAmount = BigDecimal.ZERO;
    public BigDecimal lockAmount = BigDecimal.ZERO;
    /** The part of alipayAmount that may be withdrawn (sale proceeds). */
    public BigDecimal withdrawalAmount = BigDecimal.ZERO;
    public BigDecimal promotedTokens = BigDecimal.ZERO;
    public BigDecimal subscribeTokens = BigDecimal.ZERO;
    public BigDecimal subscribeUpperLimit = BigDecimal.ZERO;
    public BigDecimal tradingTokens = BigDecimal.ZERO;
    public String zfbAccount;
    public String zfbName;

    /** WalletRecordBean objects, newest last. */
    public final List<JsonObject> flows = new ArrayList<>();
    /** ChargeRecordBean objects, newest last. */
    public final List<JsonObject> recharges = new ArrayList<>();
    /** WithdrawRecordBean objects, newest last. */
    public final List<JsonObject> withdrawals = new ArrayList<>();
    /** MessageItem objects, newest last. */
    public final List<JsonObject> messages = new ArrayList<>();
    /** FavoritesBean objects without the item: {id, itemid, appid}. */
    public final List<JsonObject> favorites = new ArrayList<>();
    /** Pending Alipay identity checks: cert_verify_id -> {user_name, cert_no, logon_id}. */
    final List<JsonObject> certChecks = new ArrayList<>();

    Account(int id, String phone) {
        this.id = id;
        this.uid = String.valueOf(100000 + id);
        this.phone = phone;
        this.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
    }

    public boolean steamBound() {
        return steamid != null;
    }

    public BigDecimal balance(String balanceType) {
        switch (balanceType) {
            case "1": return alipayAmount;
            case "2": return otherAmount;
            case "3": return lockAmount;
            default: throw new IllegalArgumentException(balanceType);
        }
    }

    void setBalance(String balanceType, BigDecimal v) {
        switch (balanceType) {
            case "1": alipayAmount = v; if (withdrawalAmount.compareTo(v) > 0) withdrawalAmount = v; break;
            case "2": otherAmount = v; break;
            case "3": lockAmount = v; break;
            default: throw new IllegalArgumentException(balanceType);
        }
    }
}
