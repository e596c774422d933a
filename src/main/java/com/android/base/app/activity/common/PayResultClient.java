/*
 * Returning false lets the WebView load every other address itself; the result address is not
 * loaded but ends the screen instead.
 */
package com.android.base.app.activity.common;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches the web pay screen's page for its result address: paid=1 is RESULT_OK, else
 * RESULT_CANCELED.
 */
class PayResultClient extends WebViewClient {
    final PayWebViewActivity activity;

    PayResultClient(PayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.contains("/payResult.jhtml?")) {
            return false;
        }
        // Example: a result address with paid=1 gives RESULT_OK; paid missing or "0" gives
        // RESULT_CANCELED.
        activity.finishWith("1".equals(Uri.parse(url).getQueryParameter("paid")) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        return true;
    }
}
