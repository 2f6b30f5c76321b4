/*
 * Opens a study item as XuexiActivity with type 1 on two knowledge ids and checks the
 * XuexiFragment page it shows. The page's web view gets HTML text whose image points at the local
 * test server, with JavaScript turned on, and its keyword tags fill fl_data. A script bridge under
 * the name "imagelistner" opens ImageShowActivity for a tapped image. Stepping to the next item
 * shows new content and tags, and a followed link loads in the same web view.
 */
package com.quanoto.gjbd.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.activity.ImageShowActivity;
import com.quanoto.gjbd.activity.XuexiActivity;
import com.quanoto.gjbd.activity.XuexiActivityTest;

import org.junit.Test;

public class XuexiFragmentTest extends AppTest {

    /**
     * Joins the tv_keyword text of every tag view in fl_data, each followed by ';', giving for
     * example "物质;意识;".
     */
    private static String tags(XuexiFragment f) {
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < f.fl_data.getChildCount(); i++) {
            tags.append(((TextView) f.fl_data.getChildAt(i).findViewById(R.id.tv_keyword)).getText()).append(';');
        }
        return tags.toString();
    }

    @Test
    public void showsHtmlAndKeywordTagsAndTappedImageOpensViewer() {
        signIn();
        XuexiActivity a = XuexiActivityTest.study(1, 0, "zz01", "zz03");
        XuexiActivityTest.waitForPages(a, 4);
        XuexiFragment f = (XuexiFragment) XuexiActivityTest.page(a, 0);
        // The image URL uses the test server's port, so HTML that loads it must have rewritten or
        // kept the server address.
        String image = "http://127.0.0.1:" + server.port() + "/files/figure.png";
        String html = shadowOf(f.wb_data).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("物质决定意识"));
        assertTrue(html.contains("<img src=\"" + image + "\""));
        assertEquals("text/html", shadowOf(f.wb_data).getLastLoadDataWithBaseURL().mimeType);
        assertTrue(f.wb_data.getSettings().getJavaScriptEnabled());
        assertEquals("物质;意识;", tags(f));

        ((XuexiFragment.JavaScriptInterface) shadowOf(f.wb_data).getJavascriptInterface("imagelistner")).openImage(image);
        // The activity start is only visible after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(image, viewer.getStringExtra("imageurl"));

        // rl_xiayige moves to the next item, after which the first page is read again for the new
        // content.
        tap(a.findViewById(R.id.rl_xiayige));
        XuexiActivityTest.waitForPages(a, 1);
        XuexiFragment next = (XuexiFragment) XuexiActivityTest.page(a, 0);
        assertTrue(shadowOf(next.wb_data).getLastLoadDataWithBaseURL().data.contains("商品是用来交换的劳动产品"));
        assertEquals("商品;价值;", tags(next));

        String link = "http://127.0.0.1:" + server.port() + "/other.html";
        // Overriding returns true, and the link ends up loaded into the same web view rather than
        // handed elsewhere.
        assertTrue(shadowOf(next.wb_data).getWebViewClient().shouldOverrideUrlLoading(next.wb_data, link));
        // On this page no "imagelistner" bridge is registered, unlike the first page.
        assertNull(shadowOf(next.wb_data).getJavascriptInterface("imagelistner"));
        assertEquals(link, shadowOf(next.wb_data).getLastLoadedUrl());
    }
}
