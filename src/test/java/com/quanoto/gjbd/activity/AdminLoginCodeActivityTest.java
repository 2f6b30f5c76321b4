/*
 * Walks the administrator flow from login to the activation code list against the stub server. An
 * empty password is refused on the device and a wrong one by the server. A correct login stores
 * the administrator and opens the code list. Each tap on "添加" then adds one code at the top of the
 * list, a row's copy button puts its code on the clipboard, and a reopened list shows the same
 * codes.
 */
package com.quanoto.gjbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.ProjectApp;
import com.quanoto.gjbd.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdminLoginCodeActivityTest extends AppTest {
    /**
     * Measures and lays out the list at screen size so its rows exist as child views; row 0 is the
     * first child shown.
     */
    private static String code(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_code)).getText().toString();
    }

    @Test
    public void adminLogsInListsAddsAndCopiesCodes() {
        AdminLoginCodeActivity login = open(AdminLoginCodeActivity.class, null);
        EditText name = login.findViewById(R.id.et_admin);
        EditText password = login.findViewById(R.id.et_passwrod);
        name.setText("admin");
        tap(login.findViewById(R.id.bt_login));
        // A missing password is caught before any request: only the toast appears and no progress
        // dialog is ever created.
        assertEquals("请输入账号密码", toast());
        assertNull(ShadowDialog.getLatestDialog());

        password.setText("wrong");
        tap(login.findViewById(R.id.bt_login));
        // The wrong password does reach the server, so the test waits for the progress dialog to
        // close before checking that nothing was stored or started.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ProjectApp.getInstance().getAdministrator());
        assertNull(nextStartedName(login));
        assertFalse(login.isFinishing());

        password.setText("admin1234");
        tap(login.findViewById(R.id.bt_login));
        // A successful login finishes the login screen after starting the code list, which
        // openNext then builds from the started intent.
        waitUntil(login::isFinishing);
        assertEquals("admin01", ProjectApp.getInstance().getAdministrator().getAdministratorid());
        ActivationcodeActivity codes = (ActivationcodeActivity) openNext(login);
        RecyclerView list = codes.findViewById(R.id.rv_code);
        TextView add = codes.findViewById(R.id.tv_right);
        assertEquals("添加", add.getText().toString());
        // The list loads its codes on open; waiting until the shared OkHttp client has no running
        // calls, then draining the main looper, makes sure that load has been applied before the
        // count is taken.
        waitUntil(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        int before = list.getAdapter().getItemCount();

        tap(add);
        // Each tap is awaited on its own, so the second add starts only after the first code is
        // shown.
        waitUntil(() -> list.getAdapter().getItemCount() == before + 1);
        tap(add);
        waitUntil(() -> list.getAdapter().getItemCount() == before + 2);
        // The newest code is listed first, in row 0.
        String newest = code(list, 0);
        String older = code(list, 1);
        assertTrue(newest.matches("[A-HJ-NP-Z2-9]{8}"));
        assertTrue(older.matches("[A-HJ-NP-Z2-9]{8}"));

        ClipboardManager clip = (ClipboardManager) codes.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the older row and then the newer one shows the clipboard follows the tapped row,
        // not the list order.
        tap(list.getChildAt(1).findViewById(R.id.ib_fuzhi));
        assertEquals(older, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("授权码已复制", toast());
        tap(list.getChildAt(0).findViewById(R.id.ib_fuzhi));
        assertEquals(newest, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // A fresh screen lists the codes from the server, newest still first.
        ActivationcodeActivity reopened = open(ActivationcodeActivity.class, null);
        RecyclerView relisted = reopened.findViewById(R.id.rv_code);
        waitUntil(() -> relisted.getAdapter().getItemCount() == before + 2);
        assertEquals(newest, code(relisted, 0));
    }
}
