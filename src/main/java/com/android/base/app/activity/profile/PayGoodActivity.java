/*
 * Shows an order and pays for it through one of four payment methods. initListeners reads the
 * order id from the launching Intent and builds the WeChat request and API. initData then shows a
 * loading state and fetches the order details for that id. Paying runs a PayTask on a background
 * thread, and WeChat orders go through fillPayRequest into the shared payReq. Either success event
 * posts "refresh_my_jing_pai" and closes the screen, and each return to the screen schedules a
 * refresh 500 ms later.
 */
package com.android.base.app.activity.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.base.R;
import com.android.base.app.base.BaseActivity;
import com.android.base.entity.OrderEntity;
import com.android.base.entity.WXPayEntity;
import com.android.base.http.ApiClient;
import com.android.base.widget.EmptyView;
import com.frame.base.utils.ToastUtil;
import com.frame.base.widgets.AutoMarqueeTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 支付订单 界面
 */
public class PayGoodActivity extends BaseActivity {

    PayReq payReq;

    @Bind(R.id.finish_iv)
    ImageView       finishIv;
    @Bind(R.id.empty_view)
    EmptyView       emptyView;
    @Bind(R.id.aipay_check_iv)
    ImageView       aipayCheckIv;                //阿里支付选中
    @Bind(R.id.ytf_check_iv)
    ImageView       ytfCheckIv;                 //壹通付选中
    @Bind(R.id.skb_check_iv)
    ImageView       skbCheckIv;                 //随卡宝选中
    @Bind(R.id.wx_check_iv)
    ImageView       wxCheckIv;                  //微信选中
    @Bind(R.id.aipay_view)
    RelativeLayout  aipayView;
    @Bind(R.id.ytf_view)
    RelativeLayout  ytfView;
    @Bind(R.id.weixin_view)
    RelativeLayout  weiXinView;
    @Bind(R.id.skb_view)
    RelativeLayout  skbView;
    @Bind(R.id.pay_btn)
    TextView        payBtn;                     //付款按钮
    @Bind(R.id.btn_top_return)
    ImageView       btnTopReturn;               //返回
    @Bind(R.id.top_title_tv)
    AutoMarqueeTextView topTitleTv;             //标题
    @Bind(R.id.top_right_iv)
    ImageView topRightIv;
    @Bind(R.id.is_ten_type_iv)
    ImageView isTenTypeIv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.current_price_tv)
    TextView currentPriceTv;
    @Bind(R.id.address_view)
    RelativeLayout addressView;
    @Bind(R.id.no_address_tv)
    TextView noAddressTv;
    @Bind(R.id.shop_pic_iv)
    ImageView shopPicIv;
    @Bind(R.id.shop_price_tv)
    TextView shopPriceTv;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.beizhu_et)
    EditText beizhuEt;
    @Bind(R.id.buy_num_tv)
    TextView buyNumTv;

    /**
     * Starts empty until the user chooses a method.
     */
    String payType = "";
    /**
     * Built with a null app id in initListeners, once the activity has its context. The id is
     * registered there and again before each send.
     */
    IWXAPI wxApi;
    @SuppressLint("HandlerLeak")
    Handler handler = new PayHandler(this);
    OrderEntity order;
    /**
     * Read from the Intent in initListeners and used by loadOrderData.
     */
    int dataId;


    /**
     * Overwrites every sent field of the reused payReq with the server's prepay data, then sends
     * it straight away.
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
        // Each call starts a new thread, so repeated taps run separate tasks.
        new Thread(new PayTask(this, type)).start();
    }

    /**
     * 使用微信支付
     */
    private void sendPayRequest() {

        wxApi.registerApp("YOUR_WX_APP_ID");
        // The result is not returned here; a success is reported later through the "wx_pay_notify"
        // subscriber.
        wxApi.sendReq(payReq);
    }


    /**
     * 加载订单数据
     */
    final void loadOrderData(){
        // The request uses whatever dataId holds, including -1 when the Intent carried no id.
        ApiClient.getOrderDetail(context, dataId, new OrderDataCallback(this));
    }

    @Override
    protected void initListeners() {
        // This runs in initListeners, before initData calls loadOrderData. An Intent without
        // "data_id" yields -1.
        dataId = getIntent().getIntExtra("data_id", -1);
        btnTopReturn.setOnClickListener(new BackClickListener(this));
        payReq = new PayReq();
        // Needs the activity as context, so it is built here and not at field initialisation.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");
        emptyView.setOnClickListener(new EmptyClickListener(this));
        addressView.setOnClickListener(new AddressClickListener(this));
        aipayView.setOnClickListener(new AipayClickListener(this));
        weiXinView.setOnClickListener(new WeiXinClickListener(this));
        ytfView.setOnClickListener(new YtfClickListener(this));
        skbView.setOnClickListener(new SkbClickListener(this));
    }

    @Override
    protected void initData() {
        topTitleTv.setText("立即付款");
        // Set before the request, so loading shows until the reply arrives.
        emptyView.setState(EmptyView.LOADING);
        loadOrderData();
        payBtn.setOnClickListener(new PayClickListener(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_good_page_layout;
    }



    @Subscriber(tag = "pay_webview_result")
    public void onEventResult(int code) {
        // Only RESULT_OK broadcasts the refresh and closes the screen; any other code leaves it
        // open.
        if (code == Activity.RESULT_OK) {
            EventBus.getDefault().post(new Object(), "refresh_my_jing_pai");
            finish();
        }
    }

    /**
     * 回到界面后延迟500毫秒刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on the main thread, so this new Handler posts to the main looper. The task
        // holds this activity and runs 500 ms after each resume, including the first one.
        new Handler().postDelayed(new DelayedRefreshTask(this), 500L);
    }

    @Subscriber(tag = "wx_pay_notify")
    public void wxPayNotify(Object event) {
        ToastUtil.show("支付成功");
        EventBus.getDefault().post(new Object(), "refresh_my_jing_pai");
        // Closes the screen after the refresh event is posted.
        finish();
    }
}
