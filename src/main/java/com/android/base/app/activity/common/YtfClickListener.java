/*
 * Binds the pay-row logic to "ytf", which takes the web pay route.
 */
package com.android.base.app.activity.common;

/**
 * 选择壹通付.
 */
class YtfClickListener extends AipayClickListener {

    YtfClickListener(ChongZhiMainActivity activity) {
        super(activity, "ytf");
    }
}
