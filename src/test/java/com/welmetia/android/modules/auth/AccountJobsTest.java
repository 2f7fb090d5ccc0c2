/*
 * Drives the auth, settings and bind screens under Robolectric by view id, clicking, typing and
 * tapping in the fragment on top, and checks both what the screens show and what reached the
 * server. Before each test every route handler of the server is wrapped by reflection, so each
 * request's path and form fields are appended to received; count() and last() read that log.
 * post() talks to the server directly as another device, to set up accounts or to check results
 * outside the app. Most helpers idle the main looper after acting, and waits go through idleUntil
 * on a condition such as a fragment change, a dialog or the progress bar hiding. The tests cover
 * account jobs first, then validation rules and session expiry.
 */
package com.welmetia.android.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.lib.base.BaseView;
import com.lib.base.ScreenFrame;
import com.lib.utils.SettingsUtil;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.auth.activity.TelegramActivity;
import com.welmetia.android.modules.auth.fragment.EmailCodeEnterFragment;
import com.welmetia.android.modules.auth.fragment.LoginMainFragment;
import com.welmetia.android.modules.auth.fragment.LoginlistFragment;
import com.welmetia.android.modules.auth.fragment.RegisterFragment;
import com.welmetia.android.modules.auth.request.CreateAccountRequest;
import com.welmetia.android.modules.auth.view.LoginMainView;
import com.welmetia.android.modules.bind.activity.BindActivity;
import com.welmetia.android.modules.bind.fragment.BindEmailFragment;
import com.welmetia.android.modules.bind.fragment.EnterCodeFragment;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.activity.SettingActivity;
import com.welmetia.android.modules.main.fragment.AccountFragment;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
import com.welmetia.android.modules.social.fragment.SocialDetailFragment;
import com.welmetia.android.modules.social.fragment.SocialFragment;
import com.welmetia.android.util.AppValidUtil;
import com.welmetia.android.util.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * The account jobs through the auth and settings screens against the stand-in server.
 */
public class AccountJobsTest extends AppTestBase {

