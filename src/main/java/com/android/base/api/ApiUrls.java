/*
 * Collects the backend endpoint addresses as public static Strings. Each one joins the serverUrl
 * inherited from BaseConfig, the fixed auction_bid_portal/appInterface/ path and a path of its
 * own, such as common/getAppVersion.jhtml. All values are computed once, in declaration order,
 * when the class is first initialized. ApiClient reads these fields when it builds its POST
 * requests.
 */
package com.android.base.api;

import com.frame.base.BaseConfig;

/**
 * @Description :接口地址统一管理
 */
public class ApiUrls extends BaseConfig {
    /**
     * Copies serverUrl from BaseConfig when the class is initialized, so a later change to
     * serverUrl is not seen here or in any URL below.
     */
    public static String serverPrefix = serverUrl;

    /**
     * Must stay above the endpoint fields: static initializers run top to bottom, and each
     * endpoint concatenates this value at that moment. Reassigning apiBaseUrl later leaves the
     * endpoint strings unchanged.
     */
    public static String apiBaseUrl =  serverPrefix+ "auction_bid_portal/appInterface/"; //接口前缀
    /**
     * Holds apiBaseUrl as it was at initialization, so it keeps the original prefix even if
     * apiBaseUrl is reassigned afterwards.
     */
    public static String apiBaseUrlCopy = ""+ apiBaseUrl ; //接口前缀
    public static String placeholderUrl = "";


    /**
     * Ends with token=, so whoever uses it must append the token value to the URL itself.
     */
    public static String genOrderPageUrl = apiBaseUrl+"personalCenter/genOrderPage.jhtml?token=";

    public static String uploadFileUrl = apiBaseUrl+"common/uploadFile.jhtml";
    public static String getStaticDataUrl = apiBaseUrl+"common/getStaticData.jhtml";
    public static String getAppVersionUrl = apiBaseUrl+"common/getAppVersion.jhtml";
    public static String getSystemTimeUrl = apiBaseUrl+"common/getSystemTime.jhtml";

    public static String getSmsCodeUrl = apiBaseUrl+"userLogin/getSmsCode.jhtml";
    public static String registerUrl = apiBaseUrl+"userLogin/register.jhtml";
    public static String userLoginUrl = apiBaseUrl+"userLogin/userLogin.jhtml";
    public static String thirdPartyUserLoginUrl = apiBaseUrl+"userLogin/thirdPartyUserLogin.jhtml";
    public static String resetPasswordUrl = apiBaseUrl+"userLogin/resetPassword.jhtml";
    public static String autoLoginUrl = apiBaseUrl+"userLogin/autoLogin.jhtml";

    public static String getUserInfoUrl = apiBaseUrl+"personalCenter/getUserInfo.jhtml";
    public static String bindUrl = apiBaseUrl+"personalCenter/bind.jhtml";
    public static String unbindUrl = apiBaseUrl+"personalCenter/unbind.jhtml";
    public static String updateUserInfoUrl = apiBaseUrl+"personalCenter/updateUserInfo.jhtml";
    public static String getBaskListUrl = apiBaseUrl+"personalCenter/getBaskList.jhtml";
    public static String getUserOperateInMoneyListUrl = apiBaseUrl+"personalCenter/getUserOperateInMoneyList.jhtml";
    public static String getBidListUrl = apiBaseUrl+"personalCenter/getBidList.jhtml";
    public static String orderDetailUrl = apiBaseUrl+"personalCenter/orderDetail.jhtml";
    public static String receiveGoodUrl = apiBaseUrl+"personalCenter/receiveGood.jhtml";
    public static String publishBaskUrl = apiBaseUrl+"personalCenter/publishBask.jhtml";

    public static String getCityDataUrl = apiBaseUrl+"city/getCityData.jhtml";

    public static String getTypeListUrl = apiBaseUrl+"goodType/getTypeList.jhtml";
    /**
     * Shares the getGoodBidList.jhtml name with getHomeGoodBidListUrl but sits under goodType.
     * ApiClient posts to it without a token, while the homePage variant is called with one.
     */
    public static String getGoodTypeBidListUrl = apiBaseUrl+"goodType/getGoodBidList.jhtml";

    public static String getDealListUrl = apiBaseUrl+"deal/getDealList.jhtml";

    public static String getMessageListUrl = apiBaseUrl+"homePage/getMessageList.jhtml";
    public static String messageDetailUrl = apiBaseUrl+"homePage/messageDetail.jhtml";
    public static String getHomePageDataUrl = apiBaseUrl+"homePage/getHomePageData.jhtml";
    public static String getHomeGoodBidListUrl = apiBaseUrl+"homePage/getGoodBidList.jhtml";
    public static String getCollectionBidListUrl = apiBaseUrl+"homePage/getCollectionBidList.jhtml";
    public static String collectionBidUrl = apiBaseUrl+"homePage/collectionBid.jhtml";
    public static String getHomeBaskListUrl = apiBaseUrl+"homePage/getBaskList.jhtml";
    public static String updateBidListUrl = apiBaseUrl+"homePage/updateBidList.jhtml";
    public static String goodBidDetailUrl = apiBaseUrl+"homePage/goodBidDetail.jhtml";
    public static String getBidRecordListUrl = apiBaseUrl+"homePage/getBidRecordList.jhtml";
    public static String getCompleteListUrl = apiBaseUrl+"homePage/getCompleteList.jhtml";
    public static String commitBidUrl = apiBaseUrl+"homePage/commitBid.jhtml";
    /**
     * Listed among the homePage entries but built on the personalCenter path, next to
     * genOrderPageUrl.
     */
    public static String genOrderUrl = apiBaseUrl+"personalCenter/genOrder.jhtml";



}
