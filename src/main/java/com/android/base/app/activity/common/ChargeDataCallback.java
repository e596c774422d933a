/*
 * Callback for the recharge screen's data request; it only switches the screen's EmptyView and
 * reads nothing from the answer.
 */
package com.android.base.app.activity.common;

import com.android.base.widget.EmptyView;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Ends the loading state of the recharge screen: its content on an answer, the error state on a
 * failure.
 */
class ChargeDataCallback extends StringCallback {
    final ChongZhiMainActivity activity;

    ChargeDataCallback(ChongZhiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.emptyView.setState(EmptyView.ERROR);
    }

    @Override
    public void onResponse(String response, int id) {
        // The response string is ignored; CONTENT makes setState hide the EmptyView.
        activity.emptyView.setState(EmptyView.CONTENT);
    }
}
