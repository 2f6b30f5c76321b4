/*
 * Checks how WXPayEntryActivity handles a payment response. For error codes 0, -2 and -1 it should
 * show a success, cancel or failure toast, finish itself, and post a PayEvent whose isPay is true
 * only for code 0. A Payments subscriber registered on the default EventBus records each event in
 * order.
 */
package com.quanoto.gjbd.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class WXPayEntryActivityTest extends AppTest {
    public static class Payments {
        final List<Boolean> paid = new ArrayList<>();

        @Subscribe
        public void on(PayEvent event) {
            paid.add(event.isPay());
        }
    }

    @Test
    public void payResultShowsToastPostsPayEventAndCloses() {
        Payments payments = new Payments();
        // Registered before any response is handled and unregistered in finally, so later tests
        // never reach this subscriber.
        EventBus.getDefault().register(payments);
        try {
            int[] codes = {0, -2, -1};
            String[] toasts = {"支付成功", "支付取消", "支付失败"};
            for (int i = 0; i < codes.length; i++) {
                // A new activity for each code, since each response is expected to finish the one
                // before.
                WXPayEntryActivity entry = open(WXPayEntryActivity.class, null);
                PayResp resp = new PayResp();
                resp.errCode = codes[i];
                entry.onResp(resp);
                assertEquals(toasts[i], toast());
                assertTrue(entry.isFinishing());
            }
            // Events arrive in the order of the codes, because posting delivers on the calling
            // thread by default.
            assertEquals(List.of(true, false, false), payments.paid);
        } finally {
            EventBus.getDefault().unregister(payments);
        }
    }
}
