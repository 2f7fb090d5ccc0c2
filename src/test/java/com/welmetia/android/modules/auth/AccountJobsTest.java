package com.welmetia.android.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.welmetia.android.AppTestBase;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.auth.fragment.LoginMainFragment;
import com.welmetia.android.modules.auth.fragment.RegisterFragment;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.util.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The account jobs (issue 7) through the auth and settings screens against the stand-in server.
 */
public class AccountJobsTest extends AppTestBase {

    /** Each request the server got: the path, then its form fields. */
    private final List<Object[]> received = new ArrayList<>();

    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void recordRequests() throws Exception {
        Field routesField = server.getClass().getDeclaredField("routes");
        routesField.setAccessible(true);
        Map<String, Function> routes = (Map<String, Function>) routesField.get(server);
        for (Map.Entry<String, Function> route : routes.entrySet()) {
            String path = route.getKey();
            Function handler = route.getValue();
            route.setValue(r -> {
                try {
                    Field fields = r.getClass().getDeclaredField("fields");
                    fields.setAccessible(true);
                    received.add(new Object[]{path, fields.get(r)});
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                return handler.apply(r);
            });
        }
    }

    // ---- jobs

    @Test
    public void registerWithCaptchaArrivesLoggedIn() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.text_view_register);
        assertTrue(auth.getCurrentFragment() instanceof RegisterFragment);
        type(auth, R.id.edit_text_view_sign_username, "ann");
        type(auth, R.id.edit_text_view_sign_email, "ann@example.com");
        type(auth, R.id.edit_text_view_sign_password, "secret1");
        type(auth, R.id.edit_text_view_code, "zz");
        click(auth, R.id.button_register);
        assertEquals(app.getString(R.string.__t_auth_anquan_code_invalid_length), ShadowToast.getTextOfLatestToast());
        type(auth, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        click(auth, R.id.button_register);
        Intent home = awaitStarted(auth);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        BaseManager<?> manager = new BaseManager<>(app);
        assertTrue(manager.isUserLogin());
        assertEquals("ann", manager.getUserName());
        assertEquals(1, count("/user/register"));
        assertEquals("ann", post("/user/info", "token=" + manager.getLoginToken()).get("username"));
    }

    // ---- helpers

    private static Fragment current(Activity activity) {
        return ((AppBaseActivity) activity).getCurrentFragment();
    }

    /** A view of the fragment on top (stacked fragments share ids), or of the activity. */
    private static View view(Activity activity, int id) {
        Fragment fragment = current(activity);
        View view = fragment != null && fragment.getView() != null ? fragment.getView().findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private static void click(Activity activity, int id) {
        view(activity, id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Dialog awaitDialog() {
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.text_view_message)).getText().toString();
    }

    private int count(String path) {
        return (int) received.stream().filter(r -> r[0].equals(path)).count();
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> last(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i)[0].equals(path)) return (Map<String, String>) received.get(i)[1];
        }
        return null;
    }

    /** Posts a form to the server as another device would; the reply's data, or the envelope when refused. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, String form, String... imei) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("imei", imei.length > 0 ? imei[0] : "other-device");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                Map<String, Object> envelope = new Gson().fromJson(reader, Map.class);
                return 200.0 == (Double) envelope.get("code") ? (Map<String, Object>) envelope.get("data") : envelope;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
