/*
 * Exercises the home screen's connect and disconnect paths under Robolectric against the test
 * server. Before each test, homer is signed in, VPN consent is granted and one big and one small
 * widget are registered; after each test, LocalVpnService's static running flag and listener list
 * are reset so they do not carry into the next test. Tests tap the connect button or feed a
 * VPNLocationActivity result into HomeActivity. They then wait on
 * Application.getCurrentObjTunnel() for the tunnel state and read the server's connections map to
 * see what it was told. Server data (users, nations, nodes, routes) is read and changed by
 * reflection, and a proxy-mode country can be added to exercise the LocalVpnService path.
 */
package com.welmetia.android.modules.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.wyvisionhelper.api.ApiUrl;
import com.lib.base.BaseView;
import com.welmetia.android.AppTestBase;
import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.modules.auth.request.LoginRequest;
import com.welmetia.android.modules.auth.view.LoginMainView;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.response.ConnectResponse;
import com.welmetia.android.modules.member.activity.MemberActivity;
import com.welmetia.android.modules.service.NetworkService;
import com.welmetia.android.modules.service.UpdateAppService;
import com.welmetia.android.widget.vpnwidget.UpdateService;
import com.welmetia.android.widget.vpnwidget.VpnWidget;
import com.welmetia.android.widget.vpnwidget.VpnWidgetSmall;
import com.welmetia.ss.core.LocalVpnService;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** The connect jobs of the home screen, with the tunnel and proxy stand-ins. */
public class HomeConnectJobsTest extends AppTestBase {
    /**
     * A proxy node carries this URL in its public_key, and LocalVpnService.ProxyUrl is expected to
     * equal it once the proxy starts.
     */
    private static final String PROXY_URL = "ss://aes-256-cfb:secret@127.0.0.1:8388";
    /**
     * The signed-in manager, used both to seed stored state and to read what the app stored.
     */
    private BaseManager<BaseView> manager;
    private ShadowAppWidgetManager widgets;
    /**
     * Widget ids handed out by the shadow AppWidgetManager, used to read each widget's current
     * views.
     */
    private int bigWidget, smallWidget;

    @Before
    public void signInWithConsent() {
        manager = signIn("homer");
        ShadowVpnService.setPrepareResult(null); // VPN consent granted
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        bigWidget = widgets.createWidget(VpnWidget.class, R.layout.vpn_widget);
        smallWidget = widgets.createWidget(VpnWidgetSmall.class, R.layout.vpn_widget_small);
    }

    @After
    public void stopProxy() {
        // These are static, so a running flag or a listener left from one test would reach the
        // next.
        LocalVpnService.IsRunning = false;
        ReflectionHelpers.<List<?>>getStaticField(LocalVpnService.class, "listeners").clear();
    }

