/*
 * Screen that lists authorization codes and adds new ones for the administrator held in
 * ProjectApp. onResume reloads the full list with the administrator's id and token, and the
 * right-hand title button requests one new code. Both responses come back through success, which
 * tells them apart by base URL and updates the codes list that the adapter shares. A progress
 * dialog covers only the add request, so only that URL hides it in success and fail. An
 * administrator must already be set on ProjectApp, as AdminLoginCodeActivity does before opening
 * this screen.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.adapter.CodeAdapter;
import com.quanoto.gjbd.base.ProjectBaseActivity;
import com.quanoto.gjbd.bean.CodeBean;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.AddCodeBean;
import com.quanoto.gjbd.net.bean.GetCodelistBean;
import com.quanoto.gjbd.net.request.AddCodeRequest;
import com.quanoto.gjbd.net.request.GetCodelistRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivationcodeActivity extends ProjectBaseActivity implements View.OnClickListener, OnItemClickListener {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rv_code)
    RecyclerView rv_code;

    /**
     * The same list instance is handed to CodeAdapter, so it is changed in place and never
     * reassigned; a new list would not reach the adapter.
     */
    private List<CodeBean> codes = new ArrayList<>();
    private CodeAdapter codeAdapter;

    @Override
    protected void intScreen() {
        // Makes the status bar translucent on API 21 and up, so content draws under it; initView
        // then sizes v_bar to fill that gap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_activationcode;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Fetches on every resume, so the list is refreshed whenever the user returns to this screen,
     * not only on first open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GetCodelistRequest request = new GetCodelistRequest(getCurrentContext(),this);
        request.getCodes(ProjectApp.APPID,ProjectApp.getInstance().getAdministrator().getAdministratorid(),ProjectApp.getInstance().getAdministrator().getToken());
    }

    @Override
    protected void initView() {
        tv_middle.setText("授权码");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("添加");
        // Sets the spacer's height to the status bar height, matching the translucent flag set in
        // intScreen for the same API levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        rv_code.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        codeAdapter = new CodeAdapter(getCurrentContext(),codes,this,this);
        rv_code.setAdapter(codeAdapter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    /**
     * Shows the progress dialog first; success or fail for URL_ADDACTIVATIONCODE hides it again.
     */
    @OnClick(R.id.tv_right)
    void tianjia() {
        showNetDialog();
        AddCodeRequest request = new AddCodeRequest(getCurrentContext(),this);
        request.addCode(ProjectApp.getInstance().getAdministrator().getAdministratorid(),ProjectApp.getInstance().getAdministrator().getToken(),1);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public <T> void success(String baseUrl, String realUrl, T bean, String response, Object tag, Map<String, Object> objectMap, Map<String, String> requestMap, Map<String, String> headMap) {
        super.success(baseUrl, realUrl, bean, response, tag, objectMap, requestMap, headMap);
        // Both requests report here; baseUrl picks the branch, and a statue of 0 means the server
        // accepted the call.
        if (RequestAddress.URL_ADDACTIVATIONCODE.equals(baseUrl)){
            hideNetDialog();
            AddCodeBean addCodeBean = (AddCodeBean) bean;
            if (addCodeBean.getStatue() == 0){
                // Inserts at index 0 so the newest code shows at the top without reloading the
                // whole list.
                codes.add(0,addCodeBean.getData());
                codeAdapter.notifyDataSetChanged();
            }
        }
        else if (RequestAddress.URL_GETACTIVATIONCODES.equals(baseUrl)){
            GetCodelistBean getCodelistBean = (GetCodelistBean) bean;
            if (getCodelistBean.getStatue() == 0){
                // Clears before addAll so repeated resumes replace the list rather than appending
                // duplicates.
                codes.clear();
                codes.addAll(getCodelistBean.getData());
                codeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fail(String baseUrl, String realUrl, Exception e, Object tag, Map<String, Object> objectMap, Map<String, String> requestMap, Map<String, String> headMap) {
        super.fail(baseUrl, realUrl, e, tag, objectMap, requestMap, headMap);
        // Only the add request opened a dialog, so only that URL needs hiding; a failed list fetch
        // leaves the current list as it is.
        if (RequestAddress.URL_ADDACTIVATIONCODE.equals(baseUrl)){
            hideNetDialog();
        }
        else if (RequestAddress.URL_GETACTIVATIONCODES.equals(baseUrl)){

        }
    }

    @Override
    public void itemClickListener(View view, Class baseAdapter, int pos, Object tag) {

    }
}
