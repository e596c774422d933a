/*
 * Type "ytf"; like every type but weixin, it pays on the web screen.
 */
package com.android.base.app.activity.profile;

/**
 * 选择壹通付.
 */
class YtfClickListener extends AipayClickListener {

    YtfClickListener(PayGoodActivity activity) {
        super(activity, "ytf");
    }
}