    /** Each request the server got: the path, then its form fields. */
    private final List<Object[]> received = new CopyOnWriteArrayList<>();

    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void recordRequests() throws Exception {
        // The server's private "routes" map, from path to handler, is read by reflection.
        Field routesField = server.getClass().getDeclaredField("routes");
        routesField.setAccessible(true);
        Map<String, Function> routes = (Map<String, Function>) routesField.get(server);
        for (Map.Entry<String, Function> route : routes.entrySet()) {
            String path = route.getKey();
            Function handler = route.getValue();
            // Replacing the value through the entry does not change the map's structure, so it is
            // allowed while iterating over entrySet.
            route.setValue(r -> {
                try {
                    // The form fields are read from the request object's private "fields" field; a
                    // request class without it throws, which fails the test through the
                    // AssertionError.
                    Field fields = r.getClass().getDeclaredField("fields");
                    fields.setAccessible(true);
                    // The path comes from the map key captured above, so the request object does
                    // not need to expose it.
                    received.add(new Object[]{path, fields.get(r)});
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                // The original handler still produces the reply, so the server behaves as before,
                // apart from the logging.
                return handler.apply(r);
            });
        }
    }

    // ---- jobs

    @Test
    public void registerWithCaptchaArrivesLoggedIn() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Clicking the register link swaps the auth screen's fragment to the registration form.
        click(auth, R.id.text_view_register);
        assertTrue(auth.getCurrentFragment() instanceof RegisterFragment);
        type(auth, R.id.edit_text_view_sign_username, "ann");
        type(auth, R.id.edit_text_view_sign_email, "ann@example.com");
        type(auth, R.id.edit_text_view_sign_password, "secret1");
        type(auth, R.id.edit_text_view_sign_confirm_password, "secret1");
        // "zz" is too short for the captcha, so the length message appears before any request is
        // sent.
        type(auth, R.id.edit_text_view_code, "zz");
        click(auth, R.id.button_register);
        assertEquals(app.getString(R.string.__t_auth_anquan_code_invalid_length), ShadowToast.getTextOfLatestToast());
        // CodeUtils holds the captcha code the screen generated, so typing it passes the check.
        type(auth, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        click(auth, R.id.button_register);
        Intent home = awaitStarted(auth);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        BaseManager<?> manager = new BaseManager<>(app);
        assertTrue(manager.isUserLogin());
        assertEquals("ann", manager.getUserName());
        // The first click was stopped locally, so the server saw exactly one registration.
        assertEquals(1, count("/user/register"));
        // Asking the server directly with the stored token confirms that the session is live on
        // the server, not only on the device.
        assertEquals("ann", post("/user/info", "token=" + manager.getLoginToken()).get("username"));
    }

    @Test
    public void registerRefusesAConfirmPasswordThatDiffersEvenOnlyInCase() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.text_view_register);
        type(auth, R.id.edit_text_view_sign_username, "kay");
        type(auth, R.id.edit_text_view_sign_password, "secret1");
        // The confirmation differs only in the case of its first letter, which is enough to be
        // refused.
        type(auth, R.id.edit_text_view_sign_confirm_password, "Secret1");
        type(auth, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        click(auth, R.id.button_register);
        assertEquals(app.getString(R.string.__t_auth_password_no_match), ShadowToast.getTextOfLatestToast());
        // Nothing was sent, because the check runs before the request.
        assertEquals(0, count("/user/register"));
        type(auth, R.id.edit_text_view_sign_confirm_password, "secret1");
        click(auth, R.id.button_register);
        assertEquals(HomeActivity.class.getName(), awaitStarted(auth).getComponent().getClassName());
        // Logging in directly with the corrected password shows the account was created with it.
        assertNotNull(post("/user/login", "username=kay&password=secret1").get("token"));
    }

