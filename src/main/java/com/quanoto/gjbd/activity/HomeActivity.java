/*
 * Main screen with two tabs, ShouyeFragment and MineFragment, shown in R.id.fl_data, plus a button
 * that opens XuexiActivity. Each onResume asks for app info; when that reply says the app is not
 * free, a VIP status request follows, and its reply may open one shared QuerenDialog. The dialog
 * either reports that use has expired or shows the days left when 3 or fewer remain. Back must be
 * pressed twice within exitTime milliseconds to exit the whole app.
 */
package com.quanoto.gjbd.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.dialog.QuerenDialog;
import com.quanoto.gjbd.fragment.MineFragment;
import com.quanoto.gjbd.fragment.ShouyeFragment;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.GetAppinfoBean;
import com.quanoto.gjbd.net.bean.IsVipBean;
import com.quanoto.gjbd.net.request.GetAppinfoRequest;
import com.quanoto.gjbd.net.request.IsVipRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeActivity extends ProjectBaseActivity {
    @BindView(R.id.iv_wode)
    ImageView iv_wode;
    @BindView(R.id.tv_wode)
    TextView tv_wode;
    @BindView(R.id.iv_shouye)
    ImageView iv_shouye;
    @BindView(R.id.tv_shouye)
    TextView tv_shouye;


    /**
     * Built once in initData; index 0 is ShouyeFragment and index 1 is MineFragment, matching the
     * positions passed to setPage.
     */
    private List<Fragment> frags = new ArrayList<>();
    /**
     * Set by the first back press and cleared by a delayed task exitTime (5000 ms) later; a second
     * press while it is true exits.
     */
    private boolean isCanExit;//是否退出
    private final int exitTime = 5000;
    private QuerenDialog kaitongDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not just at creation, so the VIP check runs again each time the
        // user returns to this screen, such as after KaitongActivity.
        GetAppinfoRequest getAppinfoRequest = new GetAppinfoRequest(getCurrentContext(), this);
        getAppinfoRequest.getAppinfo();
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//安卓系统5.0及以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle bundle) {
        frags.add(new ShouyeFragment());
        frags.add(new MineFragment());
        setPage(0);
    }

    @Override
    protected void initListener() {

    }


    private void setPage(int position) {
        // Both tabs are reset to grey first, so only the selected one ends up yellow; a position
        // other than 0 or 1 leaves both grey and changes no fragment.
        tv_shouye.setTextColor(Color.parseColor("#c6cdd2"));
        tv_wode.setTextColor(Color.parseColor("#c6cdd2"));

        iv_shouye.setImageResource(R.mipmap.ic_home_grey);
        iv_wode.setImageResource(R.mipmap.ic_my_grey);

        if (position == 0) {
            tv_shouye.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
            iv_shouye.setImageResource(R.mipmap.ic_home_yellow);
            switchContent(frags.get(0), R.id.fl_data);

        } else if (position == 1) {
            tv_wode.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.app_yellow));
            iv_wode.setImageResource(R.mipmap.ic_my_yellow);
            switchContent(frags.get(1), R.id.fl_data);

        }

    }


    @OnClick(R.id.ll_shouye)
    void shouye() {
        setPage(0);
    }

    @OnClick(R.id.ll_wode)
    void wode() {
        setPage(1);
    }

    @OnClick(R.id.ll_xuexi)
    void xuexi() {
        goTo(XuexiActivity.class);

    }


    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);
        if (RequestAddress.URL_GETAPPINFO.equals(url)) {
            GetAppinfoBean bean = (GetAppinfoBean) baseBean;
            if (bean.getStatue() == 0) {
                // Only when isIsfree() is false does the VIP request follow, using the user id and
                // token held by ProjectApp.
                if (!bean.getData().isIsfree()) {
                    IsVipRequest isVipRequest = new IsVipRequest(getCurrentContext(), this);
                    isVipRequest.getIsVip(ProjectApp.getInstance().getUserBean().getUserid(), ProjectApp.getInstance().getUserBean().getToken());
                }
            }
        } else if (RequestAddress.URL_ISVIP.equals(url)) {
            IsVipBean bean = (IsVipBean) baseBean;
            // The dialog is only considered when the reply has status 0, data is present and
            // canfreeuse is false; in any other case nothing is shown.
            if (bean.getStatue() == 0 && bean.getData() != null && !bean.getData().isCanfreeuse()) {
                if (!bean.getData().isIsvip()) {
                    showKaitongDialog(0);
                } else {
                    if (bean.getData().getVip() != null) {
                        // Days left are the gap between the VIP end time and the server's current
                        // time, divided by TimeUtil.getDayLong() with integer division that
                        // truncates toward zero. For example a gap of 2.7 days gives 2, which
                        // shows "2 days left", while a gap of minus 0.5 days gives 0 and shows the
                        // expired text. Gaps of 4 days or more show nothing.
                        long tianshulong = bean.getData().getVip().getEndtime() - bean.getData().getCurrenttime();
                        int tianshu = (int) (tianshulong / TimeUtil.getDayLong());
                        if (tianshu <= 3) {
                            showKaitongDialog(tianshu);
                        }
                    } else showKaitongDialog(0);
                }
            }
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
        // A failed app-info request does nothing beyond the base handling, so no VIP check happens
        // until the next resume.
        if (RequestAddress.URL_GETAPPINFO.equals(url)) {
        }
    }

    private void showKaitongDialog(int tianshu) {
        // One dialog instance is reused; the texts and listener below are set again on every call,
        // so repeated calls update the same dialog rather than stacking new ones.
        if (kaitongDialog == null) {
            kaitongDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        if (tianshu > 0) {
            kaitongDialog.getTv_cancle().setText("继续使用");
            kaitongDialog.getTv_confirm().setText("开通续费");
            kaitongDialog.getTv_title().setText("剩余使用" + tianshu + "天");
        } else {
            kaitongDialog.getTv_cancle().setText("切换用户");
            kaitongDialog.getTv_confirm().setText("开通续费");
            kaitongDialog.getTv_title().setText("使用已到期");
        }
        // Set to false before showing, so the user must pick one of the two buttons to leave it.
        kaitongDialog.setCandiss(false);
        kaitongDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            @Override
            public void cancleListener(Object obj) {
                // tianshu is captured from this call: at 0 or below the cancel button leaves for
                // LoginActivity and finishes Home, while positive days only dismiss the dialog.
                if (tianshu <= 0) {
                    //回到登录页
                    goToAndFinish(LoginActivity.class);
                } else kaitongDialog.dismiss();
            }

            @Override
            public void confirmListener(Object obj) {
                goTo(KaitongActivity.class);
            }
        });
        kaitongDialog.show();
    }


    // 主页点击两次退出
    @Override
    public void onBackPressed() {
        // A second press within the window runs the normal back handling and then ProjectApp's
        // exit, not just this activity's finish.
        if (isCanExit) {
            super.onBackPressed();
            ProjectApp.getInstance().exit();
        } else {
            isCanExit = true;
            ToastUtil.showToast(HomeActivity.this, "再按一次返回键退出公基宝典APP");
            // The reset task is posted with a delay of exitTime, so the second press counts only
            // within 5 seconds of the first.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCanExit = false;
                }
            }, exitTime);
        }
    }
}
