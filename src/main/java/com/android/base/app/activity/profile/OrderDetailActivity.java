/*
 * Follows BaseActivity's order: views are bound, initListeners reads the order id, then initData
 * shows the loading state and calls loadOrderData. OrderDataCallback puts the answer in
 * orderDetail and attaches the list adapter, and the confirm, bask and pay buttons read the order
 * back through that adapter.
 */
package com.android.base.app.activity.profile;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.base.R;
import com.android.base.app.base.BaseActivity;
import com.android.base.entity.OrderEntity;
import com.android.base.http.ApiClient;
import com.android.base.widget.EmptyView;
import com.frame.base.widgets.AutoMarqueeTextView;

/**
 * 订单详情 界面: the order's progress, opened with the order id as "data_id".
 */
public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.btn_top_return)
    ImageView btnTopReturn;
    @Bind(R.id.top_title_tv)
    AutoMarqueeTextView topTitleTv;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.empty_view)
    EmptyView emptyView;

    OrderEntity orderDetail;
    int dataId;

    /**
     * 加载订单数据; the progress rows are listed once the order is in, since each reads it.
     */
    final void loadOrderData() {
        ApiClient.getOrderDetail(context, dataId, new OrderDataCallback(this));
    }

    @Override
    protected void initListeners() {
        // Read here because BaseActivity runs initListeners before initData, and loadOrderData
        // needs the id; a missing extra gives -1.
        dataId = getIntent().getIntExtra("data_id", -1);
        btnTopReturn.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void initData() {
        topTitleTv.setText("订单详情");
        emptyView.setState(EmptyView.LOADING);
        loadOrderData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_page_layout;
    }
}
