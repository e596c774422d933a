/*
 * Gson fills it from the order JSON when the pay type is weixin, matching keys by field name; both
 * pay handlers pass it to fillPayRequest. Every value, timestamp included, is kept as a string.
 */
package com.android.base.entity;

/**
 * 微信支付参数, as the server issues them.
 */
public class WXPayEntity {
    String partnerid;
    String prepayid;
    String package_str;
    String noncestr;
    String timestamp;
    String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage_str() {
        return package_str;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
