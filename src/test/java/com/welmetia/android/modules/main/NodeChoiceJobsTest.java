/*
 * Drives the VPN location screen end to end under Robolectric against the test server inherited
 * from AppTestBase. A test signs in, openLocations starts Home and follows its location-row tap
 * into VPNLocationActivity, the test taps rows by their visible text, and returnToHome feeds the
 * screen's result back into Home and checks the chosen node. The fields manager, home and request
 * are shared, so signIn must run before openLocations, and openLocations before returnToHome.
 * Server state is read and changed through reflection on the server's own fields before the
 * screens load it. The last tests drive the two list adapters directly, without the screens.
 */
package com.welmetia.android.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welmetia.android.AppTestBase;
import com.welmetia.android.R;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.activity.VPNLocationActivity;
import com.welmetia.android.modules.main.adapter.AllVpnAdapter;
import com.welmetia.android.modules.main.adapter.NationalChildVpnAdapter;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.pay.activity.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Node choice on the location screen, from Home's location row back to Home. */
public class NodeChoiceJobsTest extends AppTestBase {

    /**
     * Account state returned by signIn; the tests read the node lists, the fastest-node list and
     * the connect model from it.
     */
    private BaseManager<?> manager;
    /**
     * Built by openLocations; it later receives the location screen's result.
     */
    private HomeActivity home;
    /**
     * Intent Home started for the location screen; the screen is built from it, and it is handed
     * back to Home as the original request when the result is delivered.
     */
    private Intent request;

