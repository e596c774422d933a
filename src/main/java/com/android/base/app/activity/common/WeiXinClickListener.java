/*
 * Binds the pay-row logic to "weixin", the type ChargePayTask posts as what 1.
 */
package com.android.base.app.activity.common;

/**
 * 选择微信.
 */
class WeiXinClickListener extends AipayClickListener {

    WeiXinClickListener(ChongZhiMainActivity activity) {
        super(activity, "weixin");
    }
}
