/*
 * Flips the screen's isSelected flag, which PayClickListener requires to be true before paying,
 * and redraws checkIv from the new value so icon and flag stay in step.
 */
package com.android.base.app.activity.common;

import android.view.View;

import com.android.base.R;

/**
 * 同意充值协议: toggles the agreement and its icon.
 */
class CheckClickListener implements View.OnClickListener {
    final ChongZhiMainActivity activity;

    CheckClickListener(ChongZhiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isSelected = !activity.isSelected;
        activity.checkIv.setImageResource(activity.isSelected ? R.drawable.ico_check_on : R.drawable.ico_check_off);
    }
}
