/*
 * Type "weixin", the one PayTask posts with what 1.
 */
package com.android.base.app.activity.profile;

/**
 * 选择微信.
 */
class WeiXinClickListener extends AipayClickListener {

    WeiXinClickListener(PayGoodActivity activity) {
        super(activity, "weixin");
    }
}
