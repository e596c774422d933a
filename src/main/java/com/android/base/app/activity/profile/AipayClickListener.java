/*
 * Records one pay method on the goods pay screen: a click stores this listener's type in payType,
 * which this package's PayClickListener reads, then redraws the four check icons so only the row
 * matching type is on.
 */
package com.android.base.app.activity.profile;

import android.view.View;
import android.widget.ImageView;

import com.android.base.R;

/**
 * 选择支付宝. The other pay rows pass their own type; the chosen row's check icon is shown as
 * selected, the others not.
 */
class AipayClickListener implements View.OnClickListener {
    final PayGoodActivity activity;
    final String type;

    AipayClickListener(PayGoodActivity activity) {
        this(activity, "aipay");
    }

    AipayClickListener(PayGoodActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        activity.payType = type;
        check(activity.aipayCheckIv, "aipay");
        check(activity.wxCheckIv, "weixin");
        check(activity.ytfCheckIv, "ytf");
        check(activity.skbCheckIv, "skb");
    }

    /**
     * rowType is a literal and type could be null; then equals is false for every row and all four
     * show off.
     */
    void check(ImageView checkIv, String rowType) {
        checkIv.setImageResource(rowType.equals(type) ? R.drawable.ico_check_on : R.drawable.ico_check_off);
    }
}
