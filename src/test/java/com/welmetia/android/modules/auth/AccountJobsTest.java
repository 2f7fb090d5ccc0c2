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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welmetia.android.AppTestBase;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.auth.fragment.EmailCodeEnterFragment;
import com.welmetia.android.modules.auth.fragment.LoginMainFragment;
import com.welmetia.android.modules.auth.fragment.LoginlistFragment;
import com.welmetia.android.modules.auth.fragment.RegisterFragment;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.activity.SettingActivity;
import com.welmetia.android.modules.main.fragment.AccountFragment;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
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


    @Test
    public void logInShowsFieldErrorsThenTheServersMessage() {
        post("/user/register", "username=bob&email=bob@example.com&password=secret1");
        AuthActivity auth = openLogIn();
        click(auth, R.id.button_sign_in);
        assertEquals(app.getString(R.string.__t_auth_name_empty), ShadowToast.getTextOfLatestToast());
        type(auth, R.id.edit_text_view_sign_username, "bob");
        click(auth, R.id.button_sign_in);
        assertEquals(app.getString(R.string.__t_register_password_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("/user/login"));
        type(auth, R.id.edit_text_view_sign_password, "wrong11");
        type(auth, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        click(auth, R.id.button_sign_in);
        Dialog dialog = awaitDialog();
        assertEquals("Wrong username or password.", message(dialog));
        dialog.findViewById(R.id.text_view_button_one).performClick();
        type(auth, R.id.edit_text_view_sign_password, "secret1");
        click(auth, R.id.button_sign_in);
        assertEquals(HomeActivity.class.getName(), awaitStarted(auth).getComponent().getClassName());
        assertEquals("bob", new BaseManager<>(app).getUserName());
    }

    @Test
    public void logInWithAnEmailCodeThenSetAPassword() {
        AuthActivity auth = openLogIn();
        click(auth, R.id.button_email_in);
        type(auth, R.id.edit_text_view_email_address, "cleo@example.com");
        click(auth, R.id.button_get_code);
        idleUntil("the code screen", () -> current(auth) instanceof EmailCodeEnterFragment);
        String code = server.getEmailCode("cleo@example.com");
        ((TextView) ((ViewGroup) view(auth, R.id.vciv_code1)).getChildAt(1)).setText(code);
        assertEquals(HomeActivity.class.getName(), awaitStarted(auth).getComponent().getClassName());
        assertEquals(code, last("/user/login").get("vertify_code"));
        assertEquals("cleo", new BaseManager<>(app).getUserName());

        SettingActivity settings = openAccount();
        click(settings, R.id.text_view_change_password);
        assertEquals(app.getString(R.string.__t_change_password_set_password), text(settings, R.id.text_view_title));
        assertEquals(View.GONE, view(settings, R.id.relative_layout_old_password).getVisibility());
        type(settings, R.id.edit_text_view_new_password, "newpass1");
        type(settings, R.id.edit_text_view_confirm_password, "newpass1");
        click(settings, R.id.button_change_password);
        idleUntil("back on the my page", () -> current(settings) instanceof PersonInfoFragment);
        assertEquals("newpass1", last("/user/setPassword").get("password"));
        assertNotNull(post("/user/login", "username=cleo&password=newpass1").get("token"));
    }

    @Test
    public void tooManyDevicesListsThemAndForcesOneOut() {
        post("/user/register", "username=dave&email=dave@example.com&password=secret1", "phone-a");
        Object tablet = post("/user/login", "username=dave&password=secret1&device_name=Tablet", "phone-b").get("token");
        post("/user/login", "username=dave&password=secret1&device_name=Laptop", "phone-c");
        AuthActivity auth = openLogIn();
        logIn(auth, "dave", "secret1");
        Dialog dialog = awaitDialog();
        assertTrue(message(dialog).contains("3 devices"));
        dialog.findViewById(R.id.text_view_button_one).performClick();
        idleUntil("the device list", () -> current(auth) instanceof LoginlistFragment && count("/user/loginlist") == 1 && !visibleTexts(auth).isEmpty());
        RecyclerView list = (RecyclerView) view(auth, R.id.recycler_login_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(auth).contains("Tablet"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_view_logout).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_button_two).performClick();
        idleUntil("the row to go", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("phone-b", last("/user/forcelogout").get("logout_imei"));
        assertEquals(1002.0, post("/user/info", "token=" + tablet).get("code"));
        click(auth, R.id.relative_layout_close);
        click(auth, R.id.text_view_login);
        logIn(auth, "dave", "secret1");
        assertEquals(HomeActivity.class.getName(), awaitStarted(auth).getComponent().getClassName());
    }

    // ---- helpers

    private static AuthActivity openLogIn() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.text_view_login);
        assertTrue(current(auth) instanceof LoginMainFragment);
        return auth;
    }

    private static void logIn(AuthActivity auth, String name, String password) {
        type(auth, R.id.edit_text_view_sign_username, name);
        type(auth, R.id.edit_text_view_sign_password, password);
        type(auth, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        click(auth, R.id.button_sign_in);
    }

    /** The settings screen (my page) with the account page open. */
    private static SettingActivity openAccount() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.relative_layout_account);
        assertTrue(current(settings) instanceof AccountFragment);
        return settings;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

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
