/*
 * Only calls loadOrderData on the pay screen it holds; any delay belongs to whoever posts it.
 */
package com.android.base.app.activity.profile;

/**
 * Loads the order again, as onResume posts it.
 */
class DelayedRefreshTask implements Runnable {
    final PayGoodActivity activity;

    DelayedRefreshTask(PayGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadOrderData();
    }
}
