/*
 * Runs the recharge screen: a grid of fixed top-up amounts, a choice of payment method and a pay
 * button that starts a payment on a background thread. initListeners builds the WeChat request
 * object, the WeChat API and the grid adapter, and initData then fills the amount list and fires
 * the network request, so initListeners has to run first. When a WeChat order comes back,
 * fillPayRequest copies it into the shared payReq and hands it to WeChat. Payment outcomes arrive
 * later as EventBus events, and either kind of success is rebroadcast as "refresh_user_info".
 */
package com.android.base.app.activity.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.base.R;
import com.android.base.app.base.BaseActivity;
import com.android.base.entity.ChongZhiEntity;
import com.android.base.entity.WXPayEntity;
import com.android.base.http.ApiClient;
import com.android.base.widget.EmptyView;
import com.frame.base.utils.ToastUtil;
import com.frame.base.widgets.AutoMarqueeTextView;
import com.frame.base.widgets.GridNoScrollView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 充值界面
 */
public class ChongZhiMainActivity extends BaseActivity {

    /**
     * Created once in initListeners and reused: fillPayRequest overwrites every field it sends, so
     * values from an earlier order do not carry over.
     */
    PayReq payReq;

    @Bind(R.id.skb_view)
    RelativeLayout  skbView;
    @Bind(R.id.ytf_view)
    RelativeLayout  ytfView;
    @Bind(R.id.weixin_view)
    RelativeLayout  weiXinView;
    @Bind(R.id.aipay_view)
    RelativeLayout  aipayView;
    @Bind(R.id.empty_view)
    EmptyView       emptyView;
    @Bind(R.id.grid_view)
    GridNoScrollView gridView;
    @Bind(R.id.aipay_check_iv)
    ImageView       aipayCheckIv;                //阿里支付选中
    @Bind(R.id.ytf_check_iv)
    ImageView       ytfCheckIv;                  //壹通付选中
    @Bind(R.id.skb_check_iv)
    ImageView       skbCheckIv;                  //随卡宝选中
    @Bind(R.id.wx_check_iv)
    ImageView       wxCheckIv;                   //微信选中
    @Bind(R.id.pay_btn)
    TextView        payBtn;                     //充值按钮
    @Bind(R.id.btn_top_return)
    ImageView       btnTopReturn;               //返回
    @Bind(R.id.top_title_tv)
    AutoMarqueeTextView topTitleTv;             //标题
    @Bind(R.id.top_right_iv)
    ImageView topRightIv;
    @Bind(R.id.rule_view)
    TextView ruleView;
    @Bind(R.id.check_iv)
    ImageView checkIv;

    /**
     * Holds the six fixed entries added in initData, and the grid adapter is built over this
     * activity.
     */
    List<ChongZhiEntity> chargeItems = new ArrayList<ChongZhiEntity>();//充值金额列表
    boolean isSelected = true;
    String payType = "";
    String selectedAmount = "";     //选中支付金额,其他金额要自己输入
    /**
     * Built with a null app id in initListeners, once the activity has its context. The id is
     * registered there and again before each send.
     */
    IWXAPI wxApi;
    @SuppressLint("HandlerLeak")
    Handler handler = new ChargeHandler(this);
    ChargeGridAdapter gridAdapter;
    /**
     * Starts at -1, which is not an index into chargeItems.
     */
    int selectedPosition = -1;


    /**
     * Copies the server's prepay fields one to one into payReq and sends it at once; the app id is
     * the same string registered on wxApi.
     */
    void fillPayRequest(WXPayEntity data) {

        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = data.getPartnerid();
        payReq.prepayId = data.getPrepayid();
        payReq.packageValue = data.getPackage_str();
        payReq.nonceStr = data.getNoncestr();
        payReq.timeStamp = data.getTimestamp();
        payReq.sign = data.getSign();
        sendPayRequest();

    }

    /**
     * 支付
     */
    final void startPayTask(String type){
        // The task gets this activity and the chosen type and runs on a fresh thread for each
        // call, so a second tap starts a second task.
        new Thread(new ChargePayTask(this, type)).start();
    }

    /**
     * 使用微信支付
     */
    private void sendPayRequest() {

        wxApi.registerApp("YOUR_WX_APP_ID");
        // sendReq only hands the request to WeChat, and the result is not returned here; a success
        // shows up later through the "wx_pay_notify" subscriber.
        wxApi.sendReq(payReq);
    }

    /**
     * 请求充值金额数据
     */
    private void requestChargeData(){
        // The callback holds this activity, so the reply can update it once the request finishes.
        ApiClient.getAppVersion(context, new ChargeDataCallback(this));
    }

    @Override
    protected void initListeners() {

        btnTopReturn.setOnClickListener(new ReturnClickListener(this));
        payReq = new PayReq();
        // Needs the activity as context, which is why it is built here and not at field
        // initialisation.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");
        checkIv.setOnClickListener(new CheckClickListener(this));
        ruleView.setOnClickListener(new RuleClickListener(this));
        aipayView.setOnClickListener(new AipayClickListener(this));
        weiXinView.setOnClickListener(new WeiXinClickListener(this));
        ytfView.setOnClickListener(new YtfClickListener(this));
        skbView.setOnClickListener(new SkbClickListener(this));

        // initData calls notifyDataSetChanged on this adapter, so it must exist before initData
        // runs.
        gridAdapter = new ChargeGridAdapter(this);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void initData() {
        topTitleTv.setText("充值");
        chargeItems.add(new ChongZhiEntity("50", "50拍币", R.mipmap.ico_charge_50));
        chargeItems.add(new ChongZhiEntity("100", "100拍币", R.mipmap.ico_charge_100));
        chargeItems.add(new ChongZhiEntity("200", "200拍币", R.mipmap.ico_charge_200));
        chargeItems.add(new ChongZhiEntity("300", "300拍币", R.mipmap.ico_charge_300));
        chargeItems.add(new ChongZhiEntity("500", "500拍币", R.mipmap.ico_charge_500));
        // Amount "0" marks the "other amount" cell, where the user types the value instead of
        // picking one.
        chargeItems.add(new ChongZhiEntity("0", "其他金额", R.mipmap.ico_charge_other));
        gridAdapter.notifyDataSetChanged();
        // Set before the request starts, so the loading state shows while it is running.
        emptyView.setState(EmptyView.LOADING);
        requestChargeData();

        // Attached only after the list and the request are set up.
        payBtn.setOnClickListener(new PayClickListener(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.chong_zhi_main_page_layout;
    }



    @Subscriber(tag = "pay_webview_result")
    public void onEventResult(int code) {
        // Any code other than RESULT_OK is ignored, and the screen stays open.
        if (code == Activity.RESULT_OK) {
            EventBus.getDefault().post(new Object(), "refresh_user_info");
        }
    }


    @Subscriber(tag = "wx_pay_notify")
    public void wxPayNotify(Object event) {
        ToastUtil.show("支付成功");
        EventBus.getDefault().post(new Object(), "refresh_user_info");
    }
}
