/*
 * Drives the login screen through each sign-in route (SMS code, WeChat response, QQ result and a
 * hidden test-account screen) and through the agreement links, against the test server and
 * Robolectric shadows. openLogin keeps the screen in a field so the @After hook can unregister it.
 * assertSignedIn is the shared end check: the app is logged in, the stored user carries the
 * route's login type and the session token, home is started and the login screen is finishing.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.quanoto.gjbd.bean.UserBean;
import com.quanoto.gjbd.util.UserUtil;
import com.quanoto.gjbd.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LoginActivityTest extends AppTest {
    private LoginActivity login;

    /**
     * Each test calls this first; it sets the field that unsubscribe reads and the agreement box
     * state.
     */
    private LoginActivity openLogin(boolean agree) {
        login = open(LoginActivity.class, null);
        login.cb_xieyi.setChecked(agree);
        return login;
    }

    @After
    public void unsubscribe() {
        // Takes the screen off the default EventBus after each test, so it cannot receive events
        // posted by later tests.
        EventBus.getDefault().unregister(login);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void assertSignedIn(Activity from, int logintype) {
        // Sign-in finishes asynchronously; peek leaves the started intent in place so
        // nextStartedName can still read it below.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertTrue(ProjectApp.getInstance().isLogin());
        UserBean stored = UserUtil.getUser(from);
        assertEquals(logintype, stored.getLogintype());
        assertEquals(ProjectApp.getInstance().getUserBean().getToken(), stored.getToken());
        assertEquals(".activity.HomeActivity", nextStartedName(from));
        assertTrue(from.isFinishing());
    }

    @Test
    public void smsLoginChecksInputSendsEncodedPhoneAndSignsIn() {
        String phone = "13912345678";
        openLogin(false);
        login.et_phone.setText(phone);
        tap(login.tv_sendcode);
        assertEquals("请同意公基宝典隐私协议", toast());
        login.cb_xieyi.setChecked(true);
        // Both buttons must apply the same phone checks: empty input, then ten digits, each with
        // its own toast.
        for (int button : new int[] {R.id.tv_sendcode, R.id.tv_login}) {
            login.et_phone.setText("");
            tap(login.findViewById(button));
            assertEquals("请输入手机号", toast());
            login.et_phone.setText("1391234567");
            tap(login.findViewById(button));
            assertEquals("请输入正确的手机号", toast());
        }
        login.et_phone.setText(phone);
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", toast());
        // Invalid input must stop before any dialog or server call, so no code exists yet for this
        // phone.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.smsCode(phone));

        tap(login.tv_sendcode);
        // The code is read back from the test server, and the button must start its countdown at
        // 60 and stay disabled.
        waitUntil(() -> server.smsCode(phone) != null && "60秒".equals(text(login.tv_sendcode)));
        assertFalse(login.tv_sendcode.isEnabled());

        String code = server.smsCode(phone);
        // Builds a six-digit code that is surely wrong: 111111 if the real code is 000000,
        // otherwise 000000.
        login.et_code.setText(code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.tv_login));
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(ProjectApp.getInstance().isLogin());
        // A wrong code must leave the user signed out and start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        login.et_code.setText(code);
        tap(login.findViewById(R.id.tv_login));
        // 3 is the login type this test expects for SMS sign-in.
        assertSignedIn(login, 3);
    }

    @Test
    public void resendCountdownShowsEverySecondAndEndsOnce() {
        String phone = "13912340000";
        openLogin(true);
        login.et_phone.setText(phone);
        tap(login.tv_sendcode);
        waitUntil(() -> server.smsCode(phone) != null && "60秒".equals(text(login.tv_sendcode)));
        // After n one-second steps the label must read 60 minus n, with the button disabled, down
        // to 1.
        for (int left = 59; left > 0; left--) {
            passTime(Duration.ofSeconds(1));
            assertEquals(left + "秒", text(login.tv_sendcode));
            assertFalse(login.tv_sendcode.isEnabled());
        }
        passTime(Duration.ofSeconds(1));
        assertEquals("发送验证码", text(login.tv_sendcode));
        assertTrue(login.tv_sendcode.isEnabled());
        // Clearing the label and waiting shows that the timer has stopped, because a running timer
        // would overwrite the empty text.
        login.tv_sendcode.setText("");
        passTime(Duration.ofSeconds(3));
        assertEquals("", text(login.tv_sendcode));
    }

    @Test
    public void weChatCodeSignsInAndFailureShowsMessage() {
        openLogin(false);
        tap(login.findViewById(R.id.rl_wxlogin));
        assertEquals("请同意公基宝典隐私协议", toast());
        login.cb_xieyi.setChecked(true);
        tap(login.findViewById(R.id.rl_wxlogin));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The refused response must show the failure toast, close the callback screen and leave
        // the user signed out.
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = -4;
        WXEntryActivity entry = open(WXEntryActivity.class, null);
        entry.onResp(refused);
        assertEquals("登录失败", toast());
        assertTrue(entry.isFinishing());
        assertFalse(ProjectApp.getInstance().isLogin());

        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = 0;
        // A nanoTime code gives a new user each run.
        granted.code = "wx-code-" + System.nanoTime();
        open(WXEntryActivity.class, null).onResp(granted);
        assertSignedIn(login, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void qqResultSignsIn() {
        openLogin(true);
        tap(login.findViewById(R.id.rl_qqlogin));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent data = new Intent().putExtra("access_token", "qq-token").putExtra("openid", "qq-openid-1");
        // A cancelled result must only close the dialog, even though the data carries a token and
        // openid; the same data with RESULT_OK signs in as type 1.
        login.onActivityResult(11101, Activity.RESULT_CANCELED, data);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ProjectApp.getInstance().isLogin());
        login.onActivityResult(11101, Activity.RESULT_OK, data);
        assertSignedIn(login, 1);
    }

    @Test
    public void fiveTapsOnTheNameOpenTestAccountLogin() {
        openLogin(false);
        passTime(Duration.ofSeconds(11));
        for (int i = 0; i < 4; i++) {
            tap(login.findViewById(R.id.tv_name));
        }
        // Four taps, an 11-second pause, then a fifth tap must open nothing: the pause resets the
        // count, and this tap starts a new series.
        passTime(Duration.ofSeconds(11));
        tap(login.findViewById(R.id.tv_name));
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        // Four more taps complete five in the new series, which opens the admin login for a
        // result.
        for (int i = 0; i < 4; i++) {
            tap(login.findViewById(R.id.tv_name));
        }
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AdminLoginActivity.class.getName(), started.intent.getComponent().getClassName());

        AdminLoginActivity admin = Robolectric.buildActivity(AdminLoginActivity.class, started.intent).setup().get();
        admin.et_passwrod.setText("test1234");
        tap(admin.findViewById(R.id.bt_login));
        // A password without an account must be rejected, and the screen must still be open a
        // second later.
        assertEquals("请输入账号密码", toast());
        passTime(Duration.ofSeconds(1));
        assertFalse(admin.isFinishing());
        admin.et_admin.setText("test");
        tap(admin.findViewById(R.id.bt_login));
        waitUntil(admin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(admin).getResultCode());
        // The admin screen only returns its result; sign-in happens when the login screen receives
        // it, delivered here by hand, giving the test account's nickname and type 2.
        assertFalse(ProjectApp.getInstance().isLogin());
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(admin).getResultIntent());
        assertEquals("测试账号", ProjectApp.getInstance().getUserBean().getNickname());
        assertSignedIn(login, 2);
    }

    @Test
    public void agreementLinksShowTheirTexts() {
        openLogin(false);
        // Each link must open the text screen with its matching string resource as content and a
        // different title; back closes it.
        tap(login.findViewById(R.id.tv_yonghuxieyi));
        YinsiFuwuActivity service = (YinsiFuwuActivity) openNext(login);
        assertEquals(login.getString(R.string.yonghuxieyi), text(service.tv_content));
        tap(login.findViewById(R.id.tv_yinsixieyi));
        YinsiFuwuActivity privacy = (YinsiFuwuActivity) openNext(login);
        assertEquals(login.getString(R.string.yinsi), text(privacy.tv_content));
        assertFalse(text(service.tv_middle).equals(text(privacy.tv_middle)));
        tap(privacy.ib_back);
        assertTrue(privacy.isFinishing());
    }
}