    /** Opens Home for a signed-in account until its node list and fastest node are in, and taps the location row. */
    private VPNLocationActivity openLocations() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both the nation list and the smart list must be present before the tap, since the
        // location screen shows what the manager holds.
        idleUntil("the node list", () -> manager.getAllNationalVPNResponse() != null && manager.getSmartList() != null);
        home.findViewById(R.id.relative_layout_selected).performClick();
        // Robolectric records the intent instead of launching anything, so the screen is built by
        // hand from this same intent.
        request = shadowOf(home).getNextStartedActivity();
        assertEquals(VPNLocationActivity.class.getName(), request.getComponent().getClassName());
        VPNLocationActivity locations = Robolectric.buildActivity(VPNLocationActivity.class, request).setup().get();
        idleUntil("the lists", () -> true);
        return locations;
    }

    /** Taps the row or button that shows the text (its nearest clickable ancestor). */
    private static void tap(View root, String text) {
        // find returns the TextView itself, which is often not the clickable view, so the loop
        // below climbs parents until one has a click listener.
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idleUntil("the tap", () -> true);
    }

    /**
     * Searches the activity's window only; a dialog has its own window, so dialog buttons are
     * tapped through the dialog's decor view instead.
     */
    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, pre-order search for the first visible TextView whose text equals the given
     * text exactly; a view that isn't VISIBLE hides its whole subtree, and null means no match.
     * For example, searching "Free" does not match a row reading "Free-Free 1".
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The instanceof check sits in the loop condition, so a leaf view ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Reads the message and both button labels of the app's dialog in this fixed order, so a test
     * can compare the whole dialog with one three-item list; an unused button appears as its text,
     * such as "" in the expiry dialog.
     */
    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.text_view_message, R.id.text_view_button_one, R.id.text_view_button_two}) {
            texts.add(((TextView) dialog.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Hands the location screen's result to Home as the system would, and returns the node Home got. */
    private NationalChildVPNModel returnToHome(VPNLocationActivity locations, String nation) {
        // A pick must finish the screen with RESULT_OK; without that there is no result for Home.
        assertTrue(locations.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(locations).getResultCode());
        Intent result = shadowOf(locations).getResultIntent();
        // The result carries the chosen nation and node as parcelables under these two keys.
        assertEquals(nation, ((NationalVPNModel) result.getParcelableExtra("ARG_NATION_MODEL")).getNationName());
        NationalChildVPNModel node = result.getParcelableExtra("ARG_CHILDREN_MODEL");
        // Delivering the result against the original request lets Home match it to the launch it
        // made.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, result);
        // After the result, Home shows the connecting text and the manager's connect model holds
        // the picked node's key.
        assertTrue(visibleTexts(home).contains(home.getString(R.string.__t_home_connecting)));
        assertEquals(node.getNationKey(), manager.getVpnConnectModel().getNationKey());
        return node;
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private Object serverField(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Test-only: makes the account a paid VIP in the server's state, then logs in again so the app stores it. */
    private void makeVip(String name) throws Exception {
        // Changes every user entry whose username matches.
        for (Object user : (List<?>) serverField(server, "users")) {
            if (name.equals(serverField(user, "username"))) {
                Field validate = user.getClass().getDeclaredField("validate"), level = user.getClass().getDeclaredField("vLevel");
                validate.setAccessible(true);
                level.setAccessible(true);
                // Expiry in epoch seconds, 30 days ahead: 86400 * 30 = 2,592,000 seconds added to
                // the current time.
                validate.setLong(user, System.currentTimeMillis() / 1000 + 86400 * 30);
                level.setInt(user, 3);
            }
        }
        manager = signIn(name);
        // Confirms the fresh sign-in stored the new expiry.
        assertTrue(manager.getValidateWithChecking());
    }

    @Test
    public void browseANationSeeItsNodesWithLoadAndPickOne() throws Exception {
        manager = signIn("alice");
        VPNLocationActivity locations = openLocations();
        // The All tab lists nations, not nodes, so no load text ending in "%" is shown yet.
        tap(locations, "All");
        List<String> all = visibleTexts(locations);
        assertTrue(all.containsAll(Arrays.asList("Free", "United States", "Japan", "Singapore")));
        assertTrue(all.stream().noneMatch(t -> t.endsWith("%")));
        tap(locations, "Free");
        // Waits until the second node is listed and no row still shows the timeout text, so every
        // ping has answered.
        idleUntil("pings", () -> visibleTexts(locations).contains("Free 2") && !visibleTexts(locations).contains(locations.getString(R.string.__t_vpn_location_vpn_time_out)));
        List<String> nodes = visibleTexts(locations);
        // Ping times vary between runs, so texts ending in " ms" are dropped; what remains is the
        // header, its button and each node's name and load in order.
        assertEquals(Arrays.asList("Free", "Done", "Free 1", "30%", "Free 2", "92%"), nodes.stream().filter(t -> !t.endsWith(" ms")).collect(java.util.stream.Collectors.toList()));
        // A free node at 92% load warns first; cancel stays on the list.
        tap(locations, "Free 2");
        Dialog busy = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList(locations.getString(R.string._t_free_node), "Connect anyway", "Cancel"), texts(busy));
        tap(busy.getWindow().getDecorView(), "Cancel");
        assertFalse(locations.isFinishing());
        tap(locations, "Free 1");
        // Free 1 is at 30%, so it returns straight to Home with no warning.
        assertEquals("ff-1", returnToHome(locations, "Free").getNationKey());
        // Home labels the pick as nation name, a hyphen and node name.
        assertTrue(visibleTexts(home).contains("Free-Free 1"));
        Map<?, ?> connections = (Map<?, ?>) serverField(server, "connections");
        // The server records the connect request's node key in its connections map, which is
        // polled until ff-1 appears.
        idleUntil("the connect request", () -> connections.containsValue("ff-1"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNationWithNoNodesShowsTheEmptyPage() throws Exception {
        manager = signIn("fay");
        // Map.of returns an immutable map, so it is copied into a HashMap before the child list is
        // put in.
        Map<String, Object> empty = new java.util.HashMap<>(Map.of("id", "9", "key", "ee", "country_code", "ee", "name", "Empty", "icon", "", "icon_round", ""));
        empty.put("child", new ArrayList<>());
        ((List<Map<String, Object>>) serverField(server, "nations")).add(empty);
        // The nation was added to the server's list before the screen loads, so it appears under
        // All with no nodes.
        VPNLocationActivity locations = openLocations();
        tap(locations, "All");
        tap(locations, "Empty");
        idleUntil("the empty page", () -> visibleTexts(locations).contains(locations.getString(R.string.__t_global_text_no_result_shows)));
    }

    @Test
    public void searchShowsMatchingNationsAndNothingForNoMatch() {
        manager = signIn("bob");
        VPNLocationActivity locations = openLocations();
        tap(locations, "Search");
        EditText search = locations.findViewById(R.id.et_search);
        // Looking the list up from the search field's grandparent scopes the id lookup to the
        // search panel's own list.
        RecyclerView results = ((View) search.getParent().getParent()).findViewById(R.id.recycler_view_all_list);
        search.setText("zzz");
        // "zzz" matches no nation; "jap" then matches only Japan despite the case difference.
        idleUntil("no match", () -> results.getAdapter().getItemCount() == 0);
        search.setText("jap");
        idleUntil("Japan", () -> results.getAdapter().getItemCount() == 1);
        tap(results, "Japan");
        idleUntil("Japan's nodes", () -> visibleTexts(locations).contains("Tokyo"));
        // Tapping a search result opens that nation's node list, as tapping it under All does.
        assertTrue(visibleTexts(locations).containsAll(Arrays.asList("Japan", "Tokyo", "20%")));
    }

    @Test
    public void smartNodeIsOneOfTheRecommendedAndItsPickReturnsToHome() throws Exception {
        manager = signIn("carol");
        makeVip("carol");
        VPNLocationActivity locations = openLocations();
        NationalChildVPNModel fastest = manager.getSmartList().get(0);
        // Which of these four keys wins depends on ping timing, so the test follows whichever it
        // got.
        assertTrue(Arrays.asList("ff-1", "ff-2", "us-1", "us-2").contains(fastest.getNationKey()));
        RecyclerView smart = locations.findViewById(R.id.recycler_view_smart_vpn_list);
        assertEquals(1, smart.getAdapter().getItemCount());
        tap(smart, fastest.getNationName());
        // ff-2 is the 92% free node, so picking it brings up the load warning, which must be
        // confirmed.
        if (fastest.getNationKey().equals("ff-2")) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Connect anyway");
        }
        // Keys starting with ff belong to Free; the rest belong to United States.
        assertEquals(fastest.getNationKey(), returnToHome(locations, fastest.getNationKey().startsWith("ff") ? "Free" : "United States").getNationKey());
    }

    @Test
    public void recentNodesAreListedAndPickedAgain() throws Exception {
        manager = signIn("dave");
        // The account used Free 1 before (another device): the server's node list carries it as history.
        HttpURLConnection post = (HttpURLConnection) new URL(server.getBaseUrl() + "/vpn/connect").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("token=" + manager.getLoginToken() + "&node=ff-1&imei=old-phone").getBytes(StandardCharsets.UTF_8));
        }
        // The server's JSON reply must report code 200 before the screen is opened.
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
        VPNLocationActivity locations = openLocations();
        RecyclerView history = locations.findViewById(R.id.recycler_view_history_vpn_list);
        // The history list shows the earlier node, labelled as Home labels it, under the Recent
        // heading.
        assertTrue(find(history, "Free-Free 1") != null && visibleTexts(locations).contains("Recent"));
        tap(history, "Free-Free 1");
        assertEquals("ff-1", returnToHome(locations, "Free").getNationKey());
    }

    @Test
    public void freeAccountIsSentToPayForAVipNationAndToldWhenItsFreeTimeIsOver() {
        manager = signIn("erin");
        VPNLocationActivity locations = openLocations();
        // A recommended nation races its nodes' pings, then the gate sends a free account to pay.
        tap(locations.findViewById(R.id.recycler_view_recommend_list), "United States");
        // The pay screen starts only after the pings, so the test waits for a started activity to
        // appear.
        idleUntil("the pay screen", () -> shadowOf(locations).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(locations).getNextStartedActivity().getComponent().getClassName());
        assertFalse(locations.isFinishing());
        // Being sent to pay neither finishes the screen nor sets a result.
        assertNull(shadowOf(locations).getResultIntent());
        // Once the free time has run out, the free nation is refused with the expiry dialog.
        manager.setFreeValidate(String.valueOf(System.currentTimeMillis() / 1000 - 60));
        tap(locations.findViewById(R.id.recycler_view_recommend_list), "Free");
        // The expiry dialog has a single button, so the second label is empty.
        idleUntil("the expiry dialog", () -> texts(ShadowDialog.getLatestDialog()).equals(Arrays.asList(locations.getString(R.string._t_free_node_expire), "OK", "")));
        assertFalse(locations.isFinishing());
    }

    /** The server's node data: a node whose address is left empty fails its ping at once. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> node(String key) throws Exception {
        // Returns the server's live node map, so a change made through it is seen by later
        // requests.
        return ((Map<String, Map<String, Object>>) serverField(server, "nodes")).get(key);
    }

    @Test
    public void aRecommendedNationWaitsForEveryPingAndTakesTheNodeThatAnswered() throws Exception {
        manager = signIn("gus");
        // With ff-2's address empty, its ping fails and only ff-1 can answer for the Free nation.
        node("ff-2").put("ip", "");
        VPNLocationActivity locations = openLocations();
        tap(locations.findViewById(R.id.recycler_view_recommend_list), "Free");
        // The pick finishes the screen without a further tap.
        idleUntil("the pick", locations::isFinishing);
        assertEquals("ff-1", returnToHome(locations, "Free").getNationKey());
    }

    @Test
    public void aSecondNationsPingRoundPicksAmongItsOwnNodes() throws Exception {
        manager = signIn("hal");
        node("ff-2").put("ip", "");
        VPNLocationActivity locations = openLocations();
        // The first ping round, for United States, ends on the pay screen; the Free round that
        // follows must choose among Free's nodes only.
        tap(locations.findViewById(R.id.recycler_view_recommend_list), "United States");
        idleUntil("the pay screen", () -> shadowOf(locations).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(locations).getNextStartedActivity().getComponent().getClassName());
        tap(locations.findViewById(R.id.recycler_view_recommend_list), "Free");
        idleUntil("the pick", locations::isFinishing);
        assertEquals("ff-1", returnToHome(locations, "Free").getNationKey());
    }

    @Test
    public void theFastestNodeIsFoundWhenTheLastRecommendedNodeFailsItsPing() throws Exception {
        manager = signIn("ivy");
        // us-2 fails its ping, so the fastest node must come from the other three.
        node("us-2").put("ip", "");
        openLocations();
        assertTrue(Arrays.asList("ff-1", "ff-2", "us-1").contains(manager.getSmartList().get(0).getNationKey()));
    }

    @Test
    public void theFastestNodeIsPickedWhileNoCountryListIsKept() throws Exception {
        manager = signIn("kim");
        makeVip("kim");
        openLocations();
        NationalChildVPNModel fastest = manager.getSmartList().get(0);
        // With the node list cleared, only the smart list remains to produce the pick.
        manager.setAllNationalVPNResponse(null); // as after a failed node-list request
        // A second location screen is built from Home's saved request without going back through
        // Home.
        VPNLocationActivity locations = Robolectric.buildActivity(VPNLocationActivity.class, request).setup().get();
        tap(locations.findViewById(R.id.recycler_view_smart_vpn_list), fastest.getNationName());
        assertTrue(locations.isFinishing());
        NationalChildVPNModel picked = shadowOf(locations).getResultIntent().getParcelableExtra("ARG_CHILDREN_MODEL");
        assertEquals(fastest.getNationKey(), picked.getNationKey());
    }

    @Test
    public void searchFilterLeavesTheShownListAloneUntilItsResultIsPublished() {
        AllVpnAdapter adapter = new AllVpnAdapter(app, new BaseManager<>(app), null);
        List<NationalVPNModel> nations = new ArrayList<>();
        for (String name : new String[]{"Japan", "Singapore", "United States"}) {
            // Gson builds each nation from JSON holding only its name.
            nations.add(new Gson().fromJson("{\"name\":\"" + name + "\"}", NationalVPNModel.class));
        }
        adapter.setList(nations);
        // On a device the filter step runs on a worker thread (Robolectric runs the whole filter on the caller's).
        Filter filter = adapter.getFilter();
        // performFiltering and publishResults are protected in android.widget.Filter, so
        // reflection calls them one at a time; the shown count must stay at 3 between the two
        // calls.
        Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ReflectionHelpers.ClassParameter.from(CharSequence.class, "zz"));
        assertEquals(3, adapter.getItemCount());
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", ReflectionHelpers.ClassParameter.from(CharSequence.class, "zz"),
                ReflectionHelpers.ClassParameter.from(results.getClass(), results));
        // Publishing replaces the shown list: "zz" matches none of the three.
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void aLatePingStaysWithItsNodeWhenTheRowNowShowsAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NationalChildVpnAdapter adapter = new NationalChildVpnAdapter(activity, new BaseManager<>(activity), null);
        // Both nodes share name, level and address; only shown has a preset ping of 500.
        NationalChildVPNModel pinged = new NationalChildVPNModel(), shown = new NationalChildVPNModel();
        for (NationalChildVPNModel node : Arrays.asList(pinged, shown)) {
            node.setNationName("node");
            node.setVlevel("0");
            node.setNationIpAddress("127.0.0.1");
        }
        shown.setVpnPing(500);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.bindView(holder, pinged, 0);
        adapter.bindView(holder, shown, 0); // the row is reused before the ping answers
        // Waits for the ping of the node that was bound first.
        idleUntil("the first node's ping", () -> pinged.getVpnPing() > 0);
        // The late ping must not overwrite the row, which now shows the other node's 500 ms.
        assertEquals("500 ms", ((TextView) holder.itemView.findViewById(R.id.text_view_vpn_ping)).getText().toString());
    }

    @Test
    public void searchFilterIgnoresCaseMatchesInsideNamesAndEmptyRestoresAll() {
        AllVpnAdapter adapter = new AllVpnAdapter(app, new BaseManager<>(app), null);
        List<NationalVPNModel> nations = new ArrayList<>();
        for (String name : new String[]{"Japan", "Singapore", "United States"}) {
            nations.add(new Gson().fromJson("{\"name\":\"" + name + "\"}", NationalVPNModel.class));
        }
        adapter.setList(nations);
        // Each case is a query followed by the names expected in list order, so the expected count
        // is c.length - 1. "AP" matches Japan and Singapore regardless of case or position, "zz"
        // matches nothing, and "" restores all three.
        String[][] cases = {{"AP", "Japan", "Singapore"}, {"states", "United States"}, {"zz"}, {"", "Japan", "Singapore", "United States"}};
        for (String[] c : cases) {
            adapter.getFilter().filter(c[0]);
            // Each case waits until the count matches before its names are checked.
            idleUntil("filter " + c[0], () -> adapter.getItemCount() == c.length - 1);
            for (int i = 1; i < c.length; i++) assertEquals(c[i], adapter.getItem(i - 1).getNationName());
        }
    }

    @Test
    public void nodeRowsShowLoadAndPingColouredByLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseManager<?> base = new BaseManager<>(activity);
        // The account's member level "2" is what each row's level is compared with.
        base.setUserMemberVip("2");
        NationalChildVpnAdapter adapter = new NationalChildVpnAdapter(activity, base, null);
        // name, load, level, ping -> load text, ping text, ping colour, name colour
        Object[][] rows = {
                {"37.6", "0", 120, "37%", "120 ms", R.color.color_green_A400, R.color.color_app_gray_dark},
                {null, "2", 500, "0%", "500 ms", R.color.color_orange_A400, R.color.color_app_green},
                {"99", "1", 900, "99%", "900 ms", R.color.color_red_A400, R.color.color_app_gray_dark},
                {"10", "3", 50, "10%", "50 ms", R.color.color_gray, R.color.color_gray},
                {"5", "0", 0, "5%", "Timeout", R.color.color_white, R.color.color_app_gray_dark}};
        for (Object[] row : rows) {
            NationalChildVPNModel node = new NationalChildVPNModel();
            node.setNationName("node");
            // row[0] sets the load: "37.6" shows as 37%, dropping the fraction, and null shows as
            // 0%.
            node.setBusybusy((String) row[0]);
            node.setVlevel((String) row[1]);
            node.setVpnPing((Integer) row[2]);
            // A positive ping comes with a local address; the row with ping 0, shown as "Timeout",
            // gets no address.
            node.setNationIpAddress((Integer) row[2] > 0 ? "127.0.0.1" : null);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.bindView(holder, node, 0);
            TextView load = holder.itemView.findViewById(R.id.text_view_num), ping = holder.itemView.findViewById(R.id.text_view_vpn_ping),
                    name = holder.itemView.findViewById(R.id.text_view_vpn_name);
            assertEquals(row[3], load.getText().toString());
            assertEquals(row[4], ping.getText().toString());
            // In the table, ping colours are green at 120 ms, orange at 500 and red at 900; the
            // node at the account's own level 2 gets a green name, level 3 turns both texts grey,
            // and levels 0 and 1 keep the dark grey name.
            assertEquals(ContextCompat.getColor(activity, (Integer) row[5]), ping.getCurrentTextColor());
            assertEquals(ContextCompat.getColor(activity, (Integer) row[6]), name.getCurrentTextColor());
        }
    }
}
