/*
 * Checks the order progress screen for seeded orders 1 and 3 to 6, which differ in status. The
 * screen lists five progress rows whose texts, icons, connecting lines and action buttons follow
 * that status. open replaces any earlier activity and waits until the list has an adapter, so the
 * rows exist; row builds a fresh view from that adapter, so it shows the current order. The action
 * tests follow a tap through the server until the reloaded status changes.
 */
package com.android.base.app.activity.profile;

import static com.android.base.TestApp.iconOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.R;
import com.android.base.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    ActivityController<OrderDetailActivity> controller;
    OrderDetailActivity activity;

    @Before
    public void setUp() {
        // Opening is left to each test, since each picks its own order.
        TestApp.reset();
    }

    @After
    public void tearDown() {
        // Every test must call open at least once, or controller is still null here.
        controller.destroy();
    }

    void open(int orderId) {
        if (controller != null) {
            // The earlier activity is destroyed so only one order screen is alive at a time.
            controller.destroy();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("data_id", orderId);
        controller = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        activity = controller.get();
        TestApp.await(() -> activity.listView.getAdapter() != null);
    }

    View row(int pos) {
        // A null convertView makes the adapter build a new row, so it reflects the latest order
        // data.
        return activity.listView.getAdapter().getView(pos, null, activity.listView);
    }

    static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsTheFiveRowsForEachStatus() {
        // Order 1 awaits payment: row 1 offers 立即支付 with the price in brackets, and row 2 shows
        // the stop icon.
        open(1);
        assertEquals("订单详情", activity.topTitleTv.getText().toString());
        assertEquals("2026-12-01 20:15:00", text(row(0), R.id.listitem_order_progress_tv_deal_time).getText().toString());
        assertEquals("立即支付", text(row(1), R.id.listitem_order_progress_tv_action).getText().toString());
        assertEquals("(￥36.50)", text(row(1), R.id.listitem_order_progress_tv_price).getText().toString());
        assertEquals(R.drawable.ico_order_stop, iconOf((ImageView) row(2).findViewById(R.id.listitem_order_progress_img_left)));
        // Row 4, the last, shows its bottom line and hides its top line and step action; row 3
        // hides its bottom line.
        View last = row(4);
        assertTrue(shown(last, R.id.listitem_order_progress_view_line_bottom));
        assertFalse(shown(last, R.id.listitem_order_progress_view_line_top));
        assertFalse(shown(last, R.id.listitem_order_progress_tv_step_action));
        assertFalse(shown(row(3), R.id.listitem_order_progress_view_line_bottom));

        // Order 3 is paid: row 1 states the paid amount and offers no action, and row 2 shows the
        // delivery estimate.
        open(3);
        assertEquals("已支付订单￥52.10并确认收货信息", text(row(1), R.id.listitem_order_progress_tv_detail).getText().toString());
        assertEquals("预计2小时发货", text(row(2), R.id.listitem_order_progress_tv_price).getText().toString());
        assertFalse(shown(row(1), R.id.listitem_order_progress_tv_action));

        // Order 4 is shipped: row 3's detail ends with the carrier and tracking number, and its
        // action is 确认收货.
        open(4);
        View shipped = row(3);
        assertTrue(text(shipped, R.id.listitem_order_progress_tv_detail).getText().toString()
                .endsWith("已发货，请注意查收;\n快递类型：顺丰速运\n订单号：SF1234567890"));
        assertEquals("确认收货", text(shipped, R.id.listitem_order_progress_tv_action).getText().toString());

        // Order 5 holds card codes: row 3 ends with account and password and has no action, while
        // row 4 offers its step action.
        open(5);
        assertTrue(text(row(3), R.id.listitem_order_progress_tv_detail).getText().toString()
                .endsWith("卡密账号：VIP20261205\n卡密密码：8842-1937"));
        assertFalse(shown(row(3), R.id.listitem_order_progress_tv_action));
        assertTrue(shown(row(4), R.id.listitem_order_progress_tv_step_action));

        // Order 6 is finished: row 4 shows the success icon and no step action.
        open(6);
        assertFalse(shown(row(4), R.id.listitem_order_progress_tv_step_action));
        assertEquals(R.drawable.ico_order_success, iconOf((ImageView) row(4).findViewById(R.id.listitem_order_progress_img_icon)));
    }

    @Test
    public void payNowOpensThePayScreenForTheOrder() {
        open(1);
        // The pay action on order 1 starts PayGoodActivity with the same data_id.
        row(1).findViewById(R.id.listitem_order_progress_tv_action).performClick();

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayGoodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("data_id", -1));
    }

    @Test
    public void confirmedReceiptShowsTheOrderAwaitingItsBask() {
        open(4);
        row(3).findViewById(R.id.listitem_order_progress_tv_action).performClick();
        // Confirming receipt goes through the server; once the reloaded status is "wb", row 4
        // offers its step action.
        TestApp.await(() -> activity.orderDetail.getOrderMap().getOrder_status().equals("wb"));

        assertTrue(shown(row(4), R.id.listitem_order_progress_tv_step_action));
    }

    @Test
    public void publishedBaskFinishesTheOrder() {
        open(5);
        // The step action opens a dialog whose view is the EditText for the bask text.
        row(4).findViewById(R.id.listitem_order_progress_tv_step_action).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("卡密好用");
        TestApp.confirmDialog();
        // After the text is sent and the status reloads as "done", the step action is gone.
        TestApp.await(() -> activity.orderDetail.getOrderMap().getOrder_status().equals("done"));

        assertFalse(shown(row(4), R.id.listitem_order_progress_tv_step_action));
    }
}
