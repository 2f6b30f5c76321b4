/*
 * Membership purchase screen that shows the logged-in user's avatar and nickname, two price plans
 * fetched from the server and the remaining membership days. It pays for the selected plan through
 * WeChat. initData registers with EventBus, loads the avatar and fires the price and membership
 * requests, whose replies arrive in success or fail and are told apart by URL. Tapping a plan sets
 * chosePositon and redraws the selection, and confirm creates an order that success turns into a
 * WeChat PayReq. The result comes back as a PayEvent on the main thread; a paid event closes the
 * screen and posts KaitongEvent.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.event.KaitongEvent;
import com.quanoto.gjbd.event.PayEvent;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetPriceBean;
import com.quanoto.gjbd.net.bean.IsVipBean;
import com.quanoto.gjbd.net.bean.OrderCreateBean;
import com.quanoto.gjbd.net.request.GetPriceRequest;
import com.quanoto.gjbd.net.request.IsVipRequest;
import com.quanoto.gjbd.net.request.OrderCreateRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaitongActivity extends ProjectBaseActivity {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.rl_xuanze1)
    RelativeLayout rl_xuanze1;
    @BindView(R.id.rl_xuanze2)
    RelativeLayout rl_xuanze2;
    private RequestOptions headOptions;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_daoririqi)
    TextView tv_daoririqi;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_fufei1)
    TextView tv_fufei1;
    @BindView(R.id.tv_remark1)
    TextView tv_remark1;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_fufei2)
    TextView tv_fufei2;
    @BindView(R.id.tv_remark2)
    TextView tv_remark2;
    /**
     * Index into prices of the chosen plan; only 0 and 1 are ever set, matching the two plan
     * cards.
     */
    private int chosePositon = 0; //当前选中的是哪一个套餐
    private IWXAPI api;
    /**
     * Filled only by a successful price reply; confirm needs at least two entries.
     */
    private List<GetPriceBean.DataBean> prices = new ArrayList<>();//从网络获取的价格信息

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_kaitong;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Sized to the status bar height so the header sits below the bar made translucent in
        // intScreen.
        v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        headOptions = new RequestOptions()
                // 缓存原始资源和转换后的资源
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                // 圆形裁剪
                .circleCrop()
                // 加载失败时显示的图片
                .error(R.mipmap.dheadimage)
                // 不跳过内存缓存
                .skipMemoryCache(false)
                .placeholder(R.mipmap.dheadimage);
        if (ProjectApp.getInstance().isLogin()) {//用户已登录
            tv_nickname.setText(StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname()));
            Glide.with(getCurrentContext()).load(ProjectApp.getInstance().getUserBean().getHeadimage())
                    .placeholder(R.mipmap.dheadimage)
                    .error(R.mipmap.dheadimage)
                    .apply(headOptions).into(iv_head);
        } else {
            finish();
        }
        GetPriceRequest getPriceRequest = new GetPriceRequest(getCurrentContext(), this);
        getPriceRequest.getPrice();


        IsVipRequest isVipRequest = new IsVipRequest(getCurrentContext(), this);
        isVipRequest.getIsVip(ProjectApp.getInstance().getUserBean().getUserid(),
                ProjectApp.getInstance().getUserBean().getToken());


        // The same app id string is used to create the API and register the app; api must exist
        // before an order reply arrives, since the payment is sent through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // Before prices arrive this copies whatever tv_price1 shows from the layout; it runs again
        // once prices load.
        setchoseView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        if (RequestAddress.URL_GETPRICE.equals(url)) {//获取价格
            GetPriceBean getPriceBean = (GetPriceBean) baseBean;
            // On any statue other than 0, or with missing data, prices and the cards keep their
            // old values.
            if (getPriceBean.getStatue() == 0 && getPriceBean.getData() != null) {
                prices.clear();
                prices.addAll(getPriceBean.getData());
                // Only the first two plans are shown; with fewer than two the cards are left
                // untouched, though prices is still replaced.
                if (prices.size() >= 2) {
                    GetPriceBean.DataBean priceBean = prices.get(0);
                    tv_fufei1.setText(StringUtil.getUIStr(priceBean.getTimestring()));
                    // Prices are divided by 100 as floats, so a price of 1990 becomes 19.9 before
                    // formatting.
                    tv_price1.setText("￥" + StringUtil.getUIStr(priceBean.getPrice() / 100f));
                    tv_remark1.setText(StringUtil.getUIStr(priceBean.getRemark()));

                    priceBean = prices.get(1);
                    tv_fufei2.setText(StringUtil.getUIStr(priceBean.getTimestring()));
                    tv_price2.setText("￥" + StringUtil.getUIStr(priceBean.getPrice() / 100f));
                    tv_remark2.setText(StringUtil.getUIStr(priceBean.getRemark()));
                }
                setchoseView();
            }
        } else if (RequestAddress.URL_CREATEORDER.equals(url)) { //下订单
            OrderCreateBean orderCreateBean = (OrderCreateBean) baseBean;
            if (orderCreateBean.getStatue() == 0) {
                // The dialog stays up while WeChat handles the payment; payChange hides it when
                // the PayEvent arrives.
                showNetDialog("正在调用微信支付", true);
                PayReq request = new PayReq();
                request.appId = orderCreateBean.getData().getAppId();

                request.partnerId = orderCreateBean.getData().getPartnerId();

                request.prepayId = orderCreateBean.getData().getPrepayId();
                // Fixed package value; every other field is copied from the server's order data.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = orderCreateBean.getData().getNonceStr();
                request.timeStamp = orderCreateBean.getData().getTimeStamp();
                request.sign = orderCreateBean.getData().getSign();

                api.sendReq(request);
            } else {
                // A failed order creation only hides the dialog, with no message.
                hideNetDialog();
            }
        } else if (RequestAddress.URL_ISVIP.equals(url)) {
            IsVipBean isVipBean = (IsVipBean) baseBean;
            if (isVipBean.getStatue() == 0 && isVipBean.getData() != null) {
                if (!isVipBean.getData().isIsvip()) {//非会员
                    tv_daoririqi.setText("非会员");
                } else {
                    if (isVipBean.getData().getVip() != null) {
                        // Days left are the end time minus the server's current time, divided by
                        // one day and truncated, so 2.9 days shows as 2.
                        long tianshulong = (isVipBean.getData().getVip().getEndtime() - isVipBean.getData().getCurrenttime());
                        int tianshu = (int) (tianshulong / TimeUtil.getDayLong());
                        tv_daoririqi.setText("会员剩余" + tianshu + "天");
                    } else {
                        tv_daoririqi.setText("非会员");
                    }

                }
            }
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        // Without prices no plan can be bought, so a failed price request closes the screen; a
        // failed membership request is ignored.
        if (RequestAddress.URL_GETPRICE.equals(url)) {//获取价格
            ToastUtil.showToast(getCurrentContext(), "价格获取失败");
            finish();
        } else if (RequestAddress.URL_CREATEORDER.equals(url)) { //下订单
            hideNetDialog();
        }
    }

    /**
     * Runs on the main thread because it touches the dialog and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payChange(PayEvent payEvent) {
        hideNetDialog();
        if (payEvent.isPay()) {//支付成功
            finish();
            // Posted after finish so other listeners learn the membership changed; finish only
            // schedules the close, so this line still runs.
            EventBus.getDefault().post(new KaitongEvent());
        }
    }


    private void setchoseView() {
        // Shows the selection marker for the chosen plan, hides the other and copies that plan's
        // price text into tv_price; any other position changes nothing.
        if (chosePositon == 0) {
            rl_xuanze1.setVisibility(View.VISIBLE);
            rl_xuanze2.setVisibility(View.GONE);
            tv_price.setText(StringUtil.getUIStr(tv_price1.getText().toString()));
        } else if (chosePositon == 1) {
            rl_xuanze2.setVisibility(View.VISIBLE);
            rl_xuanze1.setVisibility(View.GONE);
            tv_price.setText(StringUtil.getUIStr(tv_price2.getText().toString()));
        }
    }

    @OnClick(R.id.rl_fufei1)
    void fufei1() {
        chosePositon = 0;
        setchoseView();
    }

    @OnClick(R.id.rl_fufei2)
    void fufei2() {
        chosePositon = 1;
        setchoseView();
    }

    @OnClick(R.id.ll_kefu)
    void kefu() {
        goTo(InfomationActivity.class);
    }

    @OnClick(R.id.ll_jihuoma)
    void jihuoma() {
        goTo(JihuomaActivity.class);
    }

    @OnClick(R.id.bt_confirm)
    void confirm() {
        if (prices.size() >= 2) {
            showNetDialog("正在创建订单");
            OrderCreateRequest orderCreateRequest = new OrderCreateRequest(getCurrentContext(), this);
            // The price id comes from prices at chosePositon, so the plan sent matches the card
            // shown as selected.
            orderCreateRequest.createOrder(ProjectApp.getInstance().getUserBean().getUserid(),
                    ProjectApp.getInstance().getUserBean().getToken(), prices.get(chosePositon).getPriceid());
        } else {
            ToastUtil.showToast(getCurrentContext(), "价格未获取到");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so that no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
