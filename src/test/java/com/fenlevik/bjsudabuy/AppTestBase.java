package com.fenlevik.bjsudabuy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.fenlevik.bjsudabuy.mode.base.BaseApi;
import com.fenlevik.bjsudabuy.mode.bean.UserInfo;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.LoginActivity;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on 127.0.0.1 (a free port) for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start("127.0.0.1", 0);
        BaseApi.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * First lets the calls still under way get their answers, so that none fails into the next test's toasts.
     * Also drops the event bus, which would keep the screens of earlier tests subscribed.
     */
    @After
    public void stopServer() throws Exception {
        Field client = HttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        server.stop();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Signs in on LoginActivity and returns the intent of the screen it opens.
     */
    protected static Intent signIn(String account, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> UserInfo.get(login) != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> cls, String account) {
        signIn(account, "123456");
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Idles the main looper, with short sleeps for the server's answers, until done holds (10 s at most).
     */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            sleep(20);
        }
        fail("timed out");
    }

    /**
     * Lets pending answers arrive for a while.
     */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Clicks, then idles so that ButterKnife's debouncing listener takes the next click.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
