/*
 * Checks how a payment result comes back to the app and reaches the open screens: WeChat's answer
 * through WXPayEntryActivity, and the web pay result through PayWebViewActivity. setUp opens the
 * recharge screen and the pay screen for order 1 side by side and registers a RefreshCounter on
 * the default EventBus. Each test can then see whether a paid result posted refresh_user_info and
 * finished the pay screen, while the recharge screen always stays open.
 */
package com.android.base.app.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.base.TestApp;
import com.android.base.app.activity.profile.PayGoodActivity;
import com.android.base.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class PaymentReturnTest {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<ChongZhiMainActivity> charge;
    ActivityController<PayGoodActivity> payGood;
    final RefreshCounter refreshes = new RefreshCounter();

    /**
     * Counts events posted with the tag refresh_user_info; EventBus delivers them to this public
     * method because of its Subscriber annotation.
     */
    public static class RefreshCounter {
        public int count;

        @Subscriber(tag = "refresh_user_info")
        public void refreshUserInfo(Object event) {
            count++;
        }
    }

    @Before
    public void setUp() {
        TestApp.reset();
        charge = Robolectric.buildActivity(ChongZhiMainActivity.class).setup();
        payGood = Robolectric.buildActivity(PayGoodActivity.class,
                new Intent(app, PayGoodActivity.class).putExtra("data_id", 1)).setup();
        // Registered after both screens are set up, so only events posted while a test runs are
        // counted.
        EventBus.getDefault().register(refreshes);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared by all tests, so the counter is unregistered before it
        // could count events from later tests.
        EventBus.getDefault().unregister(refreshes);
        charge.destroy();
        payGood.destroy();
    }

    /** WeChat's answer to a payment, sent as WeChat sends it to the app. */
    Activity wxAnswers(int errCode) {
        // errCode is the only field a test varies; the rest of the response keeps its defaults.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send starts an intent aimed at WXPayEntryActivity in this package, with the packed
        // response in its extras.
        MMessageActV2.send(app, args);
        // Robolectric records that intent instead of starting it; the wx_token_key extra is added
        // by hand before the activity is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weixinPaidAnswerReachesBothPayScreens() {
        // An answer of -2 is treated as unpaid: the entry screen closes with no toast and the pay
        // screen stays open.
        assertTrue(wxAnswers(-2).isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(payGood.get().isFinishing());

        // An answer of 0 is treated as paid: the 支付成功 toast shows, one refresh event is posted,
        // and the pay screen finishes.
        assertTrue(wxAnswers(0).isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, refreshes.count);
        assertFalse(charge.get().isFinishing());
        assertTrue(payGood.get().isFinishing());
    }

    /** Recharges by 壹通付 and follows the web pay screen to the server's result. */
    PayWebViewActivity payOnTheWeb(boolean paid) throws Exception {
        ChongZhiMainActivity activity = charge.get();
        // Cell 0 picks the first grid amount and the ytf row picks the web pay way.
        activity.gridAdapter.getView(0, null, activity.gridView).performClick();
        activity.ytfView.performClick();
        activity.payBtn.performClick();
        // The web pay screen is started only after the server answers, so the test waits for a
        // recorded intent.
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        PayWebViewActivity web = Robolectric.buildActivity(PayWebViewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The content view of PayWebViewActivity is its WebView, the first child of
        // android.R.id.content.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        if (paid) {
            // Takes everything after order_no=, 9 characters, as the order number, so order_no
            // must be the URL's last parameter; "...?order_no=P1" gives "P1".
            TestApp.SERVER.markPaid(url.substring(url.indexOf("order_no=") + 9));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are off so the 302 and its Location, the result URL, can be read here and
        // handed to the WebViewClient as the WebView would hand them.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        // True means the client took over the result URL, after which the test expects the web
        // screen to be finishing.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, connection.getHeaderField("Location")));
        return web;
    }

    @Test
    public void webPayResultRefreshesOnlyWhenPaid() throws Exception {
        // Unpaid: the web screen closes, no refresh is posted, and the pay screen stays open.
        assertTrue(payOnTheWeb(false).isFinishing());
        assertEquals(0, refreshes.count);
        assertFalse(payGood.get().isFinishing());

        // The second run uses the same recharge screen, now with the order marked paid on the
        // server first.
        assertTrue(payOnTheWeb(true).isFinishing());
        assertEquals(1, refreshes.count);
        assertTrue(payGood.get().isFinishing());
    }

    @Test
    public void backOnTheWebPayScreenIsNotPaid() {
        PayWebViewActivity web = Robolectric.buildActivity(PayWebViewActivity.class,
                new Intent(app, PayWebViewActivity.class).putExtra("order", "{\"order_no\":\"P1\"}")).setup().get();
        // Leaving with back counts as not paid, so nothing is refreshed or closed besides the web
        // screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(0, refreshes.count);
        assertFalse(payGood.get().isFinishing());
    }
}