    @Test
    public void logInShowsFieldErrorsThenTheServersMessage() {
        // The account is created directly on the server, so the screen starts from a plain
        // sign-in.
        post("/user/register", "username=bob&email=bob@example.com&password=secret1");
        AuthActivity auth = openLogIn();
        click(auth, R.id.button_sign_in);
        // With an empty form the name message comes first, and the password message follows once a
        // name is typed, so the fields are checked in that order.
        assertEquals(app.getString(R.string.__t_auth_name_empty), ShadowToast.getTextOfLatestToast());
        type(auth, R.id.edit_text_view_sign_username, "bob");
        click(auth, R.id.button_sign_in);
        assertEquals(app.getString(R.string.__t_register_password_empty), ShadowToast.getTextOfLatestToast());
        // Neither of these local refusals reached the server.
        assertEquals(0, count("/user/login"));
        type(auth, R.id.edit_text_view_sign_password, "wrong11");
        type(auth, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        click(auth, R.id.button_sign_in);
        // A wrong password brings back the server's own message in a dialog, which okDialog
        // dismisses.
        assertEquals("Wrong username or password.", okDialog());
        // The name and captcha stay in their fields, so only the password is typed again.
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
        // The server generated a code for this address, and the test reads it straight from the
        // server.
        String code = server.getEmailCode("cleo@example.com");
        ((TextView) ((ViewGroup) view(auth, R.id.vciv_code1)).getChildAt(1)).setText(code);
        assertEquals(HomeActivity.class.getName(), awaitStarted(auth).getComponent().getClassName());
        // The login request carried the code in the field "vertify_code".
        assertEquals(code, last("/user/login").get("vertify_code"));
        assertEquals("cleo", new BaseManager<>(app).getUserName());

        SettingActivity settings = openAccount();
        click(settings, R.id.text_view_change_password);
        // The account created through the email code has no password yet, so the screen offers to
        // set one and hides the old-password row.
        assertEquals(app.getString(R.string.__t_change_password_set_password), text(settings, R.id.text_view_title));
        assertEquals(View.GONE, view(settings, R.id.relative_layout_old_password).getVisibility());
        type(settings, R.id.edit_text_view_new_password, "newpass1");
        type(settings, R.id.edit_text_view_confirm_password, "newpass1");
        click(settings, R.id.button_change_password);
        // After saving, the settings screen returns to PersonInfoFragment.
        idleUntil("back on the my page", () -> current(settings) instanceof PersonInfoFragment);
        assertEquals("newpass1", last("/user/setPassword").get("password"));
        assertNotNull(post("/user/login", "username=cleo&password=newpass1").get("token"));
    }

    @Test
    public void sendingTheEmailCodeAgainWaitsForTheCooldown() {
        AuthActivity auth = openLogIn();
        click(auth, R.id.button_email_in);
        type(auth, R.id.edit_text_view_email_address, "dora@example.com");
        click(auth, R.id.button_get_code);
        // The wait also covers the progress bar, so the first send has finished before the resend
        // is tried.
        idleUntil("the code screen", () -> current(auth) instanceof EmailCodeEnterFragment && !busy(auth));
        touch(view(auth, R.id.relative_layout_send_again));
        // The count of 2 is the first send plus one immediate resend.
        idleUntil("the resend", () -> count("/user/get_vertify_code") == 2 && !busy(auth));
        // A second resend during the cooldown sends nothing, so the count stays at 2.
        touch(view(auth, R.id.relative_layout_send_again));
        idleUntil("no resend", () -> !busy(auth));
        assertEquals(2, count("/user/get_vertify_code"));
        // idleFor moves Robolectric's clock forward two minutes and runs timers due in that span,
        // so the cooldown ends without any real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2));
        touch(view(auth, R.id.relative_layout_send_again));
        idleUntil("the resend after the cooldown", () -> count("/user/get_vertify_code") == 3 && !busy(auth));
    }

    @Test
    public void tooManyDevicesListsThemAndForcesOneOut() {
        // The third argument of post() is the device's imei header, so each call acts as a
        // separate device: one registers, then a tablet and a laptop sign in.
        post("/user/register", "username=dave&email=dave@example.com&password=secret1", "phone-a");
        // The tablet's token is kept to show that it stops working once the tablet is forced out.
        Object tablet = post("/user/login", "username=dave&password=secret1&device_name=Tablet", "phone-b").get("token");
        post("/user/login", "username=dave&password=secret1&device_name=Laptop", "phone-c");
        AuthActivity auth = openLogIn();
        logIn(auth, "dave", "secret1");
        // Signing in from this device as well brings a dialog naming the three devices already
        // signed in.
        assertTrue(okDialog().contains("3 devices"));
        // The list has three rows, and the row at position 1 is the tablet, as the logged
        // logout_imei below shows.
        assertEquals(3, forceOut(auth, 1));
        assertTrue(visibleTexts(auth).contains("Laptop"));
        assertEquals("phone-b", last("/user/forcelogout").get("logout_imei"));
        // post() returns the whole envelope when the server refuses a request, so its code field
        // can be checked: the forced-out token now gets 1002.
        assertEquals(1002.0, post("/user/info", "token=" + tablet).get("code"));
        // After closing the list, the test goes back to sign-in and retries, which now succeeds.
        click(auth, R.id.relative_layout_close);
        click(auth, R.id.text_view_login);
        logIn(auth, "dave", "secret1");
        assertEquals(HomeActivity.class.getName(), awaitStarted(auth).getComponent().getClassName());

        SettingActivity settings = openAccount();
        click(settings, R.id.relative_layout_device_login);
        // The settings list has three rows again, because the tablet is gone and this device was
        // added.
        assertEquals(3, forceOut(settings, 1));
        assertEquals("phone-c", last("/user/forcelogout").get("logout_imei"));
        // A force-out started from settings sends no token field.
        assertNull(last("/user/forcelogout").get("token"));
    }

    /** Waits for the device list, forces out the row at the position and returns the number of rows it had. */
    private int forceOut(Activity activity, int position) {
        idleUntil("the device list", () -> current(activity) instanceof LoginlistFragment && !busy(activity));
        RecyclerView list = (RecyclerView) view(activity, R.id.recycler_login_list);
        // A RecyclerView with no size has no view holders, so measuring and laying it out at 1000
        // by 2000 binds the rows; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int rows = list.getAdapter().getItemCount();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_view_logout).performClick();
        // A force-out is asked for confirmation first, and confirmDialog answers it.
        confirmDialog();
        // The adapter drops the row only after the server answers, so the wait is for the count to
        // fall by one.
        idleUntil("the row to go", () -> list.getAdapter().getItemCount() == rows - 1);
        return rows;
    }

    @Test
    public void logOutSendsTheTokenAndReturnsToLogIn() {
        signIn("eve");
        // The token is read before signing out, when it is still stored.
        String token = token();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.relative_layout_signout);
        confirmDialog();
        assertEquals(AuthActivity.class.getName(), awaitStarted(settings).getComponent().getClassName());
        // The settings screen finishes itself after starting the auth screen.
        assertTrue(settings.isFinishing());
        assertFalse(new BaseManager<>(app).isUserLogin());
        // The sign-out request can reach the server after the screen has already changed, so the
        // test waits for it.
        idleUntil("the sign-out", () -> count("/user/logout") == 1);
        assertEquals(token, last("/user/logout").get("token"));
        // The old token is refused afterwards, with the code 1001.
        assertEquals(1001.0, post("/user/info", "token=" + token).get("code"));
    }

