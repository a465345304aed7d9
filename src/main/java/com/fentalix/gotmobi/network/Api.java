/*
 * Declares Retrofit endpoints for sign-in, sign-up, SMS codes, password change, market listing,
 * item detail and help-center lookups. Each method returns an RxJava Observable that sends its
 * request only once subscribed. A @Body argument is serialized by the configured converter, and
 * the reply is decoded into Resp with typed data, or into EmptyResp when only status matters.
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface.
 */
package com.fentalix.gotmobi.network;

import com.fentalix.gotmobi.network.bean.BaseListResp;
import com.fentalix.gotmobi.network.bean.CheckSmsReq;
import com.fentalix.gotmobi.network.bean.LoginResp;
import com.fentalix.gotmobi.network.bean.MarketItemDetailResp;
import com.fentalix.gotmobi.network.bean.MarketItemResp;
import com.fentalix.gotmobi.network.bean.MarketListReq;
import com.fentalix.gotmobi.network.bean.SendSmsReq;
import com.fentalix.gotmobi.network.bean.SignInReq;
import com.fentalix.gotmobi.network.bean.SignUpReq;
import com.fentalix.gotmobi.network.bean.UpdatePwdReq;
import com.fentalix.gotmobi.ui.me.help.HelpDetailResp;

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

/**
 * Retrofit API 定义。
 */
public interface Api {

    // ---------------------------------------------------------------
    //  Auth
    // ---------------------------------------------------------------

    @POST("users/signIn")
    Observable<Resp<LoginResp>> signIn(@Body SignInReq body);

    /**
     * The trailing slash is part of the path, so "users/signUp/" and "users/signUp" resolve to
     * different URLs.
     */
    @POST("users/signUp/")
    Observable<EmptyResp> signUp(@Body SignUpReq body);

    /**
     * Sends the code through the sign-up path, while sendSms2 below posts the same request type to
     * users/phoneCode/send/ instead.
     */
    @POST("users/signUp/phoneCode/send")
    Observable<EmptyResp> sendSms(@Body SendSmsReq body);

    @POST("users/phoneCode/check")
    Observable<EmptyResp> smsCheck(@Body CheckSmsReq body);

    @POST("users/update/password/")
    Observable<EmptyResp> updatePwd(@Body UpdatePwdReq body);

    /**
     * This is the same path as UserApi.sendSmsCode, which posts a SendSmsReq2 body rather than a
     * SendSmsReq.
     */
    @POST("users/phoneCode/send/")
    Observable<EmptyResp> sendSms2(@Body SendSmsReq body);

    // ---------------------------------------------------------------
    //  Market
    // ---------------------------------------------------------------

    @POST("market/items/all/")
    Observable<Resp<BaseListResp<MarketItemResp>>> market(@Body MarketListReq body);

    /**
     * Each map entry becomes one query parameter, and Retrofit turns its Object value into text
     * with its string conversion.
     */
    @GET("market/items/type/detail/")
    Observable<Resp<MarketItemDetailResp>> marketItemDetail(
            @QueryMap HashMap<String, Object> map);

    /**
     * Returns a plain list, not the paged BaseListResp that market() decodes.
     */
    @GET("market/items/type/")
    Observable<Resp<List<MarketItemResp>>> marketItemDegreeList(
            @Query("appid") String appid,
            @Query("hash_name") String marketHashName);

    // ---------------------------------------------------------------
    //  Help
    // ---------------------------------------------------------------

    @GET("admin/siteSetting/help/get")
    Observable<Resp<List<HelpDetailResp>>> helpCenter(@Query("type") String type);
}
