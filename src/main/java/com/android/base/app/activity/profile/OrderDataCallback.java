/*
 * Serves two screens from one class: each constructor sets one field and leaves the other null,
 * and both methods branch on which is set. For the detail screen it stores the parsed order and
 * builds a new OrderProgressAdapter whose rows read it; for the pay screen it stores the order,
 * whose pay_price PayTask sends later, and fills the price, consignee and count texts.
 */
package com.android.base.app.activity.profile;

import android.text.TextUtils;
import android.view.View;

import com.android.base.entity.OrderEntity;
import com.android.base.widget.EmptyView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Shows the order that the server answered, on the pay screen or on the order detail screen;
 * a failure shows the error state.
 */
class OrderDataCallback extends StringCallback {
    PayGoodActivity activity;
    OrderDetailActivity detailActivity;

    OrderDataCallback(PayGoodActivity activity) {
        this.activity = activity;
    }

    OrderDataCallback(OrderDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        (activity != null ? activity.emptyView : detailActivity.emptyView).setState(EmptyView.ERROR);
    }

    @Override
    public void onResponse(String response, int id) {
        OrderEntity order = new Gson().fromJson(response, OrderEntity.class);
        if (detailActivity != null) {
            detailActivity.orderDetail = order;
            detailActivity.listView.setAdapter(new OrderProgressAdapter(detailActivity));
            detailActivity.emptyView.setState(EmptyView.CONTENT);
            return;
        }
        activity.order = order;
        OrderEntity.OrderMap map = order.getOrderMap();
        activity.nameTv.setText(map.getConsignee_name());
        activity.phoneTv.setText(map.getConsignee_tel());
        activity.addressTv.setText(map.getConsignee_detaile_address());
        // Example: an empty or null consignee_name shows the no-address hint; any name hides it,
        // whether or not phone and address are set.
        activity.noAddressTv.setVisibility(TextUtils.isEmpty(map.getConsignee_name()) ? View.VISIBLE : View.GONE);
        activity.currentPriceTv.setText("成交价：￥" + map.getGood_deal_price());
        activity.shopPriceTv.setText("市场价：￥" + map.getGood_price());
        activity.priceTv.setText("实付款：￥" + map.getPay_price());
        activity.buyNumTv.setText("数量：" + map.getBuy_num());
        // Only the exact string "1" shows the icon; null or any other value hides it.
        activity.isTenTypeIv.setVisibility("1".equals(map.getIs_ten_type()) ? View.VISIBLE : View.GONE);
        activity.emptyView.setState(EmptyView.CONTENT);
    }
}
