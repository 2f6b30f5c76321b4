/*
 * Shows one image full screen: the URL comes from the starting intent's "imageurl" extra and is
 * loaded with Glide, and tv_back closes the screen.
 */
package com.quanoto.gjbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.base.ProjectBaseActivity;

public class ImageShowActivity extends ProjectBaseActivity {
    private String imageurl;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_image_show;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // The caller must put the URL under the key "imageurl"; a missing extra leaves imageurl
        // null.
        imageurl = getIntent().getStringExtra("imageurl");
        // asBitmap() makes Glide decode the image to a single still bitmap, so animated formats
        // show only one frame.
        Glide.with(getCurrentContext()).asBitmap().load(imageurl).into(iv_image);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }

}