    @Test
    public void changePasswordThenResetTheForgottenOneByEmail() {
        signIn("finn");
        SettingActivity settings = openAccount();
        click(settings, R.id.text_view_change_password);
        assertEquals(View.VISIBLE, view(settings, R.id.relative_layout_old_password).getVisibility());
        type(settings, R.id.edit_text_view_old_password, "secret1");
        type(settings, R.id.edit_text_view_new_password, "secret2");
        // The confirmation differs from the new password, so an inline error is shown instead of a
        // toast.
        type(settings, R.id.edit_text_view_confirm_password, "secret3");
        click(settings, R.id.button_change_password);
        assertEquals(View.VISIBLE, view(settings, R.id.text_view_error_confirm_password).getVisibility());
        // The password change goes to /user/resetpassword, and the mismatch kept it from being
        // sent.
        assertEquals(0, count("/user/resetpassword"));
        type(settings, R.id.edit_text_view_confirm_password, "secret2");
        click(settings, R.id.button_change_password);
        assertEquals(app.getString(R.string.__t_change_password_changesuccess), okDialog());
        // After the success dialog the screen is back on the account page.
        assertTrue(current(settings) instanceof AccountFragment);
        assertNotNull(post("/user/login", "username=finn&password=secret2").get("token"));

        AuthActivity auth = openLogIn();
        // The forgotten-password link on the sign-in screen opens the email form from the bind
        // module.
        click(auth, R.id.relative_layout_forget_password);
        assertTrue(current(auth) instanceof BindEmailFragment);
        type(auth, R.id.edit_text_view_email, "finn@example.com");
        click(auth, R.id.button_confirm);
        assertEquals(app.getString(R.string.__t_bind_email_success), okDialog());
        // The reset request is sent without a token, because no one is signed in on this screen.
        assertNull(last("/user/reset_pass").get("token"));
        // The code the server mailed for this address works as the new password.
        assertNotNull(post("/user/login", "username=finn&password=" + server.getEmailCode("finn@example.com")).get("token"));
    }

