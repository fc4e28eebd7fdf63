/*
 * Receives callbacks that WeChat delivers to this activity, turns share and login results into
 * WeiXinBean events posted on the default EventBus, then closes itself. The SDK dispatches each
 * incoming intent to onReq or onResp.
 */
package com.quataren.dingzilianmen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quataren.dingzilianmen.modle.response.WeiXinBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        // The launching intent is processed right away; the API is passed this activity as the
        // handler for the callbacks.
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent when the running activity is reused.
        setIntent(intent);
        wxAPI.handleIntent(intent, this);
        Log.i("devlog", "WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("devlog", "WXEntryActivity onReq:" + baseReq);

    }


    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Log.i("devlog", "微信分享操作.....");
            // Share results are tagged 2 and carry an empty code; login results below are tagged
            // 1.
            WeiXinBean weiXinBean = new WeiXinBean(2, baseResp.errCode,"");
            EventBus.getDefault().post(weiXinBean);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Log.i("devlog", "微信登录操作.....");
            // The cast holds only because the type was checked as COMMAND_SENDAUTH.
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            WeiXinBean weiXinBean = new WeiXinBean(1, baseResp.errCode,resp.code);
            EventBus.getDefault().post(weiXinBean);
        }

        // Runs for every response type, including ones neither branch handles.
        finish();
    }


}
