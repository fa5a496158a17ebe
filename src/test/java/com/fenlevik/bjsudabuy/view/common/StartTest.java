/*
 * Drives the sign-in screen and the manager's main screen against the backend that AppTestBase
 * starts before each test. The sign-in tests read back what LoginActivity does: the intent it
 * starts, its toast, or the UserInfo it stores. From these they check routing by role, a refused
 * password and the empty-field hint. The other tests get ManagerMainActivity through start(),
 * which signs in first. They then follow the version dialog to the installer intent and check tab
 * switching and the double back press.
 */
package com.fenlevik.bjsudabuy.view.common;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.fenlevik.bjsudabuy.AppTestBase;
import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.UserInfo;
import com.fenlevik.bjsudabuy.view.common.activity.LoginActivity;
import com.fenlevik.bjsudabuy.view.common.dialog.VersionUpDataDialog;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerMainActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /** Signing in opens the seller's or the manager's main screen by role; a stored user goes straight through. */
    @Test
    public void signInByRole() {
        assertEquals(MainActivity.class.getName(), signIn("seller01", "123456").getComponent().getClassName());
        // Building LoginActivity again, with the user the first sign-in stored, starts
        // MainActivity at once without any input.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The stored user is cleared first, or the next LoginActivity would skip straight to the
        // seller screen again.
        UserInfo.clear(app());
        assertEquals(ManagerMainActivity.class.getName(), signIn("manager01", "123456").getComponent().getClassName());
    }

    /** A wrong password shows the server's message; an empty field shows a hint and sends nothing. */
    @Test
    public void signInRefused() {
        // signIn returns null because no screen was started; its wait ended on the toast rather
        // than on a stored user.
        assertNull(signIn("seller01", "654321"));
        assertEquals("账号或密码错误", toast());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields are left empty; settle gives time for any answer, so the null UserInfo
        // afterwards shows that nothing was stored.
        login.findViewById(R.id.bt_login).performClick();
        settle();
        assertEquals("请输入账号", toast());
        assertNull(UserInfo.get(app()));
    }

    /** A higher server version shows the dialog; its update downloads the APK and starts the installer on it. */
    @Test
    public void versionUpdate() throws Exception {
        ManagerMainActivity main = start(ManagerMainActivity.class, "manager01");
        // The dialog appears only after the version check is answered, so it is waited for rather
        // than read at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpDataDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
        // The installer intent is started only after the download finishes, hence the wait after
        // tapping the sure button.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/update.apk"));
        byte[] apk = Files.readAllBytes(new File(main.getCacheDir(), "update.apk").toPath());
        // Every APK is a ZIP archive, whose first two bytes are PK, so this checks that an archive
        // was saved rather than some other body.
        assertEquals("PK", new String(apk, 0, 2));
    }

    /** The order tab shows the orders under a white bar with dark text; home the theme colour; back twice exits. */
    @Test
    public void tabsAndBack() {
        ManagerMainActivity main = start(ManagerMainActivity.class, "manager01");
        click(main.findViewById(R.id.rbt_order));
        // The status bar colour and the light-status-bar flag together check for the white bar
        // with dark content.
        assertEquals(main.getColor(R.color.white), main.getWindow().getStatusBarColor());
        assertTrue((main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // Fragment 1 is the order tab and fragment 0 the home tab; selecting one hides the other.
        assertFalse(main.getSupportFragmentManager().getFragments().get(1).isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        click(main.findViewById(R.id.rbt_home));
        assertEquals(main.getColor(R.color.theme_color), main.getWindow().getStatusBarColor());
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        // A null KeyEvent is passed. The first back press only toasts and leaves the activity
        // running, and the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }
}
