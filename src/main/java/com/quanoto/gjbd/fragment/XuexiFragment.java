/*
 * Shows one KnowledgeBean, passed in the arguments under "knowledge", as HTML in a WebView, and
 * shows its keywords as tags in a TagFlowLayout. setData configures the WebView, registers
 * JavaScriptInterface under the name imagelistner and loads the content. When a page finishes,
 * MyWebViewClient injects a script that makes every img call imagelistner.openImage with its src,
 * which opens ImageShowActivity with that URL. wb_data and fl_data must be bound before setData
 * runs. The remaining lifecycle and click callbacks are empty or only call the superclass.
 */
package com.quanoto.gjbd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.ImageShowActivity;
import com.quanoto.gjbd.base.ProjectBaseFragment;
import com.quanoto.gjbd.bean.KeywordBean;
import com.quanoto.gjbd.net.bean.KnowledgeBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Map;

public class XuexiFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.wb_data)
    WebView wb_data;
    @BindView(R.id.fl_data)
    TagFlowLayout fl_data;
    /**
     * Precondition: the arguments must hold a KnowledgeBean under "knowledge", or setData throws
     * when it reads the content.
     */
    private KnowledgeBean knowledge;
    /**
     * Built only when the keyword list is non-empty; otherwise it stays null.
     */
    private TagAdapter guanjianziadapter;


    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void setData(Bundle savedInstanceState) {
        knowledge = (KnowledgeBean) getArguments().getSerializable("knowledge");
        WebSettings ws = wb_data.getSettings();
        ws.setUseWideViewPort(true); //设置webview推荐使用的窗口
        ws.setLoadWithOverviewMode(true);  //设置webview加载的页面的模式
        // Text zoom is a percentage, so 260 draws text at 2.6 times its normal size.
        ws.setTextZoom(260);
        // JavaScript must be on for the injected img script and the imagelistner bridge to run.
        ws.setJavaScriptEnabled(true);
        wb_data.setWebViewClient(new MyWebViewClient());
        // The name imagelistner must match window.imagelistner in addImageClickListner's script
        // and the name removed in shouldOverrideUrlLoading.
        wb_data.addJavascriptInterface(new JavaScriptInterface(getCurrentContext()), "imagelistner");

        //禁用长按事件
        wb_data.setLongClickable(false);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        wb_data.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The HTML string is loaded as UTF-8 with a null base URL, so relative paths in the
        // content have no server to resolve against.
        wb_data.loadDataWithBaseURL(null, knowledge.getContent(), "text/html", "utf-8", null);
        // Both checks keep the adapter from being built for a null or empty list; in that case
        // fl_data gets no adapter here.
        if (knowledge.getKeywords() != null && knowledge.getKeywords().size() > 0) {
            guanjianziadapter = new TagAdapter(knowledge.getKeywords()) {
                @Override
                public View getView(final FlowLayout parent, final int position, Object o) {
                    // Items arrive typed as Object, so each is cast to KeywordBean; any other type
                    // in the list throws ClassCastException here.
                    final KeywordBean keyword = (KeywordBean) o;
                    View view = LayoutInflater.from(getCurrentContext()).inflate(R.layout.item_keyword, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    TextView tv_keyword = (TextView) view.findViewById(R.id.tv_keyword);
                    tv_keyword.setText(StringUtil.getUIStr(keyword.getKeywordname()));
                    return view;
                }

            };
            fl_data.setAdapter(guanjianziadapter);
        }
    }

    @Override
    public void setListeners() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_xuexi;
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    public void itemClickListener(View view, Class adaterClass, int pos, Object o) {

    }

    @Override
    public void onClick(View view) {

    }

    public class JavaScriptInterface {
        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(final String img) {
            // WebView calls bridge methods on a background thread, so the navigation is posted
            // through UIUtils.post instead of calling goTo directly.
            UIUtils.post(new Runnable() {
                @Override
                public void run() {

                    Bundle bundle = new Bundle();
                    // ImageShowActivity receives the clicked image's src under the key "imageurl".
                    bundle.putString("imageurl", img);
                    goTo(ImageShowActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Called from onPageFinished; assigning onclick replaces any earlier handler on each img, so
     * repeated calls do not stack handlers.
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        wb_data.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "    objs[i].onclick=function() " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * Caps each img at the page width and lets its height follow, which keeps the aspect ratio.
     */
    private void imgReset() {
        wb_data.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " " +
                "{" +
                " " +
                "var img = objs[i];   " +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Only forwards to ProjectBaseFragment's handling.
     */
    @Override
    public <T> void success(String url, String finalurl, T baseBean, String response, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.success(url, finalurl, baseBean, response, tag, tagMap, params, headParams);

    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headParams) {
        super.fail(url, finalurl, e, tag, tagMap, params, headParams);
    }

    /**
     * Attached in setData; it hooks page completion and intercepts link navigation.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The click script is injected only after the page finishes, when its img elements
            // exist in the DOM.
            super.onPageFinished(view, url);
            //为所有img添加点击事件
            addImageClickListner();
        }

        /**
         * Loading the URL through view.loadUrl and returning true keeps the navigation inside this
         * same WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 本地接口只提供给本页内容使用
            view.removeJavascriptInterface("imagelistner");
            // 加载新的url
            view.loadUrl(url);
            // 返回true代表事件已处理,事件流到此终止
            return true;
        }
    }
}
