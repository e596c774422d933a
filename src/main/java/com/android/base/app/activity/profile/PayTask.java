/*
 * Acts as both Runnable and StringCallback, so the pay type fixed at creation decides the message
 * code when the answer arrives. The pay screen's order must be loaded before run, because run
 * reads its pay_price.
 */
package com.android.base.app.activity.profile;

import com.android.base.http.ApiClient;
import com.frame.base.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 生成订单 for the shown order, run on its own thread. The server's answer goes to the screen's
 * handler, with what = 1 for 微信.
 */
class PayTask extends StringCallback implements Runnable {
    final PayGoodActivity activity;
    final String type;

    PayTask(PayGoodActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // Arguments: kind "good", the pay type, the screen's dataId as text, and the price the
        // server reported.
        ApiClient.genOrder(activity.context, "good", type, activity.dataId + "",
                activity.order.getOrderMap().getPay_price(), this);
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
