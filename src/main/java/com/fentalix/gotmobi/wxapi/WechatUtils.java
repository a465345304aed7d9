/*
 * Static helpers that build WeChat Open SDK requests and send them through an IWXAPI created for
 * each call. Most calls are keyed by APPID; payment instead uses the app id in the server's pay
 * response. The helpers register the app (again whenever WeChat broadcasts a refresh), check that
 * WeChat is installed, open a mini program, share a mini-program card or a web page to a chat, and
 * start a payment. Shared messages carry the launcher icon as a PNG thumbnail made by
 * bmpToByteArray, plus a transaction string from buildTransaction. Results of these requests come
 * back through WXEntryActivity.
 */
package com.fentalix.gotmobi.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.fentalix.gotmobi.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import maqj.com.lib.network.utils.SnackbarUtils;

public class WechatUtils {

    /**
     * App id used by every helper here except wechatPay, and by WXEntryActivity to handle
     * responses.
     */
    public static final String APPID = "YOUR_WECHAT_APP_ID";

    /**
     * @desc 向微信注册   -------  WechatUtils.regToWechat(this);
     */
    public static BroadcastReceiver regToWechat(Context context) {
        // The api is final so the receiver below can register the same instance again.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, APPID, false);
        // 将该app注册到微信
        api.registerApp(APPID);
        //动态监听微信启动广播进行注册到微信
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APPID);
            }
        };
        // The receiver stays registered until the caller unregisters the returned object with the
        // same context.
        context.registerReceiver(receiver, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
        return receiver;

    }

    /**
     * @desc  判断手机是否安装微信
     * @return true已安装  false未安装
     */
    public static boolean isWeixinAvilible(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, APPID, true);
        return wxapi.isWXAppInstalled();

    }

    /**
     * 小程序原始ID
     */
    public static final String MINI_PROGRESS_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * 小程序页面目录
     */
    public static final String MINI_PROGRESS_PATH_PAY = "pages/index/index";
    /**
     * @desc 向微信小程序传递信息
     */
    public static void startMiniProgress(Context context, String path) {
        // Delegates with MINI_PROGRESS_ID as the target mini program.
        startMiniProgress(context, MINI_PROGRESS_ID, path);
    }

    /**
     * @desc 向微信小程序传递信息
     */
    public static void startMiniProgress(Context context, String miniProgressId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APPID, false);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgressId;
        req.path = path;
        // Always opens the released build, not a test or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //如果希望传递参数，按规则拼接路径，小程序通过拼接才能获取参数
        api.sendReq(req);
    }

    /**
     * @desc 分享小程序页面
     */
    public static void shareMiniProgress(Context context, String miniProgressId, String path
            , String url, String miniProgramTitle, String miniProgramDesc) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;  // 兼容低版本的网页链接
        if (TextUtils.equals("online", "dev")) {
            miniProgram.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = miniProgressId;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = miniProgramTitle;
        msg.description = miniProgramDesc;
        // bmpToByteArray recycles this bitmap after compressing it, so it must not be used
        // afterwards.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        msg.thumbData = bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the card to a chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(context, APPID);
        api.sendReq(req);
    }

    /**
     * @desc 构建一个唯一标志
     */
    private static String buildTransaction(final String type) {
        // Appends the current time in milliseconds, so "miniProgram" at 123456 ms gives
        // "miniProgram123456". A null type gives the digits alone, and two calls with the same
        // type in one millisecond get equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * @desc 将bmp转换成字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // PNG is lossless, so compress ignores the quality value 100.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling must wait until after compress, since a recycled bitmap can no longer be
        // encoded; a null bmp throws before this point.
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are copied out before close, and closing a ByteArrayOutputStream has no effect
        // on them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @desc 唤醒微信支付
     * @param wx 微信支付后台接口返回实体类
     * @param aty activity
     * @param v 吐丝提示view
     */
    public static void wechatPay(PayInfoResp wx, Context aty, View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(aty, null);
        // Registers with the app id returned by the pay backend rather than APPID.
        api.registerApp(wx.getRetMap().getAppid());
        // Without WeChat installed, a warning snackbar appears at the top of v and no request is
        // sent.
        if (!api.isWXAppInstalled()) {
            SnackbarUtils.Short(v, "您还没有安装微信哦~")
                    .gravityFrameLayout(Gravity.TOP)
                    .danger()
                    .show();
            return;
        }

        PayReq request = new PayReq();
        // Every field is copied unchanged from the backend's retMap; sign was computed by the
        // backend, so these values must not be altered here.
        request.appId = wx.getRetMap().getAppid();
        request.partnerId = wx.getRetMap().getPartnerid();
        request.prepayId = wx.getRetMap().getPrepayid();
        request.nonceStr = wx.getRetMap().getNoncestr();
        request.timeStamp = wx.getRetMap().getTimestamp();
        request.packageValue = wx.getRetMap().getPackageX();
        request.sign = wx.getRetMap().getSign();
        // Tags the request with EXTRA_DATA_PAY, which the pay response carries back as its
        // extData.
        request.extData = WXEntryActivity.EXTRA_DATA_PAY;

        api.sendReq(request);

    }

    /***
     * @desc 分享url
     */
    public static void shareUrl(Context context){

        WXWebpageObject webpageObject = new WXWebpageObject();
        // The shared link, title and description are fixed; only the context varies between calls.
        webpageObject.webpageUrl =
                "https://share.example/mid/?orderNumber=870020210720112334046&appid=730";
        WXMediaMessage msg = new WXMediaMessage(webpageObject);

        msg.title = "我是mobi的一个链接";
        msg.description = "我是mobi链接的描述";
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        msg.thumbData = bmpToByteArray(bitmap, true); //缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(context, APPID);
        api.sendReq(req);
    }



}