    @Test
    public void bindAnEmailAddressThenAPhoneNumberWithItsSmsCode() {
        // The account is registered with an empty email, so there is no address to bind over.
        registered("gus", "");
        SettingActivity settings = openAccount();
        click(settings, R.id.relative_layout_email);
        click(settings, R.id.button_confirm);
        // Confirming with the field empty shows its error inline, in the email error view.
        assertEquals(app.getString(R.string.__t_bind_register_bind_empty), text(settings, R.id.text_view_error_email));
        type(settings, R.id.edit_text_view_email, "gus@example.com");
        click(settings, R.id.button_confirm);
        assertEquals(app.getString(R.string.__t_bind_email_success), okDialog());
        assertEquals("gus@example.com", post("/user/info", "token=" + token()).get("email"));

        click(settings, R.id.relative_layout_account);
        click(settings, R.id.relative_layout_phone_number);
        // The phone row starts BindActivity, which is built here from the intent that settings
        // started.
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        click(bind, R.id.button_send);
        // Sending with no number shows the mobile error inline.
        assertEquals(View.VISIBLE, view(bind, R.id.text_view_error_mobile).getVisibility());
        type(bind, R.id.edit_text_phone_code, "44");
        type(bind, R.id.edit_text_phone, "7700900123");
        click(bind, R.id.button_send);
        idleUntil("the code screen", () -> current(bind) instanceof EnterCodeFragment);
        // The "sent to" line shows the country code and the number joined by a space: "44
        // 7700900123".
        assertEquals(app.getString(R.string.__t_forget_password_sent_to, "44 7700900123"), text(bind, R.id.text_view_sent_to));
        click(bind, R.id.button_confirm);
        assertEquals(View.VISIBLE, view(bind, R.id.text_view_error_mobile_code).getVisibility());
        // The server generated the SMS code for this number, and the test reads it from the
        // server.
        type(bind, R.id.edit_text_view_code, server.getSmsCode("7700900123"));
        click(bind, R.id.button_confirm);
        assertEquals(app.getString(R.string.__t_bind_success), okDialog());
        assertTrue(bind.isFinishing());
        assertEquals(1, count("/user/bindphone"));
        // The server stores the number without the country code, which BaseManager keeps on the
        // device.
        assertEquals("7700900123", post("/user/info", "token=" + token()).get("mobile"));
        assertEquals("44", new BaseManager<>(app).getUserMobileCode());
    }

    @Test
    public void theSmsCodeIsSentAgainOnlyAfterTheCountdown() {
        registered("lou", "");
        SettingActivity settings = openAccount();
        click(settings, R.id.relative_layout_phone_number);
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        type(bind, R.id.edit_text_phone_code, "44");
        type(bind, R.id.edit_text_phone, "7700900456");
        click(bind, R.id.button_send);
        idleUntil("the code screen", () -> current(bind) instanceof EnterCodeFragment && !busy(bind));
        // A resend tapped during the countdown sends nothing, so the count stays at 1.
        touch(view(bind, R.id.relative_layout_resend));
        idleUntil("no resend", () -> !busy(bind));
        assertEquals(1, count("/phone/sendsms"));
        // Moving the clock forward ten minutes lets the countdown run out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        touch(view(bind, R.id.relative_layout_resend));
        idleUntil("the resend after the countdown", () -> count("/phone/sendsms") == 2 && !busy(bind));
    }

