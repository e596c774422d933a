/*
 * Gives the goods pay screen's skb row its type.
 */
package com.android.base.app.activity.profile;

/**
 * 选择随卡宝.
 */
class SkbClickListener extends AipayClickListener {

    SkbClickListener(PayGoodActivity activity) {
        super(activity, "skb");
    }
}
