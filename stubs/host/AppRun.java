/*
 * Stand-in for the phone: starts the app under Robolectric against the server named by -Dbjsudabuy.server,
 * signs in on LoginActivity with -Daccount and -Dpassword, and prints what the screen it lands on shows.
 * Run it with the README's command; it is not one of the tests.
 */

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.view.common.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(System.getProperty("account", ""));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
        login.findViewById(R.id.bt_login).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("Still on the login screen: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
