/*
 * Typed as a plain Activity, so OrderDetailActivity can use it too; a click only calls finish,
 * setting no result.
 */
package com.android.base.app.activity.profile;

import android.app.Activity;
import android.view.View;

/**
 * 返回: closes the screen.
 */
class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
