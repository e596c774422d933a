/*
 * Builds and sends signed form POST requests to the endpoints held in ApiUrls. Each request method
 * fills a fresh HashMap with a requestTime, its own fields and, for session calls, the token from
 * UserSession. It then adds a sign computed by signParams over everything put so far. signParams
 * chains filterParams and buildQueryString, appends the key and hashes the result with HashUtils.
 * The map is posted through OkHttpUtils and the outcome reaches the caller's StringCallback, so no
 * method returns data and nothing is kept between calls.
 */
package com.android.base.http;

import android.content.Context;

import com.android.base.api.ApiUrls;
import com.android.base.entity.UserSession;
import com.android.base.utils.HashUtils;
import com.android.base.utils.LogUtils;
import com.frame.base.util.AppUtils;
import com.frame.base.util.PreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 网络接口
 */
public class ApiClient {

    /**
     * Device clock in milliseconds. Every requestTime adds the long stored under k_system_time to
     * this value, so that preference shifts the time each signed request reports.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    //生成参数字符串
    public static String buildQueryString(Map<String, String> params) {
        // Sorting makes the output independent of HashMap iteration order. The natural String
        // order is case-sensitive, so uppercase keys come before lowercase ones. For example,
        // {page=2, requestTime=1000, limitNum=20} gives limitNum=20&page=2&requestTime=1000.
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        String queryString = "";
        for (int i = 0; i < keys.size(); i++) {
            String strKey = keys.get(i);
            String value = params.get(strKey);
            // The ampersand is written after every pair except the last. An empty map skips the
            // loop entirely. Values are joined as-is, with no URL encoding, and a null value would
            // appear as the text null; signParams avoids that because filterParams removes nulls
            // first.
            if (i == keys.size() - 1) {
                //拼接时，不包括最后一个&字符
                queryString = queryString + strKey + "=" + value;
            } else {
                queryString = queryString + strKey + "=" + value + "&";
            }
        }
        return queryString;
    }

    /***
     * 对params进行签名
     *
     * @param params
     * @return
     */
    public static String signParams(Map<String, String> params, String signKey) {
        // Filtering first means the signature covers only non-empty values and never the sign or
        // sign_type entries, so calling this on a map that already holds sign gives the same
        // result. Fields with empty values are still posted in the form but stay outside the
        // signature. For example, {requestTime=1000, page=2, token=null} becomes
        // page=2&requestTime=1000 before the key is added.
        Map<String, String> newParams = filterParams(params);
        String paramsString = buildQueryString(newParams);
        // The ampersand is added unconditionally, so when no parameters survive filtering the
        // string starts with &key=.
        paramsString = paramsString + "&key=" + signKey;
        // getBytes uses the platform default charset, so non-ASCII values such as nicknames are
        // hashed in that encoding. The upper-cased hash is what each request sends as sign.
        return HashUtils.hash(paramsString.getBytes()).toUpperCase();
    }


