/*
 * Declares Retrofit endpoints for user-account work: profile check and sign-out, wallet and
 * payment records, Alipay top-up and account checks, favorites, Steam binding and inventory, buy
 * requests, shop listings, order lists, messages and profile edits. Each method returns an RxJava
 * Observable that issues its HTTP call only on subscription. Replies come back as Resp wrapping
 * typed data, or as EmptyResp or Resp<EmptyBean> when only success matters. Several order methods
 * share putShelf/order/ and differ only in the query values fixed in the path and those passed as
 * arguments, so those values decide which list the server returns.
 */
package com.fentalix.gotmobi.network;

import com.google.gson.JsonObject;
import com.fentalix.gotmobi.network.bean.AlipayAuthRealNameReq;
import com.fentalix.gotmobi.network.bean.AlipayAuthResp;
import com.fentalix.gotmobi.network.bean.AlipayAuthUserReq;
import com.fentalix.gotmobi.network.bean.AlipayReq;
import com.fentalix.gotmobi.network.bean.AlipayResp;
import com.fentalix.gotmobi.network.bean.AssetsResp;
import com.fentalix.gotmobi.network.bean.AuthInfoResp;
import com.fentalix.gotmobi.network.bean.BaseListResp;
import com.fentalix.gotmobi.network.bean.BaseOrderDataListResp;
import com.fentalix.gotmobi.network.bean.BaseOrderListResp;
import com.fentalix.gotmobi.network.bean.BindAlipayAccountReq;
import com.fentalix.gotmobi.network.bean.BindSteamTokenReq;
import com.fentalix.gotmobi.network.bean.BuyOrderListResp;
import com.fentalix.gotmobi.network.bean.BuyerSendPriceReq;
import com.fentalix.gotmobi.network.bean.CancelOrderReq;
import com.fentalix.gotmobi.network.bean.ChangePriceReq;
import com.fentalix.gotmobi.network.bean.ChargeRecordBean;
import com.fentalix.gotmobi.network.bean.CommonAddressAddReq;
import com.fentalix.gotmobi.network.bean.CommonAddressRemoveReq;
import com.fentalix.gotmobi.network.bean.EmptyBean;
import com.fentalix.gotmobi.network.bean.FavoritesBean;
import com.fentalix.gotmobi.network.bean.FavoritesCancelReq;
import com.fentalix.gotmobi.network.bean.GoodsAuthInfoReq;
import com.fentalix.gotmobi.network.bean.HandlePriceReq;
import com.fentalix.gotmobi.network.bean.InventoryItemResp;
import com.fentalix.gotmobi.network.bean.InventoryListResp;
import com.fentalix.gotmobi.network.bean.IpAddressResp;
import com.fentalix.gotmobi.network.bean.MarketBuyReq;
import com.fentalix.gotmobi.network.bean.MessageListResp;
import com.fentalix.gotmobi.network.bean.PhoneCodeReq;
import com.fentalix.gotmobi.network.bean.RefundReq;
import com.fentalix.gotmobi.network.bean.SaleOffReq;
import com.fentalix.gotmobi.network.bean.SaveApikeyReq;
import com.fentalix.gotmobi.network.bean.SaveTransactionLinkReq;
import com.fentalix.gotmobi.network.bean.SellItemResp;
import com.fentalix.gotmobi.network.bean.SellOnIntermediaryReq;
import com.fentalix.gotmobi.network.bean.SellOnSelfReq;
import com.fentalix.gotmobi.network.bean.SendSmsReq2;
import com.fentalix.gotmobi.network.bean.ShopMangerReq;
import com.fentalix.gotmobi.network.bean.StopWant2BuyReq;
import com.fentalix.gotmobi.network.bean.SupplyReq;
import com.fentalix.gotmobi.network.bean.TradeofferSendReq;
import com.fentalix.gotmobi.network.bean.TradeofferSendResp;
import com.fentalix.gotmobi.network.bean.TradeofferUpdateReq;
import com.fentalix.gotmobi.network.bean.TransferReq;
import com.fentalix.gotmobi.network.bean.UnionPayResp;
import com.fentalix.gotmobi.network.bean.UnlockTimeReq;
import com.fentalix.gotmobi.network.bean.UpdateEmailReq;
import com.fentalix.gotmobi.network.bean.UpdateNicknameReq;
import com.fentalix.gotmobi.network.bean.UserInfo;
import com.fentalix.gotmobi.network.bean.WalletRecordResp;
import com.fentalix.gotmobi.network.bean.Want2BuyPublishReq;
import com.fentalix.gotmobi.network.bean.Want2buyResp;
import com.fentalix.gotmobi.network.bean.WithdrawRecordBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import maqj.com.lib.network.resp.EmptyResp;
import maqj.com.lib.network.resp.Resp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    /**
     * 用户信息
     */
    @GET("users/checklogin/")
    Observable<Resp<UserInfo>> userInfo();

    /**
     * Takes no key, while commonDeviceLogout below calls users/signOut without the trailing slash
     * and adds a key query.
     */
    @GET("users/signOut/")
    Observable<EmptyResp> signOut();

    /**
     * 资产
     */
    @GET("users/assets/")
    Observable<Resp<AssetsResp>> assets();

    /**
     * 支付宝充值
     */
    @POST("pay/alipay/app/")
    Observable<Resp<AlipayResp>> alipay(@Body AlipayReq body);

    /**
     * Reuses the AlipayReq body of alipay() but posts to pay/ylpay and decodes a UnionPayResp
     * instead.
     */
    @POST("pay/ylpay")
    Observable<Resp<UnionPayResp>> unionPay(@Body AlipayReq body);

    /**
     * Posts a TradeofferSendReq and reads the reply's data as TradeofferSendResp.
     */
    @POST("tradeoffer/send/")
    Observable<Resp<TradeofferSendResp>> sendPrice(@Body TradeofferSendReq body);

    /**
     * This no-argument overload reads favorites as a plain list. The overload below hits the same
     * path with count and appid and decodes a paged BaseListResp, so the two differ in the
     * response shape Gson must map.
     */
    @GET("users/items/favorites/get/")
    Observable<Resp<List<FavoritesBean>>> favorites();

    /**
     * For example, favorites(20, "a") requests users/favorites/get/?count=20&appid=a under the
     * items path, and Retrofit omits a null appid from the query.
     */
    @GET("users/items/favorites/get/")
    Observable<Resp<BaseListResp<FavoritesBean>>> favorites(@Query("count") int count, @Query("appid") String appid);

    /**
     * Posts the whole FavoritesBean as the body, the same type that the list calls return.
     */
    @POST("users/items/favorites/add/")
    Observable<Resp<EmptyBean>> favoritesAdd(@Body FavoritesBean body);

    /**
     * Removal takes its own FavoritesCancelReq rather than a FavoritesBean.
     */
    @POST("users/items/favorites/cancel/")
    Observable<Resp<EmptyBean>> favoritesCancel(@Body FavoritesCancelReq body);

    /**
     * 钱包记录
     */
    @GET("users/flow/record/")
    Observable<Resp<WalletRecordResp>> walletRecord(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 充值记录
     */
    @GET("users/recharge/record/")
    Observable<Resp<BaseListResp<ChargeRecordBean>>> chargeRecord(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 提现记录
     */
    @GET("users/withdraw/record/")
    Observable<Resp<BaseListResp<WithdrawRecordBean>>> withdrawRecord(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Uses the same path as userInfo() with type=check fixed in the URL. The reply is read as
     * EmptyResp, so any user data in it is not mapped.
     */
    @GET("users/checklogin/?type=check")
    Observable<EmptyResp> checkLogin();

    /**
     * 设置交易链接
     */
    @POST("steam/transactionLink/set/")
    Observable<EmptyResp> setTransactionLink(@Body SaveTransactionLinkReq body);

    /**
     * 设置apikey
     */
    @POST("steam/apiKey/set/")
    Observable<EmptyResp> setApiKey(@Body SaveApikeyReq body);

    /**
     * 绑定steam
     */
    @GET("users/bindSteam/app")
    Observable<EmptyResp> steamBindUrl();

    /**
     * 解绑steam
     */
    @GET("users/unbind/steam/")
    Observable<EmptyResp> unbindSteam();

    /**
     * 求购发布
     */
    @POST("putShelf/buying/publish/")
    Observable<EmptyResp> buyingPublish(@Body Want2BuyPublishReq body);

    /**
     * 求购
     */
    @GET("order/buying/?type=conduct&pageSize=30")
    Observable<Resp<BaseOrderListResp<Want2buyResp>>> want2Buying(@Query("page") int page);

    /**
     * Pairs with want2Buying: both fix pageSize=30 in the path and take only page, but this one
     * fixes type=record. For example, page 2 gives order/buying/?type=record&pageSize=30&page=2.
     */
    @GET("order/buying/?type=record&pageSize=30")
    Observable<Resp<BaseOrderListResp<Want2buyResp>>> wantBuyingRecord(@Query("page") int page);

    /**
     * 取消求购
     */
    @POST("putShelf/buying/stop/")
    Observable<EmptyResp> stopWant2Buy(@Body StopWant2BuyReq body);

    /**
     * 谁可以向我报价
     */
    @POST("users/preferences/update/")
    Observable<EmptyResp> buyerSendPrice(@Body BuyerSendPriceReq body);

    /**
     * 放货
     */
    @POST("tradeoffer/handle/")
    Observable<EmptyResp> handlePrice(@Body HandlePriceReq body);

    /**
     * 取消订单
     */
    @POST("order/sale/cancel/")
    Observable<EmptyResp> cancelPrice(@Body CancelOrderReq body);

    /**
     * 修改卖家报价
     */
    @POST("market/order/delivery/update")
    Observable<EmptyResp> updateSellerPrice(@Body TradeofferUpdateReq body);

    /**
     * 购买商品
     */
    @POST("market/item/buy/")
    Observable<EmptyResp> marketBuy(@Body MarketBuyReq body);

    /**
     * 供货
     */
    @POST("market/item/supply/")
    Observable<EmptyResp> supply(@Body SupplyReq body);

    /**
     * 上架中心-背包
     */
    @GET("steam/inventory/")
    Observable<Resp<InventoryListResp<InventoryItemResp>>> inventory(@Query("gameid") String appid, @Query("count") String count, @Query("assetid") String assetId);

    /**
     * The Java argument marketUrl is sent as the market_name query parameter.
     */
    @GET("steam/supply/inventory/")
    Observable<Resp<InventoryListResp<InventoryItemResp>>> supplyList(@Query("market_name") String marketUrl);

    @GET("users/getIpcity")
    Observable<Resp<IpAddressResp>> ipCity();

    /**
     * 上架到店铺
     */
    @POST("putShelf/onSale/items/put/")
    Observable<EmptyResp> saleOnSelf(@Body SellOnSelfReq body);

    /**
     * 上架中心-店铺出售
     */
    @GET("putShelf/order/?orderType=onSale")
    Observable<Resp<BaseOrderDataListResp<BuyOrderListResp>>> orders(@Query("appid") String appid, @Query("curpage") int curpage, @Query("pageSize") int pageSize, @Query("buyer") int buyer);

    /**
     * Fixes orderType=intermediary in the path. intermediaryBuyList below adds buyer=1, so the two
     * calls read the same order type without and with that flag.
     */
    @GET("putShelf/order/?orderType=intermediary")
    Observable<Resp<BaseOrderDataListResp<BuyOrderListResp>>> intermediarySellList(@Query("appid") String appid, @Query("curpage") int curpage, @Query("pageSize") int pageSize);

    /**
     * For example, intermediaryBuyList("a", 1, 20) requests
     * putShelf/order/?orderType=intermediary&buyer=1&appid=a&curpage=1&pageSize=20.
     */
    @GET("putShelf/order/?orderType=intermediary&buyer=1")
    Observable<Resp<BaseOrderDataListResp<BuyOrderListResp>>> intermediaryBuyList(@Query("appid") String appid, @Query("curpage") int curpage, @Query("pageSize") int pageSize);

    /**
     * Narrows the onSale order list to orderItemsStatus=ship, fixed in the path, and takes no
     * buyer argument, unlike orders().
     */
    @GET("putShelf/order/?orderType=onSale&orderItemsStatus=ship")
    Observable<Resp<BaseOrderDataListResp<BuyOrderListResp>>> toSendOrders(@Query("appid") String appid, @Query("curpage") int curpage, @Query("pageSize") int pageSize);

    /**
     * Works like orders(), but with orderType=record fixed and buyer still passed by the caller as
     * an int.
     */
    @GET("putShelf/order/?orderType=record")
    Observable<Resp<BaseOrderDataListResp<BuyOrderListResp>>> ordersList(@Query("appid") String appid, @Query("curpage") int curpage, @Query("pageSize") int pageSize, @Query("buyer") int buyer);

    @POST("putShelf/intermediaryListing/")
    Observable<EmptyResp> saleOnIntermediary(@Body SellOnIntermediaryReq body);

    /**
     * 获取物品信息（解锁时间）
     */
    @POST("steam/get_asset_classInfo/")
    Observable<Resp<JsonObject>> unlockTime(@Body UnlockTimeReq body);

    /**
     * 上架中心-店铺销售出售
     */
    @GET("putShelf/order/")
    Observable<Resp<BaseOrderDataListResp<BuyOrderListResp>>> selfSalingordersList(@Query("appid") String appid,
                                                                                   @Query("curpage") int curpage,
                                                                                   @Query("pageSize") int pageSize,
                                                                                   @Query("orderItemsStatus") String orderItemsStatus,
                                                                                   @Query("orderType") String orderType);

    /**
     * Queries putShelf/order/ with every parameter passed as a String, and decodes an
     * InventoryListResp of SellItemResp rather than the BaseOrderDataListResp used above. The page
     * goes out as curPage, not curpage. Retrofit drops any argument given as null, so passing null
     * leaves that parameter, such as searchContent, out of the URL.
     */
    @GET("putShelf/order/")
    Observable<Resp<InventoryListResp<SellItemResp>>> sellList(@Query("pageSize") String pageSize,
                                                               @Query("orderType") String orderType,
                                                               @Query("orderItemsStatus") String orderItemsStatus,
                                                               @Query("appid") String appid,
                                                               @Query("curPage") String curPage,
                                                               @Query("searchContent") String searchContent);

    @GET("putShelf/order/")
    Observable<Resp<InventoryListResp<SellItemResp>>> sellList2(@Query("pageSize") String pageSize,
                                                                @Query("orderType") String orderType,
                                                                @Query("orderItemsStatus") String orderItemsStatus,
                                                                @Query("appid") String appid,
                                                                @Query("curPage") String curPage,
                                                                @Query("searchContent") String searchContent, @QueryMap HashMap<String, String> map);

    /**
     * 店铺下架商品
     */
    @POST("putShelf/onSale/offShelf/")
    Observable<EmptyResp> saleOffSelf(@Body SaleOffReq body);

    /**
     * 修改在售价格
     */
    @POST("putShelf/onSale/change/price/")
    Observable<EmptyResp> onSaleChangePrice(@Body ChangePriceReq body);

    /**
     * 店铺在线状态
     */
    @POST("market/store/online/")
    Observable<EmptyResp> shopOnlineManger(@Body ShopMangerReq body);

    /**
     * 消息列表
     */
    @GET("users/get/messages")
    Observable<Resp<MessageListResp>> messageList(@Query("page") int page, @Query("type") int type, @Query("pageSize") int pageSize);

    /**
     * 添加常用收货地址
     */
    @POST("users/add/frequentlyCity")
    Observable<EmptyResp> commonAddressAdd(@Body CommonAddressAddReq body);

    /**
     * 删除常用收货地址
     */
    @POST("users/remove/frequentlyCity")
    Observable<EmptyResp> commonAddressRemove(@Body CommonAddressRemoveReq body);

    /**
     * 绑定steam
     */
    @POST("users/bindSteam/")
    Observable<EmptyResp> bindSteamToken(@Body BindSteamTokenReq body);

    /**
     * No data is decoded beyond the EmptyResp wrapper, so the caller learns only whether the
     * real-name post succeeded.
     */
    @POST("users/realName/")
    Observable<EmptyResp> alipayAuthRealName(@Body AlipayAuthRealNameReq body);

    /**
     * 校验支付宝用户是否实名
     */
    @POST("pay/alipay/checkAccount/")
    Observable<Resp<AlipayAuthResp>> alipayAuthUser(@Body AlipayAuthUserReq body);

    /**
     * A GET that sends four values as query parameters named by the server's field names rather
     * than the Java parameter names; any null among them is dropped from the URL.
     */
    @GET("pay/checkAccount/notice/")
    Observable<EmptyResp> alipayAuthNotice(@Query("auth_code") String authCode,
                                           @Query("uid") String uid,
                                           @Query("cert_verify_id") String certVerifyId,
                                           @Query("userAgent") String userAgent);

    /**
     * Decodes Resp<EmptyBean>, which keeps the Resp wrapper while carrying no typed data.
     */
    @POST("pay/alipay/transfer/")
    Observable<Resp<EmptyBean>> transfer(@Body TransferReq body);

    /**
     * Refund takes its own RefundReq body, and its success is read from the Resp wrapper alone.
     */
    @POST("pay/alipay/refund/")
    Observable<Resp<EmptyBean>> refundAlipay(@Body RefundReq body);

    /**
     * 编辑账号绑定
     */
    @POST("users/withdraw/updateAccount/")
    Observable<Resp<EmptyBean>> bindAlipayAccount(@Body BindAlipayAccountReq body);

    /**
     * Shares the signOut name with signOut() but drops the trailing slash and adds a key query, so
     * it builds a different URL.
     */
    @GET("users/signOut")
    Observable<EmptyResp> commonDeviceLogout(@Query("key") String key);

    @POST("users/nickname/update/")
    Observable<EmptyResp> updateNickname(@Body UpdateNicknameReq body);

    /**
     * Sets the mailbox through UpdateEmailReq, and like updateNickname it gets only EmptyResp
     * back.
     */
    @POST("users/mailbox/set/")
    Observable<EmptyResp> updateEmail(@Body UpdateEmailReq body);

    /**
     * The data arrives as a map from string keys to AuthInfoResp, so Gson maps each member of the
     * JSON object into one entry.
     */
    @POST("steam/market_item_detail/")
    Observable<Resp<HashMap<String, AuthInfoResp>>> goodsAuthInfo(@Body GoodsAuthInfoReq body);

    /**
     * Posts SendSmsReq2 to the same users/phoneCode/send/ path that Api.sendSms2 uses with
     * SendSmsReq.
     */
    @POST("users/phoneCode/send/")
    Observable<EmptyResp> sendSmsCode(@Body SendSmsReq2 body);

    /**
     * Sends a PhoneCodeReq to users/unlock/passLogin/ and reads only EmptyResp back.
     */
    @POST("users/unlock/passLogin/")
    Observable<EmptyResp> unlockPwdLogin(@Body PhoneCodeReq body);
}