    @Test
    public void socialSignInsEndInTheirFailurePathsAndTheBoundAccountsComeFromTheServer() {
        AuthActivity auth = openLogIn();
        click(auth, R.id.image_twiter);
        // The button image_twiter fails at once with the media failure toast.
        assertEquals(app.getString(R.string.__t_media_fail), ShadowToast.getTextOfLatestToast());
        // Resetting the toast record keeps the next check from passing on this older toast.
        ShadowToast.reset();
        click(auth, R.id.image_google);
        // The sign-in screen that image_google started is answered with RESULT_CANCELED, which
        // leads to the same failure toast.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(app.getString(R.string.__t_media_fail), ShadowToast.getTextOfLatestToast());
        click(auth, R.id.image_facebook);
        // The button image_facebook shows no progress and sends no social login request.
        assertFalse(busy(auth));
        assertEquals(0, count("/user/login_other"));

        signIn("hal");
        // The account is bound directly on the server, so the social list has something to show.
        post("/user/bind_app", "token=" + token() + "&type=google&id=g-77&email=hal@gmail.com");
        SettingActivity settings = openAccount();
        click(settings, R.id.relative_layout_social);
        idleUntil("the bound accounts", () -> current(settings) instanceof SocialFragment && !busy(settings));
        click(settings, R.id.linear_layout_google);
        assertTrue(current(settings) instanceof SocialDetailFragment);
        assertEquals("hal@gmail.com", text(settings, R.id.text_view_social));
        assertEquals(app.getString(R.string.__t_settings_unbind), text(settings, R.id.text_view_status));
        click(settings, R.id.text_view_status);
        // Clicking the status unbinds the account, and the label turns back to the bind text once
        // the server answers.
        idleUntil("the unbinding", () -> text(settings, R.id.text_view_status).equals(app.getString(R.string.__t_settings_bind)));
        // After unbinding, the server's list holds an empty google_id.
        assertEquals("", ((Map<?, ?>) post("/user/bind_app_list", "token=" + token()).get("user_app")).get("google_id"));
    }

    @Test
    public void telegramOpensTheServersUrlAndSignsInOnReturn() {
        AuthActivity auth = openLogIn();
        click(auth, R.id.image_telegram);
        Intent telegram = awaitStarted(auth);
        // The page URL comes from the server: its base URL plus "/telegram".
        assertEquals(server.getBaseUrl() + "/telegram", telegram.getStringExtra("ARG_TELEGRAM_URL"));
        TelegramActivity page = Robolectric.buildActivity(TelegramActivity.class, telegram).setup().get();
        // TelegramActivity opens that URL with an ACTION_VIEW intent.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.getBaseUrl() + "/telegram", browser.getDataString());

        // The returning link carries id and first_name, with the space in the name URL-encoded as
        // %20.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welmetia://telegram?id=4242&first_name=Ida%20Lee"));
        TelegramActivity back = Robolectric.buildActivity(TelegramActivity.class, link).setup().get();
        // The activity built from the link finishes at once with RESULT_OK.
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        // The auth screen is given RESULT_OK for its original request with an empty intent, so the
        // sign-in data has to come from the returning link.
        shadowOf(auth).receiveResult(telegram, Activity.RESULT_OK, new Intent());
        assertEquals(HomeActivity.class.getName(), awaitStarted(auth).getComponent().getClassName());
        Map<String, String> sent = last("/user/login_other");
        // The name is sent with its space removed: first_name "Ida%20Lee" decodes to "Ida Lee" and
        // goes out as "IdaLee".
        assertEquals("telegram 4242 IdaLee", sent.get("type") + " " + sent.get("id") + " " + sent.get("username"));
        assertEquals("IdaLee", new BaseManager<>(app).getUserName());
    }

    // ---- rules

