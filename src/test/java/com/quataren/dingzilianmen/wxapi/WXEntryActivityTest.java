/*
 * Checks that WXEntryActivity turns SendAuth and SendMessageToWX responses into a WeiXinBean on
 * the default EventBus and then finishes. Each test builds a response, passes it through respond,
 * and reads the captured bean from posted.
 */
package com.quataren.dingzilianmen.wxapi;

import static org.junit.Assert.*;

import com.quataren.dingzilianmen.modle.response.WeiXinBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Set by onEvent; if nothing is posted it stays null, and the assertions then throw.
     */
    private WeiXinBean posted;

    @Subscribe
    public void onEvent(WeiXinBean weiXinBean) {
        posted = weiXinBean;
    }

    private void respond(BaseResp baseResp) {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Default POSTING delivery runs onEvent on the calling thread, so posted is already set
        // when unregister runs.
        EventBus.getDefault().register(this);
        activity.onResp(baseResp);
        EventBus.getDefault().unregister(this);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginPostsCode() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "abc";
        resp.errCode = -4;
        respond(resp);
        // Login responses are expected as type 1, with errCode and code passed through even when
        // errCode is non-zero.
        assertEquals(1, posted.type);
        assertEquals(-4, posted.errCode);
        assertEquals("abc", posted.code);
    }

    @Test
    public void sharePostsErrCode() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        respond(resp);
        // Share responses are expected as type 2, with an empty code rather than null.
        assertEquals(2, posted.type);
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, posted.errCode);
        assertEquals("", posted.code);
    }
}
