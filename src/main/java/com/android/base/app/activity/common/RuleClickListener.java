/*
 * Builds a new dialog on every tap; the text comes from the charge_rule string resource, and the
 * button's listener is null, so 确定 only dismisses.
 */
package com.android.base.app.activity.common;

import android.app.AlertDialog;
import android.view.View;

import com.android.base.R;

/**
 * 充值协议: shows the recharge rules.
 */
class RuleClickListener implements View.OnClickListener {
    final ChongZhiMainActivity activity;

    RuleClickListener(ChongZhiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle("充值协议").setMessage(R.string.charge_rule)
                .setPositiveButton("确定", null).show();
    }
}
