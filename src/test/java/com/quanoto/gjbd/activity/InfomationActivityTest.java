/*
 * Checks the about screen. It loads the group image, the group row starts a view intent for the QQ
 * chat address, the two agreement links open YinsiFuwuActivity with type 0 or 1, and back closes
 * the screen.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;

import org.junit.Test;

public class InfomationActivityTest extends AppTest {
    @Test
    public void aboutUsShowsQqGroupImageAndOpensServiceChatAndAgreements() {
        InfomationActivity info = open(InfomationActivity.class, null);
        ImageView qun = info.findViewById(R.id.iv_qun);
        // The image is loaded asynchronously; polling waits until any drawable is set.
        waitUntil(() -> qun.getDrawable() != null);

        tap(info.findViewById(R.id.ll_qqgroup));
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", chat.getDataString());

        tap(info.findViewById(R.id.tv_yonghu));
        Intent yonghu = shadowOf(info).getNextStartedActivity();
        assertEquals(YinsiFuwuActivity.class.getName(), yonghu.getComponent().getClassName());
        // The user agreement is opened with type 0 and the privacy text with type 1, read with -1
        // as the missing default.
        assertEquals(0, yonghu.getIntExtra("type", -1));
        tap(info.findViewById(R.id.tv_yinsi));
        assertEquals(1, shadowOf(info).getNextStartedActivity().getIntExtra("type", -1));

        tap(info.findViewById(R.id.ib_back));
        assertTrue(info.isFinishing());
    }
}
