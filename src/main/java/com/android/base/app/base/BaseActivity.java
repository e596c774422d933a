/*
 * Fixes the start order for every screen: context is set and the layout inflated before
 * ButterKnife binds, and binding and EventBus registration both come before initListeners and
 * initData, so the hooks can use the bound views. onDestroy unregisters before the platform's own
 * teardown.
 */
package com.android.base.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.frame.base.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 界面基类: lays out getLayoutId, binds the views, subscribes to events, then runs
 * initListeners and initData.
 */
public abstract class BaseActivity extends Activity {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen itself, public so listeners and API calls can pass it as a Context.
        context = this;
        ToastUtil.init(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initListeners();

    protected abstract void initData();
}
