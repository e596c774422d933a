/*
 * Checks the recharge screen against the AuctionServer: the amount grid, the pay-way rows, the
 * agreement check box, the checks made before paying, and the weixin pay request built from the
 * server's order. Each test resets the server, builds a fresh activity with setup() and destroys
 * it afterwards. Tests read the activity's package-visible fields directly and click grid cells
 * that the adapter's getView builds.
 */
package com.android.base.app.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.android.base.TestApp.iconOf;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.android.base.R;
import com.android.base.TestApp;
import com.android.base.api.ApiUrls;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChongZhiMainActivityTest {
    ActivityController<ChongZhiMainActivity> controller;
    ChongZhiMainActivity activity;

    @Before
    public void setUp() {
        // Reset comes before building, since setup() already sends the screen's first request
        // against the seeded data.
        TestApp.reset();
        controller = Robolectric.buildActivity(ChongZhiMainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Ends the activity's lifecycle so every test starts from a new one.
        controller.destroy();
    }

    TextView cell(int pos) {
        // A null convertView makes the adapter build a new cell on every call, so a later call
        // shows the current selection.
        return (TextView) activity.gridAdapter.getView(pos, null, activity.gridView);
    }

    /** Picks an amount of its own: the 其他金额 cell, then the typed amount. */
    void typeAmount(String amount) {
        // Position 5 is the sixth and last cell, 其他金额, whose tap opens a dialog holding the
        // adapter's amountEt.
        cell(5).performClick();
        activity.gridAdapter.amountEt.setText(amount);
        // The amount dialog must be the latest dialog, since confirmDialog presses the newest one.
        TestApp.confirmDialog();
    }

    @Test
    public void opensWithTheSixAmountsAndEndsLoading() {
        assertEquals("充值", activity.topTitleTv.getText().toString());
        assertEquals(6, activity.gridAdapter.getCount());
        assertEquals("50拍币", cell(0).getText().toString());
        assertEquals("其他金额", cell(5).getText().toString());
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the icon drawn
        // above the text.
        assertEquals(R.mipmap.ico_charge_other, shadowOf(cell(5).getCompoundDrawables()[1]).getCreatedFromResId());

        // emptyView is the loading view; it turns GONE once the screen's first request has
        // answered.
        TestApp.await(() -> activity.emptyView.getVisibility() == View.GONE);
    }

    @Test
    public void failedChargeDataShowsTheErrorState() {
        // The activity from setUp is destroyed first, so only the one built against the failing
        // address is checked.
        controller.destroy();
        String url = ApiUrls.getAppVersionUrl;
        // Points the request at an address the test expects to fail; the field is static, so
        // finally restores it for later tests.
        ApiUrls.getAppVersionUrl = "http://127.0.0.1:9/";
        try {
            controller = Robolectric.buildActivity(ChongZhiMainActivity.class).setup();
            activity = controller.get();
            // 加载失败 is the text the empty view shows once the request fails.
            TestApp.await(() -> activity.emptyView.getText().toString().equals("加载失败"));
        } finally {
            ApiUrls.getAppVersionUrl = url;
        }
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void tapSelectsTheCellAndOtherAmountIsTyped() {
        // Cell 2 stands for 200 and turns orange, while the other cells stay white (0xFFFFFFFF).
        cell(2).performClick();
        assertEquals(2, activity.selectedPosition);
        assertEquals("200", activity.selectedAmount);
        assertEquals(activity.getResources().getColor(R.color.orange), ((ColorDrawable) cell(2).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) cell(1).getBackground()).getColor());

        // A typed amount moves the selection to the 其他金额 cell, position 5, and replaces the amount
        // from the grid.
        typeAmount("88");
        assertEquals(5, activity.selectedPosition);
        assertEquals("88", activity.selectedAmount);
    }

    @Test
    public void payRowsSelectOneWayToPay() {
        // The pay-way rows act as one choice: a tap sets payType and checks only that row's icon,
        // unchecking the others.
        activity.weiXinView.performClick();
        assertEquals("weixin", activity.payType);
        assertEquals(R.drawable.ico_check_on, iconOf(activity.wxCheckIv));
        assertEquals(R.drawable.ico_check_off, iconOf(activity.aipayCheckIv));

        activity.skbView.performClick();
        assertEquals("skb", activity.payType);
        assertEquals(R.drawable.ico_check_on, iconOf(activity.skbCheckIv));
        assertEquals(R.drawable.ico_check_off, iconOf(activity.wxCheckIv));
        assertEquals(R.drawable.ico_check_off, iconOf(activity.ytfCheckIv));
    }

    @Test
    public void rulesAreShownAndAgreementToggles() {
        activity.ruleView.performClick();
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(rules).getMessage().toString().contains("拍币"));

        // The agreement starts checked, so the first tap unchecks it and the second checks it
        // again.
        activity.checkIv.performClick();
        assertFalse(activity.isSelected);
        assertEquals(R.drawable.ico_check_off, iconOf(activity.checkIv));
        activity.checkIv.performClick();
        assertTrue(activity.isSelected);
        assertEquals(R.drawable.ico_check_on, iconOf(activity.checkIv));
    }

    @Test
    public void payRefusesNoAmountNoAgreementAndNoWayToPay() {
        // The checks run in this order: amount, then agreement, then pay way; each refusal shows a
        // toast and sends nothing.
        activity.payBtn.performClick();
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        // An empty amount and an amount of 0 are refused just like no selection.
        typeAmount("");
        activity.payBtn.performClick();
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        typeAmount("0");
        activity.payBtn.performClick();
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());

        cell(0).performClick();
        activity.checkIv.performClick();
        activity.payBtn.performClick();
        assertEquals("请先同意充值协议", ShadowToast.getTextOfLatestToast());

        activity.checkIv.performClick();
        activity.payBtn.performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The server holds no order P1, so none of the refused taps reached it.
        assertNull(TestApp.SERVER.payOrder("P1"));
    }

    @Test
    public void weixinPayFillsTheRequestFromTheServersOrder() {
        typeAmount("88");
        activity.weiXinView.performClick();
        activity.payBtn.performClick();
        // payReq is filled only when the server's answer runs on the main looper, so the test
        // waits for its prepayId.
        TestApp.await(() -> activity.payReq.prepayId != null);

        // The order stored as P1 carries the typed 88 as all_price, and payReq's prepayId and sign
        // must equal the order's.
        JsonObject order = TestApp.SERVER.payOrder("P1");
        assertEquals("88", order.get("all_price").getAsString());
        assertEquals(order.get("prepayid").getAsString(), activity.payReq.prepayId);
        assertEquals(order.get("sign").getAsString(), activity.payReq.sign);
        // packageValue is the fixed Sign=WXPay rather than a value from the order.
        assertEquals("Sign=WXPay", activity.payReq.packageValue);
    }

    @Test
    public void returnClosesTheScreen() {
        // The top return button finishes the screen.
        activity.btnTopReturn.performClick();
        assertTrue(activity.isFinishing());
    }
}
