package com.dorrivan.lws.account;

import android.content.Intent;
import android.os.Bundle;

import com.dorrivan.lws.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.SpUtils;
import app.util.WeChatHelper;
import backend.Backend;
import testsupport.AppTest;

/** Accounts on the backend stand-in: a kept session, the stored token, WeChat's answers. */
public abstract class AccountTestBase extends AppTest {

    /** A registered worker whose session the app keeps from an earlier login. */
    protected Backend.User loggedIn(String phone, String password) {
        Backend.User u = backend.newUser(phone, appHash(password), null);
        backend.login(u);
        as(u);
        SpUtils.putString(app, "phone", phone);
        return u;
    }

    /** The app's stored token ("" when logged out). */
    protected String token() {
        return SpUtils.getString(app, "token");
    }

    /**
     * What WeChat does after its user approves the app's SendAuth.Req: it starts the app's
     * WXEntryActivity with the response, in the message format the WeChat SDK checks.
     */
    protected WXEntryActivity weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + WeChatHelper.APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
        return open(WXEntryActivity.class, intent);
    }
}