    /**
     * 获取交易/报价列表
     *
     * @param context
     */
    public static void getDealList(Context context, int page, StringCallback cb) {
        // Sends no token and asks for 20 rows per page; the int page is sent as its decimal
        // string, so 3 becomes "3".
        Map<String, String> params = new HashMap<String, String>();
        // requestTime is the stored k_system_time long plus the current device milliseconds,
        // turned into a decimal string. The same expression opens every request method here except
        // getSystemTime.
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("page", page + "");
        params.put("limitNum", 20 + "");
        // sign must be the last entry put: anything added afterwards would still be posted but
        // would not be covered by the hash.
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getDealListUrl);
        // execute(cb) runs the POST asynchronously and reports the response string or the error
        // through cb, so this method returns before any response arrives.
        builder.params(params).build().execute(cb);
    }

    /**
     * 报价
     *
     * @param context
     */
    public static void commitBid(Context context, int price, String goodId, StringCallback cb) {
        // The int price is sent as its decimal string, so 150 becomes "150". goodId travels under
        // good_id, and the bid carries the current UserSession token.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        // If the session holds no token, filterParams leaves it out of the signed string.
        params.put("token", UserSession.getInstance().getToken());
        params.put("price", price + "");
        params.put("good_id", goodId);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.commitBidUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取用户信息
     *
     * @param context
     */
    public static void getUserInfo(Context context, StringCallback cb) {
        // Signs only requestTime and token, so the form carries exactly three fields.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());

        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getUserInfoUrl);
        builder.params(params).build().execute(cb);
    }


    /**
     * 获取拍品列表
     *
     * @param context
     */
    public static void getGoodTypeBidList(Context context, String type_id, int page, StringCallback cb) {
        // Sends no token and pages by 10 items. type_id is passed through unchanged from the
        // caller.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("type_id", type_id);
        params.put("page", page + "");
        params.put("limitNum", 10 + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getGoodTypeBidListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取拍品列表
     *
     * @param context
     */
    public static void getHomeGoodBidList(Context context, String type, int page, String id, StringCallback cb) {
        // The type argument is sent under type_id, and the token from UserSession is included
        // alongside the page number.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("type_id", type);
        params.put("page", page + "");
        params.put("limitNum", id);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getHomeGoodBidListUrl);
        builder.params(params).build().execute(cb);
    }


    /**
     * 自动登录
     *
     * @param context
     */
    public static void autoLogin(Context context, String registrantId, StringCallback cb) {
        // Depends on a token already held by UserSession. registrantId is sent under jpush_id, and
        // both are part of the signature.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("jpush_id", registrantId);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.autoLoginUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取验证码
     *
     * @param context
     */
    public static void getSmsCode(Context context, String loginId, String type, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("", loginId);
        // type is forwarded unchanged, and no token is sent with this request.
        params.put("type", type);
        params.put("sign", signParams(params, ""));


        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getSmsCodeUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 注册
     *
     * @param context
     */
    public static void register(Context context, String loginId, String password, String smsCode, StringCallback cb) {
        // Sends no token. The password string goes into both the form and the signed string
        // exactly as passed in.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("login_id", loginId);
        params.put("password", password);
        params.put("sms_code", smsCode);
        params.put("sign", signParams(params, ""));


        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.registerUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 生成订单
     *
     * @param context
     */
    public static void genOrder(Context context, String order_type, String pay_type, String id, String all_price, StringCallback cb) {
        // order_type, pay_type and all_price are strings sent unchanged; any that is null or empty
        // is dropped from the signature but kept in the map.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("order_type", order_type);
        params.put("pay_type", pay_type);
        params.put("", id);
        params.put("all_price", all_price);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.genOrderUrl);
        builder.params(params).build().execute(cb);
    }


    /**
     * 第三方用户登陆
     *
     * @param context
     */
    public static void thirdPartyLogin(Context context, String thirdPartyLoginId, String login_type, String nickName, String head, String registrantId, StringCallback cb) {
        // Sends no token. The head argument travels under the header key and registrantId under
        // jpush_id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("third_party_login_id", thirdPartyLoginId);
        params.put("login_type", login_type);
        params.put("nick_name", nickName);
        params.put("header", head);

        params.put("jpush_id", registrantId);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.thirdPartyUserLoginUrl);
        builder.params(params).build().execute(cb);
    }


    /**
     * 修改用户信息
     *
     * @param context
     */
    public static void updateUserInfo(Context context, String nickName, String header, String consignee_name, String consignee_tel, String consignee_qq,
                                      String consignee_alipay_id, String consignee_alipay_name,
                                      String consignee_province_id, String consignee_city_id, String consignee_county_id,
                                      String consignee_detaile_address, String consignee_remark, StringCallback cb) {
        // All twelve profile fields are always put, whatever the caller passes. Null or empty ones
        // are left out of the signature but remain in the map handed to OkHttpUtils.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("nick_name", nickName);
        params.put("header", header);
        params.put("consignee_name", consignee_name);
        params.put("consignee_tel", consignee_tel);
        params.put("consignee_qq", consignee_qq);
        params.put("consignee_alipay_id", consignee_alipay_id);
        params.put("consignee_alipay_name", consignee_alipay_name);
        params.put("consignee_province_id", consignee_province_id);
        params.put("consignee_city_id", consignee_city_id);
        params.put("consignee_county_id", consignee_county_id);
        params.put("consignee_detaile_address", consignee_detaile_address);
        params.put("consignee_remark", consignee_remark);

        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.updateUserInfoUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取系统时间
     *
     * @param cb
     */
    public static void getSystemTime(StringCallback cb) {

        // Posts an empty form with no requestTime and no sign, so it needs no Context and never
        // reads k_system_time.
        Map<String, String> params = new HashMap<String, String>();

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getSystemTimeUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * Returns a new map instead of editing the input, so callers can keep adding to their own map
     * afterwards. Null or empty input yields an empty map.
     */
    public static Map<String, String> filterParams(Map<String, String> origParams) {
        Map<String, String> newParams = new HashMap<String, String>();
        if (origParams == null || origParams.size() <= 0) {
            return newParams;
        }
        for (String key : origParams.keySet()) {
            String value = origParams.get(key);
            // An entry is dropped when its value is null or empty, or when its key is sign or
            // sign_type in any letter case. For example, {SIGN=x, page=1, token=""} keeps only
            // page=1.
            if (value == null || value.equals("") || key.equalsIgnoreCase("sign")
                    || key.equalsIgnoreCase("sign_type")) {
                continue;
            }
            newParams.put(key, value);
        }
        return newParams;
    }


    /**
     * description：获取系统消息详情
     *
     * @param context
     */
    public static void getMessageDetail(Context context, String id, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("", id);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.messageDetailUrl);
        builder.params(params).build().execute(cb);
    }


    /**
     * description：获取系统消息列表
     *
     * @param context
     */
    public static void getMessageList(Context context, String type, int page, StringCallback cb) {
        // Session-bound list, 20 rows per page, filtered by the type string sent unchanged.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("type", type);
        params.put("page", page + "");
        params.put("limitNum", 20 + "");
        params.put("sign", signParams(params, ""));

        // 日志中不输出token
        Map<String, String> logParams = new HashMap<String, String>(params);
        // Only the copy loses its token: the debug log shows every other field, sign included,
        // while the posted map still carries the token.
        logParams.remove("token");
        LogUtils.debug("", logParams.toString());
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getMessageListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * description：获取版本信息
     *
     * @param context
     */
    public static void getAppVersion(Context context, StringCallback cb) {
        // type is fixed to Android, and version_code is this build's version code from AppUtils
        // turned into a decimal string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("type", "Android");
        params.put("version_code", AppUtils.getVersionCode(context) + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getAppVersionUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取收藏拍品列表
     *
     * @param context
     */
    public static void getCollectionBidList(Context context, int page, StringCallback cb) {
        // Session-bound list that pages by 10 items.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("page", page + "");
        params.put("limitNum", 10 + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getCollectionBidListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 绑定账号
     *
     * @param context
     */
    public static void bindAccount(Context context, String id, String sms_code, StringCallback cb) {
        // Adds the token and sms_code to the signed form; sms_code is sent unchanged.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("", id);
        params.put("sms_code", sms_code);

        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.bindUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * Sends no token. login_id, password and jpush_id are all part of the signed string.
     */
    public static void userLogin(Context context, String loginId, String password, String registrantId, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("login_id", loginId);
        params.put("password", password);
        params.put("jpush_id", registrantId);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.userLoginUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * Posts to the personalCenter list with the session token, 20 per page. getHomeBaskList below
     * uses the homePage variant, keyed by good_id and sent without a token.
     */
    public static void getBaskList(Context context, int page, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("page", page + "");
        params.put("limitNum", 20 + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getBaskListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取省市
     *
     * @param context
     */
    public static void getCityData(Context context, StringCallback cb) {

        // Signs only requestTime. getTypeList and getStaticData post the same two-field form to
        // their own URLs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("sign", signParams(params, ""));


        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getCityDataUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取晒单列表
     *
     * @param context
     */
    public static void getHomeBaskList(Context context, String id, int page, StringCallback cb) {
        // The id argument is sent as good_id, with 20 rows per page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("good_id", id);
        params.put("page", page + "");
        params.put("limitNum", 20 + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getHomeBaskListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 收藏拍品
     *
     * @param context
     */
    public static void collectBid(Context context, String id, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("good_id", id);
        params.put("sign", signParams(params, ""));

        // 日志中不输出token
        Map<String, String> logParams = new HashMap<String, String>(params);
        // As in getMessageList, the token is removed from the logged copy only, never from the
        // request.
        logParams.remove("token");
        LogUtils.debug("", logParams.toString());
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.collectionBidUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 解绑账号
     *
     * @param context
     */
    public static void unbindAccount(Context context, String id, String sms_code, StringCallback cb) {
        // Uses the same fields as bindAccount but posts them to unbindUrl.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("", id);
        params.put("sms_code", sms_code);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.unbindUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * Sends no token. The new password goes under the key resetPassword, alongside login_id and
     * sms_code.
     */
    public static void resetPassword(Context context, String loginId, String password, String sms_code, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("login_id", loginId);
        params.put("resetPassword", password);
        params.put("sms_code", sms_code);

        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.resetPasswordUrl);
        builder.params(params).build().execute(cb);
    }


    /**
     * 订单详情
     *
     * @param context
     */
    public static void getOrderDetail(Context context, int id, StringCallback cb) {
        // The int id is turned into its decimal string before it is put.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("", id + "");
        params.put("sign", signParams(params, ""));

        // 日志中不输出token
        Map<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove("token");
        // Logs every field except the token, which the posted map still keeps.
        LogUtils.debug("", logParams.toString());
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.orderDetailUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取品类列表
     *
     * @param context
     */
    public static void getTypeList(Context context, StringCallback cb) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("sign", signParams(params, ""));


        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getTypeListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取已完成列表
     *
     * @param context
     */
    public static void getCompleteList(Context context, String id, int page, StringCallback cb) {
        // Sends no token; id travels under good_id, and rows come 20 per page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("good_id", id);
        params.put("page", page + "");
        params.put("limitNum", 20 + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getCompleteListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 更新拍品列表
     *
     * @param context
     */
    public static void updateBidList(Context context, String ids, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        // ids is one string sent as given, so whatever list format it holds is left to the caller.
        params.put("ids", ids);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.updateBidListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 拍品详情
     *
     * @param context
     */
    public static void getGoodBidDetail(Context context, String id, String good_id, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        // Sends the session token together with good_id; both are signed.
        params.put("token", UserSession.getInstance().getToken());
        params.put("", id);
        params.put("good_id", good_id);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.goodBidDetailUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 发布晒单
     *
     * @param context
     */
    public static void publishBask(Context context, String id, String bask_content, String bask_imgs, StringCallback cb) {
        // bask_content and bask_imgs are single strings sent as given; an empty one stays in the
        // map but is left out of the signature.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("", id);
        params.put("bask_content", bask_content);
        params.put("bask_imgs", bask_imgs);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.publishBaskUrl);
        builder.params(params).build().execute(cb);
    }

    public static void getHomePageData(Context context, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("sign", signParams(params, ""));
        // This map holds no token, so it is logged directly without the copy-and-remove step used
        // elsewhere.
        LogUtils.debug("", params.toString());

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getHomePageDataUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * Posts to getUserOperateInMoneyListUrl with the session token, the type string and 20 rows
     * per page.
     */
    public static void getOperateMoneyList(Context context, String type, int page, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("type", type);
        params.put("page", page + "");
        params.put("limitNum", 20 + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getUserOperateInMoneyListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * Sends no token; only requestTime and the id entry are signed.
     */
    public static void getBidRecordList(Context context, String id, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("", id);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getBidRecordListUrl);
        builder.params(params).build().execute(cb);
    }

    public static void receiveGood(Context context, String id, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        // Sends the session token, so this call acts for the signed-in user.
        params.put("token", UserSession.getInstance().getToken());
        params.put("", id);
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.receiveGoodUrl);
        builder.params(params).build().execute(cb);
    }


    /**
     * Posts to the personalCenter bid list with the token and the type string, 20 rows per page.
     */
    public static void getBidList(Context context, String type, int page, StringCallback cb) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("token", UserSession.getInstance().getToken());
        params.put("type", type);
        params.put("page", page + "");
        params.put("limitNum", 20 + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getBidListUrl);
        builder.params(params).build().execute(cb);
    }

    /**
     * 获取静态数据
     *
     * @param context
     */
    public static void getStaticData(Context context, StringCallback cb) {

        // Sends only requestTime and sign, in the same form as getCityData and getTypeList.
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestTime", (PreferenceUtils.getLong(context, "k_system_time") + getCurrentTime()) + "");
        params.put("sign", signParams(params, ""));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.getStaticDataUrl);
        builder.params(params).build().execute(cb);
    }

}