    @Test
    public void validationGivesEachFieldsMessage() {
        // Each validator returns null when the value passes and otherwise the message resource for
        // the first rule it breaks.
        assertEquals(app.getString(R.string.__t_auth_name_empty), AppValidUtil.isValidName(app, ""));
        assertNull(AppValidUtil.isValidName(app, "a"));
        assertEquals(app.getString(R.string.__t_register_password_empty), AppValidUtil.isValidPassword(app, ""));
        // A five-digit password padded with spaces fails with the length message, while six digits
        // pass.
        assertEquals(app.getString(R.string.__t_auth_password_invalid_lengh), AppValidUtil.isValidPassword(app, " 12345 "));
        assertNull(AppValidUtil.isValidPassword(app, "123456"));
        assertEquals(app.getString(R.string.__t_auth_password_no_match), AppValidUtil.isValidConfirmPassword(app, "secret1", "secret2"));
        // The confirmation is compared with case, so "Secret1" does not match "secret1".
        assertEquals(app.getString(R.string.__t_auth_password_no_match), AppValidUtil.isValidConfirmPassword(app, "Secret1", "secret1"));
        assertNull(AppValidUtil.isValidConfirmPassword(app, "secret1", "secret1"));
        // An empty invite code passes, but "I1000" is refused.
        assertNull(AppValidUtil.isValidInviteCode(app, ""));
        assertEquals(app.getString(R.string.__t_auth_sign_invite_invalid), AppValidUtil.isValidInviteCode(app, "I1000"));
        // The optional email accepts an empty value but refuses "ann@"; the required one gives its
        // own empty message.
        assertNull(AppValidUtil.isValidEmailOptin(app, ""));
        assertEquals(app.getString(R.string.__t_feedback_email_invalid), AppValidUtil.isValidEmailOptin(app, "ann@"));
        assertEquals(app.getString(R.string.__t_feedback_email_empty), AppValidUtil.isValidEmail(app, ""));
        assertNull(AppValidUtil.isValidEmail(app, "ann@example.com"));
        // The code is checked against "AbCd" in turn: empty, too short at three characters, a
        // wrong letter, and then "abcd" passes, so case is ignored.
        assertEquals(app.getString(R.string.__t_auth_anquan_code_empty), AppValidUtil.isValidCode(app, "", "AbCd"));
        assertEquals(app.getString(R.string.__t_auth_anquan_code_invalid_length), AppValidUtil.isValidCode(app, "abc", "AbCd"));
        assertEquals(app.getString(R.string.__t_auth_anquan_code_error), AppValidUtil.isValidCode(app, "abce", "AbCd"));
        assertNull(AppValidUtil.isValidCode(app, "abcd", "AbCd"));
    }

