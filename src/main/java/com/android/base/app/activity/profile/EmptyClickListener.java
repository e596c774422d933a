/*
 * Retry for the pay screen: the loading text replaces the error text before the new request, so
 * the failure does not linger while the answer is awaited.
 */
package com.android.base.app.activity.profile;

import android.view.View;

import com.android.base.widget.EmptyView;

/**
 * Loads the order again.
 */
class EmptyClickListener implements View.OnClickListener {
    final PayGoodActivity activity;

    EmptyClickListener(PayGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyView.setState(EmptyView.LOADING);
        activity.loadOrderData();
    }
}
