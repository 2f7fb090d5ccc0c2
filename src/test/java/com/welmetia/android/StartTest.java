/*
 * Drives the app's launch through SplashActivity under Robolectric against the test server, then
 * follows the intent the splash screen starts. Each test checks the screen reached and the values
 * that a BaseManager built from the application reads back afterwards: first-login flags, version
 * URL, gateway reply and session token. pointGateway sets the gateway URL as a JVM-wide system
 * property before each test, and clearGateway removes it afterwards, so a test that overrides it
 * does not affect later ones. start() and show() print each screen's visible texts as they go.
 * serverField reads the server's private fields by reflection to check what it counted.
 */
package com.welmetia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.lantelor.wyvisionhelper.api.ApiUrl;
import com.lib.base.BaseView;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

/**
 * The start: SplashActivity against the stand-in server, printing each screen it reaches with its
 * visible texts (the README's start command runs this class).
 */
public class StartTest extends AppTestBase {

    @Before
    public void pointGateway() {
        // The gateway URL is the server's base URL with a trailing slash added.
        System.setProperty(ApiUrl.PROPERTY_GATEWAY_URL, server.getBaseUrl() + "/");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void clearGateway() {
        // System properties outlive a single test, so the value set by pointGateway, or the closed
        // port set in unreachableGatewayRunsTheStartOnce, is removed here.
        System.clearProperty(ApiUrl.PROPERTY_GATEWAY_URL);
    }

    @Test
    public void freshInstallPassesVersionCheckAndOpensAuth() throws Exception {
        // start() returns only after the splash has started another screen and that screen has
        // been built.
        Activity next = start();
        assertEquals(AuthActivity.class, next.getClass());
        // getBooleanExtra falls back to false, so a missing ARG_GO_LOGIN_PAGE extra fails the
        // assertion just as a false one does.
        assertTrue(next.getIntent().getBooleanExtra("ARG_GO_LOGIN_PAGE", false));
        // This manager is built from the application alone, with no view, to read back what the
        // start left behind.
        BaseManager<BaseView> stored = new BaseManager<>(app);
        assertTrue(stored.isFirstTimeLogin());
        assertTrue(stored.isFromSplash());
        assertEquals(server.getBaseUrl() + "/download", stored.getVersionUrl());
        // The gateway reply can arrive after the next screen is already open, so the test waits
        // for the force model instead of asserting at once.
        idleUntil("gateway reply", () -> stored.getAndroidForceModel() != null);
        assertEquals(server.getBaseUrl(), stored.getAndroidForceModel().getApi());
        // The server's private "channels" map must hold exactly 1 for this key, so a second pass
        // through the start would show as 2.
        assertEquals(Integer.valueOf(1), serverField("channels", Map.class).get("android-googleplay"));
    }

    @Test
    public void signedInUserOpensHome() throws Exception {
        // The token stored by signIn is kept to compare with the one held after the start.
        BaseManager<BaseView> manager = signIn("startuser");
        String token = manager.getLoginToken();
        Activity next = start();
        assertEquals(HomeActivity.class, next.getClass());
        // The stored token must change, so the start replaced the session token that signIn had
        // set.
        assertNotEquals(token, manager.getLoginToken());
    }

    /** The payment return link opens home with its status; a token in it does not replace the user's session. */
    @Test
    public void paymentReturnLinkKeepsTheSignedInSession() {
        BaseManager<BaseView> manager = signIn("payer");
        String token = manager.getLoginToken();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welmetia://threedpay?status=fail&token=someone-elses-token"));
        // The splash is built directly with the link intent rather than through start(), because
        // only the intent it starts is checked, not the screen itself.
        SplashActivity splash = show(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
        idleUntil("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fail", next.getStringExtra("status"));
        // The session token is still the one signIn stored, so the token parameter in the link is
        // not taken into the session.
        assertEquals(token, manager.getLoginToken());
    }

    /** A gateway that can't be reached is asked once more, and the start itself runs only once. */
    @Test
    public void unreachableGatewayRunsTheStartOnce() throws Exception {
        // Binding a ServerSocket to port 0 makes the OS pick a free port; closing it at the end of
        // the try block leaves a port with no listener, so connections to it are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This overrides the value from pointGateway for this test only.
        System.setProperty(ApiUrl.PROPERTY_GATEWAY_URL, "http://127.0.0.1:" + closedPort + "/");
        assertEquals(AuthActivity.class, start().getClass());
        // The count stays at 1, as in the fresh-install case, even though the gateway was tried
        // again.
        assertEquals(Integer.valueOf(1), serverField("channels", Map.class).get("android-googleplay"));
    }

    @Test
    public void serverDownShowsNetworkError() {
        // With the server stopped, every request the app makes fails.
        server.stop();
        Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        idleUntil("network error dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = visibleTexts(dialog.getWindow().getDecorView());
        System.out.println("[dialog] " + texts);
        assertTrue(texts.contains(app.getString(R.string.__t_global_text_network_connection_error)));
        assertTrue(texts.contains(app.getString(R.string.error_network_connection)));
        // text_view_button_one is the dialog's single button, and clicking it must finish the
        // splash.
        dialog.findViewById(R.id.text_view_button_one).performClick();
        assertTrue(splash.isFinishing());
    }

    /** Starts SplashActivity, waits for the screen it opens, builds that screen and returns it. */
    private Activity start() throws Exception {
        SplashActivity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // peekNextStartedActivity leaves the intent in the shadow's queue, so it can still be
        // taken below.
        idleUntil("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent from the queue.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The class named in the intent's component is loaded by name and narrowed with
        // asSubclass, which throws ClassCastException if it is not an Activity; building with the
        // same intent keeps its extras.
        return show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
    }

    /**
     * Prints "[SimpleName] texts" and returns the same activity, so it can wrap a build call
     * inline.
     */
    private static <A extends Activity> A show(A activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + visibleTexts(activity));
        return activity;
    }

    /**
     * getDeclaredField finds only fields declared on the server's own class, not inherited ones;
     * setAccessible allows private fields to be read; type.cast throws ClassCastException if the
     * value is of another type.
     */
    private <T> T serverField(String name, Class<T> type) throws Exception {
        Field field = server.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return type.cast(field.get(server));
    }
}