    @Test
    public void expiredAndForcedOutSessionsReturnToLogIn() {
        signIn("ivy");
        SettingActivity settings = openAccount();
        // Overwriting the stored token makes the next server call fail, as an expired session
        // would.
        new BaseManager<>(app).setLoginToken("expired");
        click(settings, R.id.relative_layout_social);
        // Opening the social page calls the server, and the refusal sends the app back to the auth
        // screen with the session cleared.
        assertEquals(AuthActivity.class.getName(), awaitStarted(settings).getComponent().getClassName());
        assertFalse(new BaseManager<>(app).isUserLogin());

        signIn("jon");
        String token = token();
        SettingActivity again = openAccount();
        Object tablet = post("/user/login", "username=jon&password=secret1&device_name=Tablet", "phone-b").get("token");
        // Another device signs in and forces this one out by the imei that SettingsUtil reports
        // for the app.
        post("/user/forcelogout", "token=" + tablet + "&username=jon&logout_imei=" + SettingsUtil.getDeviceImei(app), "phone-b");
        // The app's old token is now refused with 1002 before the app finds out.
        assertEquals(1002.0, post("/user/info", "token=" + token).get("code"));
        click(again, R.id.relative_layout_social);
        assertEquals(AuthActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
        assertFalse(new BaseManager<>(app).isUserLogin());
    }

    // ---- helpers

    private static AuthActivity openLogIn() {
        // The auth screen opens on its landing page, and the login link switches it to
        // LoginMainFragment.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(auth, R.id.text_view_login);
        assertTrue(current(auth) instanceof LoginMainFragment);
        return auth;
    }

    private static void logIn(AuthActivity auth, String name, String password) {
        type(auth, R.id.edit_text_view_sign_username, name);
        type(auth, R.id.edit_text_view_sign_password, password);
        // The captcha is typed from CodeUtils, so only the name and password decide the outcome.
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

    /**
     * The cast throws ClassCastException for an activity that is not an AppBaseActivity;
     * getCurrentFragment can be null, which view() allows for.
     */
    private static Fragment current(Activity activity) {
        return ((AppBaseActivity) activity).getCurrentFragment();
    }

    /** A view of the fragment on top (stacked fragments share ids), or of the activity. */
    private static View view(Activity activity, int id) {
        Fragment fragment = current(activity);
        // The top fragment's view is searched first, and the activity only when that search finds
        // nothing or the fragment has no view yet.
        View view = fragment != null && fragment.getView() != null ? fragment.getView().findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private static void click(Activity activity, int id) {
        // Idling after the click runs the work it posted, such as fragment changes, toasts or
        // dialogs.
        view(activity, id).performClick();
        idle();
    }

    /** A finger's tap, which (unlike performClick) goes to the view that takes touches, if any does. */
    private static void touch(View view) {
        // A down and an up event at the same time and at point (1, 1), with no meta state, make a
        // tap with no delay between them.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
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
        // getNextStartedActivity removes the intent from the queue, so the assignment inside the
        // condition keeps the one found.
        idleUntil("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app's dialog, taps its one-button answer (OK) and returns its message. */
    private static String okDialog() {
        // getLatestDialog can return an earlier dialog that is already dismissed, so the wait also
        // requires that it is showing.
        idleUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read before the click, because the click closes the dialog.
        String message = ((TextView) dialog.findViewById(R.id.text_view_message)).getText().toString();
        dialog.findViewById(R.id.text_view_button_one).performClick();
        idle();
        return message;
    }

    /** Taps the confirming (second) button of the app's two-button dialog. */
    private static void confirmDialog() {
        // The dialog is not waited for, so it must appear within this one idle after the click
        // that caused it.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_button_two).performClick();
        idle();
    }

    private static boolean busy(Activity activity) {
        // The top fragment's root view must be a ScreenFrame, or the cast fails; busy means its
        // progress bar is shown.
        return ((ScreenFrame) current(activity).getView()).progressBar.isShown();
    }

    /** Registers the account through BaseManager as the register screen does, which stores the session. */
    private void registered(String name, String email) {
        boolean[] done = {false};
        // The proxy implements only LoginMainView and sets done once onSuccessCreateAccount is
        // called.
        BaseView view = (BaseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{LoginMainView.class}, (proxy, method, args) -> {
            done[0] |= method.getName().equals("onSuccessCreateAccount");
            // equals is answered by identity, and every other method returns null.
            return method.getName().equals("equals") ? proxy == args[0] : null;
        });
        // The password is always "secret1", which other tests use to sign in to accounts made this
        // way.
        new BaseManager<>(app, view).register(new CreateAccountRequest.Builder().context(app).username(name).email(email).password("secret1")
                .device_name("Pixel").build());
        idleUntil("register", () -> done[0]);
    }

    private static String token() {
        // The method is static, so it reaches the application through RuntimeEnvironment instead
        // of the instance's app.
        return new BaseManager<>(RuntimeEnvironment.getApplication()).getLoginToken();
    }

    private int count(String path) {
        // The count covers every logged request whose path equals this one, including any retries.
        return (int) received.stream().filter(r -> r[0].equals(path)).count();
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> last(String path) {
        // The log is scanned from its newest entry backwards, so the most recent request for the
        // path is returned, or null if there was none.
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
            // The imei header is the first extra argument if one is given, and "other-device"
            // otherwise.
            connection.setRequestProperty("imei", imei.length > 0 ? imei[0] : "other-device");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                Map<String, Object> envelope = new Gson().fromJson(reader, Map.class);
                // The code is unboxed from Double, so an envelope with no code throws
                // NullPointerException; any code other than 200.0 returns the whole envelope.
                return 200.0 == (Double) envelope.get("code") ? (Map<String, Object>) envelope.get("data") : envelope;
            }
        } catch (java.io.IOException e) {
            // HttpURLConnection.getInputStream throws IOException on an error status, and wrapping
            // it in AssertionError fails the test without a throws clause on every caller.
            throw new AssertionError(e);
        }
    }
}
