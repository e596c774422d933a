/*
 * The "order" extra must hold the JSON from genOrder; its order_no is read and appended, with the
 * session token, to the pay page address. Both PayResultClient and the back key end in finishWith,
 * so the screen never closes without posting a result code under pay_webview_result.
 */
package com.android.base.app.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.android.base.api.ApiUrls;
import com.android.base.entity.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.simple.eventbus.EventBus;

/**
 * 网页支付: shows the server's page for the order that genOrder made (extra "order"), and posts
 * pay_webview_result with the page's result, or RESULT_CANCELED on back.
 */
public class PayWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PayResultClient(this));
        setContentView(webView);
        // The extra must parse as a JSON object with an order_no field; that field is read as a
        // string.
        String orderNo = new Gson().fromJson(getIntent().getStringExtra("order"), JsonObject.class)
                .get("order_no").getAsString();
        webView.loadUrl(ApiUrls.genOrderPageUrl + UserSession.getInstance().getToken() + "&order_no=" + orderNo);
    }

    void finishWith(int code) {
        // The posted value is the result code itself, not an Intent, so subscribers to this tag
        // get RESULT_OK or RESULT_CANCELED directly.
        EventBus.getDefault().post(code, "pay_webview_result");
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED);
    }
}
