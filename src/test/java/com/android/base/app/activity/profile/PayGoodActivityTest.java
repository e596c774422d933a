/*
 * Checks the pay screen for a won order: loading the order named by data_id, retrying after a
 * failed load, entering a delivery address, and starting payment by weixin or by aipay. open only
 * builds the activity; openLoaded also waits until its order field is set, for tests that tap.
 * Order 1 is seeded with an address and order 2 without one.
 */
package com.android.base.app.activity.profile;

import static com.android.base.TestApp.iconOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.base.R;
import com.android.base.TestApp;
import com.android.base.api.ApiUrls;
import com.android.base.app.activity.common.PayWebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayGoodActivityTest {
    ActivityController<PayGoodActivity> controller;
    PayGoodActivity activity;

    @Before
    public void setUp() {
        // Reset only; each test opens its own order.
        TestApp.reset();
    }

    @After
    public void tearDown() {
        // Every test must open an order, or controller is still null here.
        controller.destroy();
    }

    void open(int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayGoodActivity.class).putExtra("data_id", orderId);
        controller = Robolectric.buildActivity(PayGoodActivity.class, intent).setup();
        activity = controller.get();
    }

    void openLoaded(int orderId) {
        open(orderId);
        TestApp.await(() -> activity.order != null);
    }

    @Test
    public void showsTheOrderOfDataId() {
        open(1);
        assertEquals("立即付款", activity.topTitleTv.getText().toString());
        // emptyView turns GONE once the order has loaded.
        TestApp.await(() -> activity.emptyView.getVisibility() == View.GONE);

        assertEquals("张三", activity.nameTv.getText().toString());
        assertEquals("13800000000", activity.phoneTv.getText().toString());
        assertEquals("北京市朝阳区建国路1号", activity.addressTv.getText().toString());
        assertEquals(View.GONE, activity.noAddressTv.getVisibility());
        assertEquals("成交价：￥36.50", activity.currentPriceTv.getText().toString());
        assertEquals("市场价：￥199.00", activity.shopPriceTv.getText().toString());
        assertEquals("实付款：￥36.50", activity.priceTv.getText().toString());
        assertEquals("数量：1", activity.buyNumTv.getText().toString());
        // isTenTypeIv shows for order 1; order 2 keeps it GONE.
        assertEquals(View.VISIBLE, activity.isTenTypeIv.getVisibility());
    }

    @Test
    public void failedLoadShowsErrorAndATapLoadsAgain() {
        String url = ApiUrls.orderDetailUrl;
        // The static address is restored in finally, before the retry tap, so the retry reaches
        // the real server.
        ApiUrls.orderDetailUrl = "http://127.0.0.1:9/";
        try {
            open(2);
            TestApp.await(() -> activity.emptyView.getText().toString().equals("加载失败"));
        } finally {
            ApiUrls.orderDetailUrl = url;
        }
        // Tapping the error state sends the request again.
        activity.emptyView.performClick();
        TestApp.await(() -> activity.emptyView.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.isTenTypeIv.getVisibility());
    }

    @Test
    public void enteredAddressIsSavedAndShown() {
        openLoaded(2);
        // Order 2 has no address, so the no-address hint shows.
        assertEquals(View.VISIBLE, activity.noAddressTv.getVisibility());

        activity.addressView.performClick();
        // The dialog's form holds three EditTexts in order: name, phone, address.
        LinearLayout form = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) form.getChildAt(0)).setText("李四");
        ((EditText) form.getChildAt(1)).setText("13900000000");
        ((EditText) form.getChildAt(2)).setText("上海市浦东新区世纪大道2号");
        TestApp.confirmDialog();
        // The new name shows only after the server has saved the address and answered.
        TestApp.await(() -> activity.nameTv.getText().toString().equals("李四"));

        assertEquals(View.GONE, activity.noAddressTv.getVisibility());
        assertEquals("上海市浦东新区世纪大道2号", activity.addressTv.getText().toString());
    }

    @Test
    public void weixinPaysThisOrderThroughTheServersPayData() {
        openLoaded(1);
        // Paying with no pay way chosen is refused with a toast.
        activity.payBtn.performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        activity.weiXinView.performClick();
        assertEquals(R.drawable.ico_check_on, iconOf(activity.wxCheckIv));
        assertEquals(R.drawable.ico_check_off, iconOf(activity.aipayCheckIv));
        activity.payBtn.performClick();
        TestApp.await(() -> activity.payReq.prepayId != null);

        JsonObject order = TestApp.SERVER.payOrder("P1");
        // The server's pay order carries order id 1 and the 36.50 shown as 成交价, and payReq takes
        // its prepayid and sign.
        assertEquals("1", order.get("id").getAsString());
        assertEquals("36.50", order.get("all_price").getAsString());
        assertEquals(order.get("prepayid").getAsString(), activity.payReq.prepayId);
        assertEquals(order.get("sign").getAsString(), activity.payReq.sign);
    }

    @Test
    public void aipayOpensTheWebPayScreen() {
        openLoaded(1);
        // The aipay row sets payType; paying then opens PayWebViewActivity once the server has
        // stored the order with that pay_type.
        activity.aipayView.performClick();
        assertEquals("aipay", activity.payType);
        activity.payBtn.performClick();
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("aipay", TestApp.SERVER.payOrder("P1").get("pay_type").getAsString());
    }

    @Test
    public void returnClosesTheScreen() {
        open(1);
        // The top return button finishes the screen.
        activity.btnTopReturn.performClick();
        assertTrue(activity.isFinishing());
    }
}
