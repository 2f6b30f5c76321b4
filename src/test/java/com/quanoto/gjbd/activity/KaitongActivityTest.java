/*
 * Checks the VIP purchase screen against the stub server. It shows two plans with their prices,
 * switching the chosen plan moves the tick and the total, and confirming creates an unpaid order
 * for the chosen plan before the WeChat payment call. A cancelled payment result keeps the screen
 * open, while a successful one posts a KaitongEvent and closes it. The second test checks the
 * days-left label and the service and activation code links.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.event.KaitongEvent;
import com.quanoto.gjbd.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class KaitongActivityTest extends AppTest {
    /**
     * Counts the KaitongEvents posted while it is registered on the default EventBus.
     */
    public static class Kaitongs {
        int count;

        @Subscribe
        public void on(KaitongEvent event) {
            count++;
        }
    }

    private static String text(KaitongActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Delivers a payment result with the given error code through a freshly opened
     * WXPayEntryActivity, as a WeChat reply would.
     */
    private static void pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        open(WXPayEntryActivity.class, null).onResp(resp);
    }

    @Test
    public void plansPricesChoiceOrderAndPayResult() {
        String userid = signIn().getUserid();
        // A VIP end of 0 makes this user a non-member, shown as "非会员".
        server.setVipEnd(userid, 0);
        KaitongActivity kaitong = open(KaitongActivity.class, null);
        // Waiting for the second price as well as the label means both the plans and the VIP state
        // have arrived.
        waitUntil(() -> text(kaitong, R.id.tv_price2).length() > 0 && text(kaitong, R.id.tv_daoririqi).equals("非会员"));
        assertEquals("1个月", text(kaitong, R.id.tv_fufei1));
        assertEquals("￥18.0", text(kaitong, R.id.tv_price1));
        assertEquals("12个月", text(kaitong, R.id.tv_fufei2));
        assertEquals("￥98.0", text(kaitong, R.id.tv_price2));
        assertEquals("￥18.0", text(kaitong, R.id.tv_price));
        assertEquals(View.VISIBLE, kaitong.findViewById(R.id.rl_xuanze1).getVisibility());
        // The first plan is chosen on open, so only its tick shows and the total is its price.
        assertEquals(View.GONE, kaitong.findViewById(R.id.rl_xuanze2).getVisibility());

        tap(kaitong.findViewById(R.id.rl_fufei2));
        assertEquals(View.GONE, kaitong.findViewById(R.id.rl_xuanze1).getVisibility());
        assertEquals(View.VISIBLE, kaitong.findViewById(R.id.rl_xuanze2).getVisibility());
        assertEquals("￥98.0", text(kaitong, R.id.tv_price));
        tap(kaitong.findViewById(R.id.rl_fufei1));
        assertEquals("￥18.0", text(kaitong, R.id.tv_price));
        // The second plan is chosen again so the order below is for it.
        tap(kaitong.findViewById(R.id.rl_fufei2));

        int before = server.orders().size();
        tap(kaitong.findViewById(R.id.bt_confirm));
        // The dialog text changes to the WeChat payment call once the server has answered with the
        // order.
        waitUntil(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString().equals("正在调用微信支付"));
        List<JsonObject> orders = server.orders();
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(before);
        assertEquals(userid, order.get("userid").getAsString());
        // The order names the second plan and is still unpaid, since no payment result has come
        // yet.
        assertEquals("p2", order.get("priceid").getAsString());
        assertFalse(order.get("paid").getAsBoolean());

        Dialog dialog = ShadowDialog.getLatestDialog();
        Kaitongs kaitongs = new Kaitongs();
        EventBus.getDefault().register(kaitongs);
        try {
            // Error code -2 closes the progress dialog, but the screen stays open and no event is
            // posted.
            pay(-2);
            assertFalse(dialog.isShowing());
            assertFalse(kaitong.isFinishing());
            assertEquals(0, kaitongs.count);
            // Code 0 posts exactly one KaitongEvent and finishes the screen.
            pay(0);
            assertTrue(kaitong.isFinishing());
            assertEquals(1, kaitongs.count);
        } finally {
            // Both subscribers are removed even if an assertion fails, so they receive no events
            // in later tests.
            EventBus.getDefault().unregister(kaitongs);
            EventBus.getDefault().unregister(kaitong);
        }
    }

    @Test
    public void vipDaysLeftAreShownAndLinksOpenServiceAndActivationCode() {
        String userid = signIn().getUserid();
        // Five and a half days left is shown as "会员剩余5天": part days are dropped.
        server.setVipEnd(userid, System.currentTimeMillis() + 5 * 86400000L + 43200000L);
        try {
            KaitongActivity kaitong = open(KaitongActivity.class, null);
            waitUntil(() -> text(kaitong, R.id.tv_daoririqi).equals("会员剩余5天"));
            tap(kaitong.findViewById(R.id.ll_kefu));
            assertEquals(".activity.InfomationActivity", nextStartedName(kaitong));
            tap(kaitong.findViewById(R.id.ll_jihuoma));
            assertEquals(".activity.JihuomaActivity", nextStartedName(kaitong));
            // Removes the screen from EventBus so it receives no events in later tests.
            EventBus.getDefault().unregister(kaitong);
        } finally {
            // Resets this user to non-member so later tests start from that state.
            server.setVipEnd(userid, 0);
        }
    }
}
