/*
 * Calls finish on the recharge screen it was built for, setting no result.
 */
package com.android.base.app.activity.common;

import android.view.View;

/**
 * 返回: closes the recharge screen.
 */
class ReturnClickListener implements View.OnClickListener {
    final ChongZhiMainActivity activity;

    ReturnClickListener(ChongZhiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
