/*
 * Opens the image viewer with an image address from the stub server, waits until the image has
 * loaded as a bitmap, and checks that the back control closes the screen.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;

import org.junit.Test;

public class ImageShowActivityTest extends AppTest {

    @Test
    public void showsTheImageOfTheExtraAndBackCloses() {
        Bundle extras = new Bundle();
        extras.putString("imageurl", "http://127.0.0.1:" + server.port() + "/files/figure.png");
        ImageShowActivity a = open(ImageShowActivity.class, extras);
        // The bitmap arrives asynchronously, so the test polls the main thread until it is set.
        waitUntil(() -> a.iv_image.getDrawable() instanceof BitmapDrawable);
        tap(a.findViewById(R.id.tv_back));
        assertTrue(a.isFinishing());
    }
}
