package com.welmetia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantelor.wyvisionhelper.api.ApiUrl;
import com.lib.base.BaseView;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.request.CreateAccountRequest;
import com.welmetia.android.modules.auth.request.LoginRequest;
import com.welmetia.android.modules.auth.view.LoginMainView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/** Starts the stand-in server for each test and points the app's API setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;
    protected android.app.Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiUrl.PROPERTY_BASE_URL, server.getBaseUrl() + "/");
        app = RuntimeEnvironment.getApplication();
        ApiUrl.init(app);
        resetClickSwitch();
    }

    /**
     * ButterKnife turns its static click switch off for a moment after each click and back on from a post to the
     * main looper, which Robolectric drops between tests: turn it on again for the next click.
     */
    protected static void resetClickSwitch() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiUrl.PROPERTY_BASE_URL);
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), failing after 10 s. */
    protected static void idleUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the visible text views of a screen, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under a view (a screen's or a dialog's window), in layout order. */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Registers the account on the server and logs in through BaseManager, as the log-in screen does. */
    protected BaseManager<BaseView> signIn(String name) {
        List<String> calls = new ArrayList<>();
        BaseView view = (BaseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{LoginMainView.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() != Object.class) calls.add(method.getName());
                    return method.getDeclaringClass() == Object.class && method.getName().equals("equals") ? proxy == args[0] : null;
                });
        BaseManager<BaseView> manager = new BaseManager<>(app, view);
        manager.register(new CreateAccountRequest.Builder().context(app).username(name).email(name + "@example.com")
                .password("secret1").repassword("secret1").device_name("Pixel").build());
        idleUntil("register", () -> calls.size() == 1);
        manager.login(new LoginRequest.Builder().context(app).username(name).password("secret1").device_name("Pixel").build());
        idleUntil("login", () -> calls.size() == 2);
        assertEquals("onSuccessLogin", calls.get(1));
        return manager;
    }
}
