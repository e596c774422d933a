/*
 * One object is both the Runnable that sends the request and the StringCallback that gets its
 * answer, so the pay type fixed at creation decides the message code later. The amount is read
 * when run is called, not when the task is built.
 */
package com.android.base.app.activity.common;

import com.android.base.http.ApiClient;
import com.frame.base.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 生成充值订单, run on its own thread. The server's answer goes to the screen's handler, with
 * what = 1 for 微信.
 */
class ChargePayTask extends StringCallback implements Runnable {
    final ChongZhiMainActivity activity;
    final String type;

    ChargePayTask(ChongZhiMainActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // Arguments: kind "recharge", the pay type, an empty string where PayTask passes the
        // order's dataId, and the picked or typed amount.
        ApiClient.genOrder(activity.context, "recharge", type, "", activity.selectedAmount, this);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show("下单失败，请重试");
    }

    @Override
    public void onResponse(String response, int id) {
        activity.handler.obtainMessage("weixin".equals(type) ? 1 : 0, response).sendToTarget();
    }
}
