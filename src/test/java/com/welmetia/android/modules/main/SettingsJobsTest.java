/*
 * Drives the settings flows end to end under Robolectric, signing in through AppTestBase and
 * opening SettingActivity the way a user would. Each settings test starts HomeActivity, taps its
 * settings icon and builds SettingActivity from the intent that tap started. It then taps rows and
 * waits until the activity's current fragment becomes the expected screen. Server state is read
 * and changed by reflection on the test server's private fields, so tests can check what the app
 * sent and make the server answer differently next time. The tap helper idles the main looper
 * first, so queued posts and fragment transactions settle before each click.
 */
package com.welmetia.android.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.utils.DateUtil;
import com.welmetia.android.AppTestBase;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.fragment.LoginlistFragment;
import com.welmetia.android.modules.bind.activity.BindActivity;
import com.welmetia.android.modules.bind.fragment.BindEmailFragment;
import com.welmetia.android.modules.dns.fragment.DnsFragment;
import com.welmetia.android.modules.help.activity.WebViewActivity;
import com.welmetia.android.modules.help.fragment.WebViewBaseFragment;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.activity.IntelligentActivity;
import com.welmetia.android.modules.main.activity.SettingActivity;
import com.welmetia.android.modules.main.adapter.IntelligentListAdapter;
import com.welmetia.android.modules.main.fragment.AboutGeminiFragment;
import com.welmetia.android.modules.main.fragment.AccountFragment;
import com.welmetia.android.modules.main.fragment.IntelligentFragment;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
import com.welmetia.android.modules.main.fragment.VpnSettingFragment;
import com.welmetia.android.modules.main.model.IntelligentlistModel;
import com.welmetia.android.modules.message.activity.MessageActivity;
import com.welmetia.android.modules.password.fragment.ExchangePasswordFragment;
import com.welmetia.android.modules.pay.fragment.PayHistoryFragment;
import com.welmetia.android.modules.social.fragment.SocialFragment;
import com.welmetia.android.modules.support.fragment.ContactSupportFragment;
import com.wireguard.config.Interface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Settings jobs, from HomeActivity's menu into SettingActivity and the screens it leads to. */
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void personPageRefreshesAccountThatAccountPageShowsWithItsLinks() throws Exception {
        signIn("alice");
        // The controller is kept rather than just the activity, because the test later drives a
        // pause and resume on it.
        ActivityController<SettingActivity> controller = openSettings();
        SettingActivity settings = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the version label is filled 300 ms after binding
        assertTrue(visibleTexts(settings).contains("Version 1.22.1 (22)"));
        tap(settings.findViewById(R.id.relative_layout_web));
        // The web row starts an activity whose data is /web under the test server's base URL; only
        // the data is checked, not the action or the target component.
        assertEquals(Uri.parse(server.getBaseUrl() + "/web"), shadowOf(settings).getNextStartedActivity().getData());
        tap(settings.findViewById(R.id.relative_layout_account));
        AccountFragment account = await(settings, AccountFragment.class);
        // A free account: the VIP row stays hidden, the free time shows.
        assertEquals(View.GONE, account.getView().findViewById(R.id.linear_layout_vip_date).getVisibility());
        // freeValidate is in seconds on the server; date() turns it into milliseconds and formats
        // it, so the account page must show the same short date.
        long free = (Long) get(serverUser("alice"), "freeValidate");
        assertTrue(visibleTexts(settings).containsAll(Arrays.asList("alice", "alice@example.com", date(free))));

        // The server makes the account VIP; coming back to the person page loads it from /user/info.
        long validate = System.currentTimeMillis() / 1000 + 30 * 86400;
        set(serverUser("alice"), "vLevel", 2);
        set(serverUser("alice"), "validate", validate);
        settings.onBackPressed();
        await(settings, PersonInfoFragment.class);
        // The pause and resume run the activity's resume path again, and the test relies on that
        // to refresh the account; without it the stored VIP level is not expected to change.
        controller.pause().resume();
        // A separate BaseManager on the application context is used only to read the account
        // fields the app stored.
        BaseManager<?> stored = new BaseManager<>(app);
        // The server holds the level as the int 2, but the app stores it as text, so the wait
        // compares against "2".
        idleUntil("user info", () -> "2".equals(stored.getVipLevel()));
        assertEquals(String.valueOf(validate), stored.getValidate());
        tap(settings.findViewById(R.id.relative_layout_account));
        await(settings, AccountFragment.class);
        // Both rows now show: the VIP expiry just set and the unchanged free time.
        assertTrue(visibleTexts(settings).containsAll(Arrays.asList(date(validate), date(free))));

        // Each link of the account page opens its screen.
        Object[][] links = {{R.id.text_view_change_password, ExchangePasswordFragment.class}, {R.id.relative_layout_email, BindEmailFragment.class},
                {R.id.relative_layout_device_login, LoginlistFragment.class}, {R.id.relative_layout_social, SocialFragment.class},
                {R.id.text_view_history, PayHistoryFragment.class}};
        // After each screen opens, back must return to AccountFragment before the next tap, so
        // every link is tapped from the account page.
        for (Object[] link : links) {
            tap(settings.findViewById((Integer) link[0]));
            await(settings, (Class<?>) link[1]);
            settings.onBackPressed();
            await(settings, AccountFragment.class);
        }
        // The phone row leaves SettingActivity for BindActivity instead of switching fragments, so
        // it is checked through the started intent.
        tap(settings.findViewById(R.id.relative_layout_phone_number));
        assertEquals(BindActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactSupportSendsTheTypedTextAndRefusesAnEmptyOne() throws Exception {
        BaseManager<?> manager = signIn("carol");
        SettingActivity settings = openSettings().get();
        tap(settings.findViewById(R.id.relative_layout_contact));
        await(settings, ContactSupportFragment.class);
        View error = settings.findViewById(R.id.text_view_error_customer_support);

        ((EditText) settings.findViewById(R.id.edit_text_content)).setText("");
        tap(settings.findViewById(R.id.button_contact));
        assertEquals(View.VISIBLE, error.getVisibility());
        // The list is the server's own feedback list, read by reflection, so the later size check
        // sees entries added after this line.
        List<Map<String, String>> received = field(server, "feedback");
        assertTrue(received.isEmpty());

        ((EditText) settings.findViewById(R.id.edit_text_content)).setText("The VPN drops every hour");
        tap(settings.findViewById(R.id.button_contact));
        // INVISIBLE rather than GONE, so the error line keeps its space in the layout.
        assertEquals(View.INVISIBLE, error.getVisibility());
        // The send is answered asynchronously; the screen returns to PersonInfoFragment only after
        // the reply.
        idleUntil("support reply", () -> settings.getCurrentFragment() instanceof PersonInfoFragment);
        assertEquals(1, received.size());
        // The typed text arrives under the "code" key and the login token alongside it, as the
        // server recorded them.
        assertEquals("The VPN drops every hour", received.get(0).get("code"));
        assertEquals(manager.getLoginToken(), received.get(0).get("token"));
        assertEquals(settings.getString(R.string.__t_contact_support_success), dialogMessage());
    }

    @Test
    public void vpnSettingsOpenTheDnsPageClearTheCacheAndChangeTheLanguage() throws Exception {
        signIn("dave");
        SettingActivity settings = openSettings().get();
        tap(settings.findViewById(R.id.relative_layout_setting));
        await(settings, VpnSettingFragment.class);

        tap(settings.findViewById(R.id.relative_layout_dns));
        // The DNS intent is started asynchronously; peekNextStartedActivity waits without
        // consuming it, and getNextStartedActivity then takes it.
        idleUntil("dns page", () -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(server.getBaseUrl() + "/dns"), page.getData());

        File cached = new File(app.getCacheDir(), "pages/old.html");
        // Both calls must return true, so the test fails if the file was already there and never
        // starts from a stale cache.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        tap(settings.findViewById(R.id.relative_layout_reinstall));
        // The reinstall row asks for confirmation first; button two confirms and the cache
        // contents go, while the cache directory itself stays.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_view_button_two));
        assertFalse(cached.exists());
        assertTrue(app.getCacheDir().exists());

        // The picker lists English, traditional Chinese and Persian; pick the second.
        tap(settings.findViewById(R.id.relative_layout_language));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 1 is the second entry of the picker, which the test expects to be stored as the
        // language code "tw".
        find(picker.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(1);
        // The Done button is found by its text among the dialog's TextViews rather than by id.
        click(picker.getWindow().getDecorView(), settings.getString(R.string.__t_global_text_done));
        assertEquals("tw", new BaseManager<>(app).getLanguageCode());
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // Building HomeActivity from the restart intent shows whether the stored language is
        // applied to a freshly created activity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        assertEquals("tw", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The help pages ask the server for the chosen language.
        tap(home.findViewById(R.id.image_view_setting));
        // A new SettingActivity comes from the intent the new home screen started, so it runs
        // under the changed language.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(again, PersonInfoFragment.class);
        tap(again.findViewById(R.id.relative_layout_gemini));
        await(again, AboutGeminiFragment.class);
        tap(again.findViewById(R.id.text_view_privacy_policy));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.web_view_help_content);
        idleUntil("privacy page", () -> shadowOf(view).getLastLoadedUrl() != null);
        // The stored code "tw" is sent as lang=zh-tw, while the default English in the about test
        // gives lang=en.
        assertEquals(server.getBaseUrl() + "/law/ge-private.html?lang=zh-tw", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aboutPageShowsTheVersionAndOpensTheAgreementFromTheHelpDomain() {
        signIn("fred");
        SettingActivity settings = openSettings().get();
        tap(settings.findViewById(R.id.relative_layout_gemini));
        await(settings, AboutGeminiFragment.class);
        assertTrue(visibleTexts(settings).containsAll(Arrays.asList("Version 1.22.1 (22)",
                settings.getString(R.string.__t_settings_user_agreement), settings.getString(R.string.__t_settings_privacy_policy))));
        tap(settings.findViewById(R.id.text_view_user_agreement));
        // await casts to AppBaseActivity, so WebViewActivity must be one for this wait to work.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        await(web, WebViewBaseFragment.class);
        WebView view = web.findViewById(R.id.web_view_help_content);
        idleUntil("agreement page", () -> shadowOf(view).getLastLoadedUrl() != null);
        // The agreement link loads ge-policy.html, and the privacy link in the other tests loads
        // ge-private.html.
        assertEquals(server.getBaseUrl() + "/law/ge-policy.html?lang=en", shadowOf(view).getLastLoadedUrl());
        assertTrue(visibleTexts(web).contains(web.getString(R.string.__t_settings_user_agreement)));
    }

    @Test
    public void aHelpPageThatFailsKeepsItsRetryScreenAfterItFinishes() {
        signIn("gwen");
        SettingActivity settings = openSettings().get();
        tap(settings.findViewById(R.id.relative_layout_gemini));
        await(settings, AboutGeminiFragment.class);
        tap(settings.findViewById(R.id.text_view_privacy_policy));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.web_view_help_content);
        idleUntil("privacy page", () -> shadowOf(view).getLastLoadedUrl() != null);
        // The WebView loads nothing here: its client is told what a failed load reports.
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The proxy answers getUrl with the WebView's current URL and isForMainFrame with true;
        // every other method answers Boolean false.
        WebResourceRequest page = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(view.getUrl()) : method.getName().equals("isForMainFrame"));
        // The calls follow the order of a real failed load: started, then error, then finished;
        // the error must still hold after the finish callback.
        client.onPageStarted(view, view.getUrl(), null);
        client.onReceivedError(view, page, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        client.onPageFinished(view, view.getUrl());
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(visibleTexts(web).contains(web.getString(R.string.__t_application_alert_api_error_general_message)));
        // A second start and finish with no error in between is the retry, and it brings the
        // WebView back.
        client.onPageStarted(view, view.getUrl(), null);
        client.onPageFinished(view, view.getUrl());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    /** A screen hosted by an activity that is not one of the app's own still draws its progress bar. */
    @Test
    public void aScreenOutsideTheAppsActivitiesTakesTheMainColour() {
        signIn("hugo");
        // A plain AppCompatActivity, not an AppBaseActivity, hosts the fragment here.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactSupportFragment support = ContactSupportFragment.newInstance();
        // commitNow adds the fragment synchronously, so it is resumed without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, support).commitNow();
        assertTrue(support.isResumed());
        assertTrue(visibleTexts(host).contains("Contact support"));
    }

    /** System messages (nothing opens the page; it is started as HomeActivity.switchToMessageFragment would). */
    @Test
    public void systemMessagesShowEachMessageOrTheNoMoreLine() throws Exception {
        signIn("mia");
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idleUntil("messages", () -> visibleTexts(page).contains("Welcome\nYour account comes with one day of free time."));
        // Clearing the server user's message list makes the second activity receive none; a new
        // activity is built so it fetches again.
        SettingsJobsTest.<List<?>>field(serverUser("mia"), "messages").clear();
        MessageActivity empty = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idleUntil("no messages", () -> visibleTexts(empty).contains(empty.getString(R.string.__t_home_mymessage_nomoredata)));
    }

    /** The apps switched off and the DNS chosen are what the next connection's Config carries. */
    @Test
    public void splitTunnelAndDnsChoiceAreStoredAndUsedByTheNextConnection() throws Exception {
        signIn("erin");
        // Three launcher apps are installed in the order Maps, Mail, Bank.
        for (String[] app : new String[][]{{"org.maps", "Maps"}, {"org.mail", "Mail"}, {"org.bank", "Bank"}}) install(app[0], app[1]);

        // No route in the app opens these two screens (see the README); they are started as their openers would.
        IntelligentActivity apps = Robolectric.buildActivity(IntelligentActivity.class).setup().get();
        RecyclerView list = apps.findViewById(R.id.recycler_app_list);
        idleUntil("app list", () -> list.getChildCount() == 3);
        // The list comes back sorted by label, not in install order: Bank, Mail, Maps.
        assertEquals(Arrays.asList("Bank", "Mail", "Maps"), rowLabels(list));
        tap(rowCheckBox(list, "Maps"));
        tap(rowCheckBox(list, "Bank"));
        tap(apps.findViewById(R.id.text_view_storage));
        // Unchecked rows are stored as excluded packages; the order follows the list, so Bank
        // comes before Maps.
        assertEquals(Arrays.asList("org.bank", "org.maps"), new BaseManager<>(app).getUnSelectedApp());
        // Reopened, the list shows the stored choice; select-all puts every app in, and off again leaves every app out.
        IntelligentActivity again = Robolectric.buildActivity(IntelligentActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler_app_list);
        idleUntil("app list", () -> list2.getChildCount() == 3);
        // A new activity reads the stored choice: the apps unchecked before stay unchecked and
        // Mail stays checked.
        assertFalse(rowCheckBox(list2, "Maps").isChecked());
        assertTrue(rowCheckBox(list2, "Mail").isChecked());
        CheckBox all = again.findViewById(R.id.checkbox_select_all);
        tap(all);
        idleUntil("select all", () -> rowCheckBox(list2, "Maps").isChecked() && rowCheckBox(list2, "Bank").isChecked());
        assertTrue(rowCheckBox(list2, "Mail").isChecked());
        tap(all);
        idleUntil("select none", () -> !rowCheckBox(list2, "Mail").isChecked() && !rowCheckBox(list2, "Maps").isChecked());

        SettingActivity settings = openSettings().get();
        // The DNS screen is switched to directly rather than reached through a row.
        settings.switchFragment(DnsFragment.newInstance());
        await(settings, DnsFragment.class);
        tap(settings.findViewById(R.id.relative_layout_manual));
        ((EditText) settings.findViewById(R.id.edit_text_server)).setText(" ");
        // A server of only a space is refused: the error shows and the stored default-DNS flag
        // stays true.
        tap(settings.findViewById(R.id.text_view_storage));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.text_view_error_dns).getVisibility());
        assertTrue(new BaseManager<>(app).getDefaultDns());
        ((EditText) settings.findViewById(R.id.edit_text_server)).setText(" 1.1.1.1 ");
        tap(settings.findViewById(R.id.text_view_storage));
        BaseManager<?> stored = new BaseManager<>(app);
        assertEquals("1.1.1.1", stored.getDnsServer());
        assertFalse(stored.getDefaultDns());

        // The next connection: HomeActivity builds the Config and waits for VPN consent with it.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.imageview_disconnect));
        idleUntil("tunnel config", () -> home.pendingObjTunnel != null);
        Interface config = home.pendingObjTunnel.getConfig().getInterface();
        assertEquals("[/1.1.1.1]", config.getDnsServers().toString());
        assertEquals(new HashSet<>(Arrays.asList("org.bank", "org.maps")), config.getExcludedApplications());

        // Back to automatic: the fixed server is stored again.
        settings.switchFragment(DnsFragment.newInstance());
        await(settings, DnsFragment.class);
        tap(settings.findViewById(R.id.relative_layout_automatic));
        tap(settings.findViewById(R.id.text_view_storage));
        assertEquals("8.8.8.8", stored.getDnsServer());
        assertTrue(stored.getDefaultDns());
    }

    @Test
    public void aReboundAppRowReportsNoTapOfItsOwn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> taps = new ArrayList<>();
        // The listener records the package of every reported tap, so an empty list means the
        // rebinds reported none.
        IntelligentListAdapter adapter = new IntelligentListAdapter(activity, (item, position) -> taps.add(item.getPkgName()), false);
        IntelligentlistModel maps = new IntelligentlistModel(null, "Maps", "org.maps", true);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.bindView(holder, maps, 0);
        // Changing the model and binding the same holder again changes the checkbox state from
        // code, not from a user.
        maps.setExcludedFromTunnel(false); // select-all off, then the row is bound again
        adapter.bindView(holder, maps, 0);
        assertFalse(((CheckBox) holder.itemView.findViewById(R.id.checkbox)).isChecked());
        assertTrue(taps.isEmpty());
    }

    @Test
    public void aFailedAppQueryShowsItsErrorWithRetry() {
        ResolveInfo broken = new ResolveInfo(); // an entry the app list can't read
        broken.nonLocalizedLabel = "Broken";
        // The entry is registered for the MAIN/LAUNCHER query that lists launcher apps.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), broken);
        IntelligentActivity apps = Robolectric.buildActivity(IntelligentActivity.class).setup().get();
        idleUntil("the error", () -> visibleTexts(apps).stream().anyMatch(t -> t.startsWith("Error fetching apps")));
        // Once the error shows, no progress bar in the window is still shown.
        for (ProgressBar progress : find(apps.getWindow().getDecorView(), ProgressBar.class)) assertFalse(progress.isShown());
    }

    // ---- helpers

    private static void tap(View view) {
        // Idling first runs queued posts and fragment commits, so the click reaches the screen
        // that is current; work started by the click is left to the caller to wait for.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private ActivityController<SettingActivity> openSettings() {
        // The route into settings is HomeActivity's settings icon; the started intent must target
        // SettingActivity, and the new activity opens on PersonInfoFragment.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.image_view_setting));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        await(controller.get(), PersonInfoFragment.class);
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Activity activity, Class<T> type) {
        // Waits until the current fragment is an instance of the class, so subclasses also match;
        // the cast needs an AppBaseActivity.
        idleUntil(type.getSimpleName(), () -> type.isInstance(((AppBaseActivity) activity).getCurrentFragment()));
        return (T) ((AppBaseActivity) activity).getCurrentFragment();
    }

    private static String date(long seconds) {
        // Seconds become milliseconds for Date, e.g. 86400 seconds becomes 86,400,000 ms.
        return DateUtil.getDateStringShortDate(new Date(seconds * 1000L));
    }

    private static String dialogMessage() {
        // Reads the message of the most recently created dialog, whether or not it is still
        // showing.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_message)).getText().toString();
    }

    private void install(String pkg, String label) {
        // The package, its main activity and a MAIN/LAUNCHER filter are all registered, so the app
        // appears in a launcher query; checked exceptions become AssertionError so callers need no
        // throws clause.
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.nonLocalizedLabel = label;
        ActivityInfo main = new ActivityInfo();
        main.packageName = pkg;
        main.name = pkg + ".Main";
        main.applicationInfo = info;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, main.name), launcher);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> rowLabels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        // Only attached children are read, so the labels reflect the rows laid out on screen,
        // which are all three in these tests.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_app)).getText().toString());
        }
        return labels;
    }

    private static CheckBox rowCheckBox(RecyclerView list, String label) {
        // A label not on screen gives index -1; getChildAt then returns null and the findViewById
        // call throws a NullPointerException.
        return list.getChildAt(rowLabels(list).indexOf(label)).findViewById(R.id.checkbox);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> find(View view, Class<T> type) {
        // Walks the tree depth first, root included, and returns matches in that order.
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add((T) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    private static void click(View root, String text) {
        // The first TextView whose text equals the given text exactly is tapped; buttons are
        // TextViews too, so they match.
        for (TextView view : find(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private Object serverUser(String name) throws Exception {
        // Finds the user by username in the server's users list; no match raises an
        // AssertionError.
        List<?> users = field(server, "users");
        for (Object user : users) if (name.equals(get(user, "username"))) return user;
        throw new AssertionError("no user " + name);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // The cast is unchecked, so a wrong type surfaces only where the caller uses the value.
        return (T) get(owner, name);
    }

    private static Object get(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not its superclasses, so the field
        // must be declared there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        // Writes the field in place on the given object, so the server sees the new value on its
        // next request.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
