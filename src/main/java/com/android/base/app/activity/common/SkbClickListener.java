/*
 * Binds the shared pay-row logic to type "skb" and its check icon.
 */
package com.android.base.app.activity.common;

/**
 * 选择随卡宝.
 */
class SkbClickListener extends AipayClickListener {

    SkbClickListener(ChongZhiMainActivity activity) {
        super(activity, "skb");
    }
}
