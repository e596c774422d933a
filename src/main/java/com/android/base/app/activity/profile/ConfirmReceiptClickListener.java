/*
 * Reaches the order detail screen through the adapter it serves and sends receiveGood with the
 * loaded order's id, so orderDetail must be in place before the button is tapped.
 * OrderActionClickListener reuses its callback side, so its bask request also ends in a reload.
 */
package com.android.base.app.activity.profile;

import android.view.View;

import com.android.base.http.ApiClient;
import com.frame.base.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 确认收货: tells the server, then shows the order anew.
 */
class ConfirmReceiptClickListener extends StringCallback implements View.OnClickListener {
    final OrderProgressAdapter adapter;

    ConfirmReceiptClickListener(OrderProgressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ApiClient.receiveGood(adapter.activity.context, adapter.activity.orderDetail.getOrderMap().getId() + "", this);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show("操作失败，请重试");
    }

    @Override
    public void onResponse(String response, int id) {
        adapter.activity.loadOrderData();
    }
}