    @Test
    public void oneTapConnectsToDefaultNodeAndSecondTapDisconnects() {
        manager.setUnSelectedApp(Arrays.asList("com.example.mail")); // chosen on the app-list setting
        HomeActivity home = home();
        // Clearing the started services lets startedService see only what the tap started.
        shadowOf(app).clearStartedServices();
        tap(home);
        ObjTunnel tunnel = awaitTunnel(Tunnel.State.UP);
        Config config = tunnel.getConfig();
        assertEquals("Free 1", tunnel.getName());
        assertEquals("[com.example.mail]", config.getInterface().getExcludedApplications().toString());
        assertEquals("127.0.0.1:51821", config.getPeers().get(0).getEndpoint().get().toString());
        assertEquals("[0.0.0.0/0]", config.getPeers().get(0).getAllowedIps().toString());
        // The server's connections map records the node key, ff-1, for this connection.
        assertEquals("[ff-1]", connections().values().toString());
        assertEquals(text(home, R.string.__t_home_connect), textOf(home, R.id.text_view_vpn_status));
        assertEquals("Free-Free 1", textOf(home, R.id.text_view_selected));
        assertEquals("30%", textOf(home, R.id.text_view_band_width));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 seconds of idling the timer may show 2 or 3 seconds, depending on where its
        // one-second tick falls.
        assertTrue(textOf(home, R.id.text_view_timer), textOf(home, R.id.text_view_timer).matches("00:00:0[23]"));
        Intent network = startedService(NetworkService.class);
        // The default is true, so the extra must be present and false for this WireGuard node.
        assertFalse(network.getBooleanExtra("ARG_NOTIFICATION_ISCMCC", true));
        // NetworkService's ping result reaches the screen and the widgets
        app.sendBroadcast(new Intent("com.welmetia.android").putExtra("ARG_NOTIFICATION_PING", 42));
        idleUntil("ping", () -> textOf(home, R.id.text_view_ping).equals("42ms"));
        // The big widget shows node name, busy percentage and ping, in that order.
        assertEquals(Arrays.asList("Free 1", "30%", "42ms"), widgetTexts(bigWidget));

        while (shadowOf(app).getNextStoppedService() != null) ;
        tap(home);
        awaitTunnel(Tunnel.State.DOWN);
        idleUntil("server hears the disconnect", () -> connections().isEmpty());
        assertEquals(text(home, R.string.__t_home_vpn_inconnect), textOf(home, R.id.text_view_vpn_status));
        assertFalse(manager.isConnect());
        assertEquals(NetworkService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // After disconnecting, the widget clears the node name and shows "/" for busy and ping.
        assertEquals(Arrays.asList("", "/", "/"), widgetTexts(bigWidget));
    }

    @Test
    public void nodeChosenOnLocationScreenConnects() {
        // Tokyo needs VIP level 2, so the account is raised first.
        makeVip("homer", 2);
        HomeActivity home = home();
        chooseOnLocationScreen(home, "jp", "Tokyo");
        assertEquals("Tokyo", awaitTunnel(Tunnel.State.UP).getName());
        assertEquals("[jp-1]", connections().values().toString());
        // The selected label joins nation and node with a plain dash: Japan-Tokyo.
        assertEquals("Japan-Tokyo", textOf(home, R.id.text_view_selected));
        assertEquals("jp-1", manager.getVpnConnectModel().getNationKey());
        assertEquals("Japan", manager.getLocalHistory().get(0).getMotherName());
    }

    @Test
    public void proxyNodeStartsLocalVpnServiceWithItsUrl() {
        addProxyNation();
        HomeActivity home = home();
        shadowOf(app).clearStartedServices();
        chooseOnLocationScreen(home, "CMCC", "Route 1");
        idleUntil("proxy service started", () -> LocalVpnService.ProxyUrl != null);
        assertEquals(PROXY_URL, LocalVpnService.ProxyUrl);
        // For the proxy the country text is nation, " - ", node: China Mobile - Route 1.
        assertEquals("China Mobile - Route 1", LocalVpnService.country);
        Intent start = startedService(LocalVpnService.class);
        // Robolectric records the start intent without running the service, so the test creates
        // and starts it from that intent.
        Robolectric.buildService(LocalVpnService.class, start).create().startCommand(0, 1);
        idleUntil("proxy connected", () -> text(home, R.string.__t_home_connect).equals(textOf(home, R.id.text_view_vpn_status)));
        assertTrue(manager.isConnect());
        // For a proxy node NetworkService is told ISCMCC is true.
        assertTrue(startedService(NetworkService.class).getBooleanExtra("ARG_NOTIFICATION_ISCMCC", false));

        tap(home);
        idleUntil("proxy stopped", () -> text(home, R.string.__t_home_vpn_inconnect).equals(textOf(home, R.id.text_view_vpn_status)));
        assertFalse(LocalVpnService.IsRunning);
        idleUntil("server hears the disconnect", () -> connections().isEmpty());
    }

    @Test
    public void busyNodeOffersBypass() {
        HomeActivity home = home();
        chooseOnLocationScreen(home, "ff", "Free 2");
        // Free 2 is busy, so connecting first asks; button two is the continue button and
        // confirms.
        Dialog busy = awaitDialog("This node is busy right now. Connect anyway?");
        assertEquals(text(home, R.string.__t_home_continue_connect), ((TextView) busy.findViewById(R.id.text_view_button_two)).getText().toString());
        busy.findViewById(R.id.text_view_button_two).performClick();
        assertEquals("Free 2", awaitTunnel(Tunnel.State.UP).getName());
        assertEquals("[ff-2]", connections().values().toString());
        assertEquals("92%", textOf(home, R.id.text_view_band_width));
    }

    /** The VIP dialog has no caller; the VIP check stays with the server, whose refusal shows. */
    @Test
    public void freeAccountIsRefusedAVipNode() {
        HomeActivity home = home();
        // The node is set directly while the account is free, so the server's check is what
        // refuses it; no tunnel exists and no connection is recorded.
        manager.setVpnConnectModel(child("us", "New York"));
        tap(home);
        awaitDialog("This node is for VIP members. Buy a plan to use it.");
        assertNull(Application.getCurrentObjTunnel());
        assertTrue(connections().isEmpty());
    }

    @Test
    public void announcementsShowOnceAndImageOpensMembership() {
        HomeActivity home = home();
        // The text announcement comes first; its button one closes it, and the image announcement
        // follows.
        Dialog text = awaitDialog("New nodes in Japan and Singapore.");
        text.findViewById(R.id.text_view_button_one).performClick();
        // The wait needs a newer dialog than the text one, and it must be showing.
        idleUntil("image announcement", () -> ShadowDialog.getLatestDialog() != text && ShadowDialog.getLatestDialog().isShowing());
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.image_view);
        idleUntil("the server's image", () -> image.getDrawable() != null);
        image.performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Dialogs shown from here on belong to the second home screen; none of them may repeat the
        // text announcement.
        int shown = ShadowDialog.getShownDialogs().size();
        home();
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            // A dialog may lack the message view or have a different view type there, hence the
            // instanceof check before reading text.
            View message = dialog.findViewById(R.id.text_view_message);
            assertFalse(message instanceof TextView && ((TextView) message).getText().toString().startsWith("New nodes"));
        }
        // The stored flag records that the announcements were already shown.
        assertFalse(manager.getShowAdv());
    }

    @Test
    public void lostNetworkWhileConnectedDisconnects() {
        HomeActivity home = home();
        tap(home);
        awaitTunnel(Tunnel.State.UP);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Every registered network callback is told the active network is lost, as the system
        // would report it.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(cm.getActiveNetwork());
        }
        awaitTunnel(Tunnel.State.DOWN);
        idleUntil("server hears the disconnect", () -> connections().isEmpty());
        assertFalse(manager.isConnect());
        assertEquals(text(home, R.string.__t_home_vpn_inconnect), textOf(home, R.id.text_view_vpn_status));
    }

    @Test
    public void newerServerVersionOffersDownload() throws Exception {
        Map<String, Object> routes = ReflectionHelpers.getField(server, "routes");
        // The route returns the version record under the keys the app reads; is_constraint 0 makes
        // the update optional.
        Function<Object, Object> version = r -> Map.of("andriod", Map.of("app_version", "1.23.0", "code_version", "23",
                "down_url", server.getBaseUrl() + "/download", "is_constraint", 0, "title", "Update", "content", "A newer version is out."));
        routes.put("/other/version", version);
        // Permissions are granted up front, since SplashActivity may ask for them before it
        // continues.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // SplashActivity asks for the version, keeps it and opens the home screen
        System.setProperty(ApiUrl.PROPERTY_GATEWAY_URL, server.getBaseUrl() + "/");
        Activity splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil("home opened", () -> shadowOf(splash).peekNextStartedActivity() != null);
        } finally {
            // The gateway property is cleared in finally, so it does not outlast this test even
            // when the wait fails.
            System.clearProperty(ApiUrl.PROPERTY_GATEWAY_URL);
        }
        assertTrue(manager.hasNewVersion());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        // The update dialog is matched by its title view rather than its message.
        Dialog update = awaitDialog(R.id.text_view_title, "Update");
        update.findViewById(R.id.text_view_button_one).performClick();
        Intent download = startedService(UpdateAppService.class);
        assertEquals(server.getBaseUrl() + "/download", download.getStringExtra("downLoadUrl"));
        // The download service is created and started by hand from the intent the dialog's button
        // started.
        Robolectric.buildService(UpdateAppService.class, download).create().startCommand(0, 1);
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download");
        idleUntil("file downloaded", () -> file.length() > 0);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Download version"));
    }

    @Test
    public void widgetsFollowTheTunnelAndTheSmallOneToggles() {
        HomeActivity home = home();
        // HomeActivity starts UpdateService; it is created from that start intent so it handles
        // widget clicks.
        Robolectric.buildService(UpdateService.class, startedService(UpdateService.class)).create(); // HomeActivity starts it
        tap(home);
        awaitTunnel(Tunnel.State.UP);
        // Each click on the small widget toggles the tunnel: down from up, then up again, and
        // HomeActivity picks up the change.
        widgets.getViewFor(smallWidget).findViewById(R.id.relative_layout_widget_small).performClick();
        awaitTunnel(Tunnel.State.DOWN);
        widgets.getViewFor(smallWidget).findViewById(R.id.relative_layout_widget_small).performClick();
        awaitTunnel(Tunnel.State.UP);
        idleUntil("home hears the widget", () -> text(home, R.string.__t_home_connect).equals(textOf(home, R.id.text_view_vpn_status)));
        assertTrue(manager.isConnect());
    }

    @Test
    public void widgetStartsTheProxyAfterAnEarlierInvalidProxyUrl() {
        addProxyNation();
        home();
        Robolectric.buildService(UpdateService.class).create();
        NationalChildVPNModel node = child("CMCC", "Route 1");
        // An invalid proxy URL first; the same node object is stored again later with a valid URL.
        node.setPublic_key("not a proxy url");
        manager.setVpnConnectModel(node);
        // An empty ConnectResponse is stored as the VPN info for the widget's start.
        manager.setVpnInfo(new ConnectResponse());
        LocalVpnService.ProxyUrl = null;
        app.sendBroadcast(new Intent(UpdateService.ACTION_ON_CLICK));
        shadowOf(Looper.getMainLooper()).idle();
        // The invalid URL leaves ProxyUrl unset, and the second click must still start the proxy.
        assertNull(LocalVpnService.ProxyUrl);
        node.setPublic_key(PROXY_URL);
        manager.setVpnConnectModel(node);
        app.sendBroadcast(new Intent(UpdateService.ACTION_ON_CLICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PROXY_URL, LocalVpnService.ProxyUrl);
        // Reset here because ProxyUrl is static and the After method does not clear it.
        LocalVpnService.ProxyUrl = null;
    }

    @Test
    public void networkServiceStartsWithTheConnectionUpOrNoTunnel() throws Exception {
        assertNull(Application.getCurrentObjTunnel());
        // With no tunnel present, a start command must still go through without an exception.
        Robolectric.buildService(NetworkService.class, new Intent().putExtra("ARG_NOTIFICATION_ISCMCC", false)).create().startCommand(0, 1);

        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        CountDownLatch hold = new CountDownLatch(1);
        // The replaced executor has one thread, and the first task blocks it on the latch, so no
        // ping runs while isConnected is read.
        service.executorService = Executors.newSingleThreadScheduledExecutor();
        service.executorService.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }); // no ping runs while the start is checked
        service.onStartCommand(new Intent().putExtra("ARG_NOTIFICATION_ISCMCC", true), 0, 1);
        assertTrue(ReflectionHelpers.<Boolean>getField(service, "isConnected"));
        // shutdownNow interrupts the blocked task; it restores the interrupt flag and ends.
        service.executorService.shutdownNow();
    }

    @Test
    public void defaultNodeOrHistoryByVipLevel() {
        // The server's history list for homer is changed in place, so the next node list reflects
        // it.
        List<Object> history = ReflectionHelpers.getField(user("homer"), "history");
        history.add("us-1");
        HomeActivity home = home();
        tap(home);
        assertEquals("Free 1", awaitTunnel(Tunnel.State.UP).getName()); // VIP 0 < the node's 2: the server's default
        tap(home);
        awaitTunnel(Tunnel.State.DOWN);

        // After raising the level, the stored node is cleared and us-1 is moved to the front of
        // the history, so the next connect picks New York.
        makeVip("homer", 2);
        manager.setVpnConnectModel(null);
        history.remove("us-1");
        history.add(0, "us-1");
        home = home();
        tap(home);
        assertEquals("New York", awaitTunnel(Tunnel.State.UP).getName());
    }

    @Test
    public void busyValueText() {
        HomeActivity home = home();
        // Each row is a busy value and its expected text; null means a random value is expected:
        // "37.6" shows as "37%", truncated rather than rounded, while "0" and "-3" give a random 0
        // to 24.
        for (String[] busy : new String[][]{{"37.6", "37%"}, {"0", null}, {"-3", null}}) {
            NationalChildVPNModel node = child("ff", "Free 1");
            node.setBusybusy(busy[0]);
            ReflectionHelpers.setField(home, "vpnConnectNModel", node);
            home.setVpnStatus("Free 1");
            String shown = textOf(home, R.id.text_view_band_width);
            if (busy[1] != null) {
                assertEquals(busy[1], shown);
            } else {
                int random = Integer.parseInt(shown.replace("%", ""));
                assertTrue(shown, random >= 0 && random < 25);
            }
            // The stored progress is the shown text without the percent sign.
            assertEquals(shown.replace("%", ""), manager.getProgress());
        }
    }

    @Test
    public void timerCountsOnThroughAPause() {
        manager.setAllNationalVPNResponse(null);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        idleUntil("node list", () -> manager.getAllNationalVPNResponse() != null);
        tap(home);
        awaitTunnel(Tunnel.State.UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.resume();
        // 3 seconds before the pause plus 2 during it gives 4 or 5 on resume, so the timer keeps
        // counting while paused.
        assertTrue(textOf(home, R.id.text_view_timer), textOf(home, R.id.text_view_timer).matches("00:00:0[45]"));
    }

    @Test
    public void closedHomeNoLongerHearsTheProxy() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        List<?> listeners = ReflectionHelpers.getStaticField(LocalVpnService.class, "listeners");
        // HomeActivity registers itself as a LocalVpnService listener on creation and must be
        // removed once destroyed.
        assertTrue(listeners.contains(controller.get()));
        controller.pause().stop().destroy();
        assertFalse(listeners.contains(controller.get()));
    }

    @Test
    public void proxyNodeStartsAfterAnEarlierConsentWasCancelled() {
        addProxyNation();
        LocalVpnService.ProxyUrl = null;
        HomeActivity home = home();
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        chooseOnLocationScreen(home, "CMCC", "Route 1");
        idleUntil("consent screen", () -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent consent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("consent", consent.getAction());
        // The consent is cancelled, so ProxyUrl must stay unset.
        shadowOf(home).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertNull(LocalVpnService.ProxyUrl);

        // The second choice of the same node must start the proxy once consent is granted.
        ShadowVpnService.setPrepareResult(null); // granted on the second try
        chooseOnLocationScreen(home, "CMCC", "Route 1");
        idleUntil("proxy service started", () -> PROXY_URL.equals(LocalVpnService.ProxyUrl));
        startedService(LocalVpnService.class);
    }

    // ---- helpers

    private HomeActivity home() {
        // Clearing the stored node list and waiting until it is set again makes each home screen
        // work from freshly fetched server data.
        manager.setAllNationalVPNResponse(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil("node list", () -> manager.getAllNationalVPNResponse() != null);
        return home;
    }

    private static void tap(HomeActivity home) {
        // The connect button both connects and disconnects; no idling is done here, so callers
        // wait for the result.
        home.findViewById(R.id.imageview_disconnect).performClick();
    }

    private ObjTunnel awaitTunnel(Tunnel.State state) {
        idleUntil("tunnel " + state, () -> Application.getCurrentObjTunnel() != null && Application.getCurrentObjTunnel().getState() == state);
        // After the state matches, one more idle lets UI updates posted after the state change
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        return Application.getCurrentObjTunnel();
    }

    private static Dialog awaitDialog(String message) {
        return awaitDialog(R.id.text_view_message, message);
    }

    /** The last dialog showing with this text in the view of this id. */
    private static Dialog awaitDialog(int id, String text) {
        // The array lets the lambda record the match; a later matching dialog overwrites an
        // earlier one, so the last match wins.
        Dialog[] found = {null};
        idleUntil("dialog " + text, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View view = dialog.isShowing() ? dialog.findViewById(id) : null;
                if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private Intent startedService(Class<?> service) {
        // Intents are consumed from the queue until one matches; intents before it are dropped, so
        // each started service can be found only once.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) return intent;
        }
        throw new AssertionError(service + " not started");
    }

    /** What VPNLocationActivity hands back (AppBaseActivity.backToHome) for the node chosen there. */
    private void chooseOnLocationScreen(HomeActivity home, String country, String node) {
        // Tapping the selected row starts VPNLocationActivity for a result, and the test hands
        // back the chosen nation and node as that result.
        home.findViewById(R.id.relative_layout_selected).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(VPNLocationActivity.class.getName(), picker.getComponent().getClassName());
        Intent data = new Intent().putExtra("ARG_NATION_MODEL", nation(country)).putExtra("ARG_CHILDREN_MODEL", child(country, node));
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, data);
    }

    private NationalVPNModel nation(String country) {
        // Looks the country up in the stored node list, so home() must have fetched it first; an
        // unknown code raises an AssertionError.
        for (NationalVPNModel nation : manager.getAllNationalVPNResponse().getNationalVPNModelList()) {
            if (nation.getCountryCode().equals(country)) return nation;
        }
        throw new AssertionError(country);
    }

    private NationalChildVPNModel child(String country, String name) {
        for (NationalChildVPNModel child : nation(country).getNationalChildVPNModel()) {
            if (child.getNationName().equals(name)) return child;
        }
        throw new AssertionError(name);
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return activity.getString(id);
    }

    private List<String> widgetTexts(int widget) {
        View view = widgets.getViewFor(widget);
        List<String> texts = new ArrayList<>();
        // Nation, busy percentage and ping, in that order.
        for (int id : new int[]{R.id.text_view_widget_nation, R.id.text_view_widget_progress, R.id.text_view_widget_ping}) {
            texts.add(((TextView) view.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private Map<String, String> connections() {
        // The map is copied while holding the server's monitor, so later changes on the server do
        // not reach the returned copy.
        synchronized (server) {
            return new HashMap<>(ReflectionHelpers.<Map<String, String>>getField(server, "connections"));
        }
    }

    private Object user(String name) {
        for (Object user : ReflectionHelpers.<List<?>>getField(server, "users")) {
            if (name.equals(ReflectionHelpers.getField(user, "username"))) return user;
        }
        throw new AssertionError(name);
    }

    /** Makes the account a paid VIP in the server's state and logs in again, so the app keeps the level. */
    private void makeVip(String name, int level) {
        Object user = user(name);
        ReflectionHelpers.setField(user, "vLevel", level);
        // The VIP expiry is set one day ahead in epoch seconds.
        ReflectionHelpers.setField(user, "validate", System.currentTimeMillis() / 1000 + 86400);
        List<String> calls = new ArrayList<>();
        BaseView view = (BaseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{LoginMainView.class},
                (proxy, method, args) -> {
                    // The proxy records each view callback by name; equals and hashCode get
                    // answers of their own, so the proxy can be compared and hashed.
                    if (method.getDeclaringClass() != Object.class) calls.add(method.getName());
                    return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : null;
                });
        // Logging in again makes the app fetch and store the new level; the wait ends when
        // onSuccessLogin is called on the proxy view.
        new BaseManager<>(app, view).login(new LoginRequest.Builder().context(app).username(name).password("secret1").device_name("Pixel").build());
        idleUntil("login", () -> calls.contains("onSuccessLogin"));
        assertEquals(String.valueOf(level), String.valueOf(manager.getUserMemberVip()));
    }

    /** A proxy-mode ("CMCC") country in the server's node data; its node's public_key is the proxy URL. */
    private void addProxyNation() {
        // The node's key cmcc-1 is used for the nations list, the nodes map and the key map alike.
        Map<String, Object> node = new HashMap<>(Map.of("id", "501", "key", "cmcc-1", "name", "Route 1", "ip", "127.0.0.1", "port", "8388",
                "v_level", "0", "ip_level", "0", "busybusy", "20", "public_key", PROXY_URL, "country_code", "CMCC"));
        Map<String, Object> nation = new HashMap<>(Map.of("id", "5", "key", "CMCC", "country_code", "CMCC", "name", "China Mobile",
                "icon", "", "icon_round", "", "default", "0", "recommend", "0", "child", new ArrayList<>(List.of(node))));
        // The nation is appended to the server's nations and its node registered by key, with a
        // new KeyPair for that key.
        ReflectionHelpers.<List<Object>>getField(server, "nations").add(nation);
        ReflectionHelpers.<Map<String, Object>>getField(server, "nodes").put("cmcc-1", node);
        ReflectionHelpers.<Map<String, Object>>getField(server, "nodeKeys").put("cmcc-1", new com.wireguard.crypto.KeyPair());
    }
}
