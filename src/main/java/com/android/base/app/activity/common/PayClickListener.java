/*
 * Checks the recharge screen's state in a fixed order, shows only the first failing message, and
 * starts the pay task only when every check passes.
 */
package com.android.base.app.activity.common;

import android.text.TextUtils;
import android.view.View;

import com.frame.base.utils.ToastUtil;

/**
 * 充值: refuses no amount (or an empty or zero typed one), the rules not agreed and no way to
 * pay; else starts the pay task.
 */
class PayClickListener implements View.OnClickListener {
    final ChongZhiMainActivity activity;

    PayClickListener(ChongZhiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: the "0" cell with nothing typed leaves "0" and stops here; typing "50" moves on
        // to the agreement check.
        if (TextUtils.isEmpty(activity.selectedAmount) || "0".equals(activity.selectedAmount)) {
            ToastUtil.show("请选择或输入充值金额");
        } else if (!activity.isSelected) {
            ToastUtil.show("请先同意充值协议");
        } else if (TextUtils.isEmpty(activity.payType)) {
            ToastUtil.show("请选择支付方式");
        } else {
            activity.startPayTask(activity.payType);
        }
    }
}
