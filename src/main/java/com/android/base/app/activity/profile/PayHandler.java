/*
 * Receives the message PayTask posts for a goods order. With what 1 the JSON in msg.obj is read as
 * WXPayEntity for the screen's fillPayRequest; otherwise the string goes unparsed to the shared
 * PayWebViewActivity, which needs order_no in it and posts its outcome as pay_webview_result.
 */
package com.android.base.app.activity.profile;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.android.base.app.activity.common.PayWebViewActivity;
import com.android.base.entity.WXPayEntity;
import com.google.gson.Gson;

/**
 * Pays the order that the server made: through WeChat for 微信 (what = 1), else on the web pay
 * screen.
 */
class PayHandler extends Handler {
    final PayGoodActivity activity;

    PayHandler(PayGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.fillPayRequest(new Gson().fromJson((String) msg.obj, WXPayEntity.class));
        } else {
            activity.startActivity(new Intent(activity, PayWebViewActivity.class).putExtra("order", (String) msg.obj));
        }
    }
}
