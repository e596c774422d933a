/*
 * The constructor used decides the mode: the adapter form leaves activity null, the screen form
 * leaves adapter null, and onClick tests adapter first. From the order detail screen it opens
 * PayGoodActivity with the order id as "data_id"; on the pay screen it checks only the pay type,
 * because the amount comes from the loaded order.
 */
package com.android.base.app.activity.profile;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.frame.base.utils.ToastUtil;

/**
 * 立即付款. On the pay screen it refuses no way to pay, else starts the pay task; on the order
 * detail screen it opens the pay screen for the order.
 */
class PayClickListener implements View.OnClickListener {
    PayGoodActivity activity;
    OrderProgressAdapter adapter;

    PayClickListener(PayGoodActivity activity) {
        this.activity = activity;
    }

    PayClickListener(OrderProgressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            OrderDetailActivity detail = adapter.activity;
            detail.startActivity(new Intent(detail, PayGoodActivity.class)
                    .putExtra("data_id", detail.orderDetail.getOrderMap().getId()));
        } else if (TextUtils.isEmpty(activity.payType)) {
            ToastUtil.show("请选择支付方式");
        } else {
            activity.startPayTask(activity.payType);
        }
    }
}
