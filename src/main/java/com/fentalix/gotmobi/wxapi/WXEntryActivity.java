/*
 * Receives the results WeChat sends back to the app. On creation and on each new intent, it hands
 * the intent to an IWXAPI, which calls back onReq or onResp on this activity. onResp logs the
 * response, shows a failure toast if the user denied or cancelled, and passes successes to
 * onRespSuccess. It then finishes the activity whatever the outcome. onRespSuccess picks by
 * response type: a share closes the page, a login reads the auth code, and a mini-program launch
 * logs the data the mini program sent back.
 */
package com.fentalix.gotmobi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/***
 * 微信SDK回调页面，处理微信返回的请求和响应
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    public static final String EXTRA_DATA_PAY = "extra_data_pay";

    /**
     * Compared with BaseResp.getType() to tell a login response from a share response in onResp
     * and onRespSuccess.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here once and reused by onNewIntent, which only runs after onCreate.
        api = WXAPIFactory.createWXAPI(this, WechatUtils.APPID, true);
        Intent intent = getIntent(); //message中增加的extMsg,就是抛出来的   小程序带来的数据
        // handleIntent parses the intent and dispatches it to onReq or onResp on this activity;
        // its boolean result is only logged.
        boolean hanlde = api.handleIntent(intent, this);
        Log.e(TAG, "WXEntryActivity onCreate hanlde = "+hanlde);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the response now being handled.
        setIntent(intent);
        boolean hanlde = api.handleIntent(intent, this);
        Log.e(TAG, "WXEntryActivity onNewIntent hanlde = "+hanlde);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override
    public void onResp(BaseResp baseResp) {

        Logger.e (TAG + " onResp code = " + baseResp.errCode + " ," +
                "openId = " + baseResp.openId +
                " ," +
                "errStr = " + baseResp.errStr +
                " ," +
                "respType = "+ baseResp.getType());
        // Codes other than these three, such as a send failure, show no toast and go straight to
        // finish.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户拒绝或取消
                if (RETURN_MSG_TYPE_SHARE == baseResp.getType()) {
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                //发送成功
                onRespSuccess(baseResp);
                break;
        }

        // Every response has been handled here, so the blank entry page closes.
        finish();
    }

    private void onRespSuccess(BaseResp resp){

        switch (resp.getType()){
            case RETURN_MSG_TYPE_SHARE: //微信分享
                finish();
                break;
            case RETURN_MSG_TYPE_LOGIN://微信登录
                SendAuth.Resp authResp = (SendAuth.Resp)resp;
                //用于换取access_token的code，仅在ErrCode为0时有效
                String code = authResp.code;

                break;
            default:
                break;
        }
        // Checked after the switch, so a mini-program response, which matches neither case, goes
        // to default and is then handled here.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            WXLaunchMiniProgram.Resp response = (WXLaunchMiniProgram.Resp)resp;
            String extraData =response.extMsg; //小程序传回的数据
            Logger.e(TAG + " resp success extraData = " +extraData);
        }


    }

}
