/*
 * Robolectric UI tests that sign in, open the task centre, share, agent and withdraw screens from
 * HomeActivity, act on their views and then check both the screens and the test server's stored
 * account. The tests inherit signIn, server and app from AppTestBase. Screen changes and network
 * replies arrive asynchronously, so each step is followed by await, which pumps the main looper
 * until a condition holds. The view and text helpers search the current fragment of an activity.
 * account reads or overwrites fields of the server's user records by reflection, and friend
 * registers other users over HTTP so that invite counts and commissions can be set up.
 */
package com.welmetia.android.modules.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welmetia.android.AppTestBase;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.activity.SettingActivity;
import com.welmetia.android.modules.task.activity.AgentDetailActivity;
import com.welmetia.android.modules.task.activity.TaskActivity;
import com.welmetia.android.modules.task.fragment.AgentListFragment;
import com.welmetia.android.modules.task.fragment.PromoteSuccessFragment;
import com.welmetia.android.modules.task.fragment.RecordListFragment;
import com.welmetia.android.modules.task.fragment.RegularFragment;
import com.welmetia.android.modules.task.fragment.SharePromoteFragment;
import com.welmetia.android.modules.task.fragment.TaskFeedbackFragment;
import com.welmetia.android.modules.task.fragment.TaskFragment;
import com.welmetia.android.modules.task.fragment.WithdrawDetailFragment;
import com.welmetia.android.modules.task.fragment.WithdrawFragment;
import com.welmetia.android.modules.task.response.GetCalendarResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** The task, share, agent and withdraw jobs, from the screens that HomeActivity opens. */
public class TaskJobsTest extends AppTestBase {

    /** Runs the main looper with its clock moving (the agent page posts its request 300 ms late) until done holds. */
    private static void await(String what, BooleanSupplier done) {
        // Runs up to 300 rounds. Each round advances the looper clock by 100 ms, so up to 30 s of
        // looper time, and also sleeps 20 ms of wall time so that threads outside the main looper
        // can post their results back.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when none of the 300 checks held; the label names the condition in the
        // failure message.
        fail("timed out waiting for " + what);
    }

    /** A tap, then the looper turn that lets the next tap through. */
    private static void click(View view) {
        view.performClick();
        // idle runs only the tasks already due and does not advance the clock, so delayed posts
        // still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View view(AppBaseActivity activity, int id) {
        // requireView throws when the fragment has no view yet, which is why taskCentre first
        // waits for getView to be non-null.
        return activity.getCurrentFragment().requireView().findViewById(id);
    }

    private static String text(AppBaseActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog exists or the latest one is dismissed, so a text
        // assertion fails on the mismatch instead of throwing a NullPointerException.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.text_view_message)).getText().toString() : "";
    }

    /** The status button of the task row with this title. */
    private static TextView task(AppBaseActivity activity, String title) {
        RecyclerView list = (RecyclerView) view(activity, R.id.recycler_task_list);
        // Searches only the rows the RecyclerView currently has attached, so a row scrolled out of
        // view is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text_view_content)).getText().toString().equals(title)) {
                return row.findViewById(R.id.but_status);
            }
        }
        throw new AssertionError("no task row " + title);
    }

    private static void await(AppBaseActivity activity, String task, String button) {
        // The conditions are checked in order so that task runs only once the list has rows. A
        // list with rows but none titled task ends the wait at once, because task throws its
        // AssertionError from inside the supplier.
        await(task + " " + button, () -> activity.getCurrentFragment() instanceof TaskFragment
                && ((RecyclerView) view(activity, R.id.recycler_task_list)).getChildCount() > 0 && task(activity, task).getText().toString().equals(button));
    }

    private static int rows(AppBaseActivity activity) {
        // Counts the adapter's items, meaning all loaded rows, not only the attached children; the
        // paging checks rely on this.
        return ((RecyclerView) view(activity, R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** A pull down on the list's refresh layout. */
    private static void pull(AppBaseActivity activity) {
        View layout = view(activity, R.id.pull_refresh);
        long t = SystemClock.uptimeMillis();
        // All three events share down time and event time t at x = 100. y moves from 10 to 400 to
        // 1000, a 990 px downward drag that is dispatched straight to the refresh layout.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 1000}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
    }

    /** Home, the settings icon, then the task row of the person page. */
    private AppBaseActivity taskCentre() {
        // setup takes the activity through create, start and resume; Robolectric records the
        // activities it starts but does not launch them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.image_view_setting));
        // Builds SettingActivity from the intent that the settings tap recorded, so it starts with
        // the same extras.
        AppBaseActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await("person page", () -> setting.getCurrentFragment() != null && setting.getCurrentFragment().getView() != null);
        click(view(setting, R.id.relative_layout_vip));
        // The Daily check-in row showing Claim is the sign that the task list has loaded for a
        // fresh account.
        await(setting, "Daily check-in", "Claim");
        return setting;
    }

    /** Home's share icon opens the agent page. */
    private AgentDetailActivity agentPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.image_view_share));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Checks the target class before building the activity from the recorded intent.
        assertEquals(AgentDetailActivity.class.getName(), next.getComponent().getClassName());
        AgentDetailActivity agent = Robolectric.buildActivity(AgentDetailActivity.class, next).setup().get();
        // The invite count turning into digits shows that the delayed agent info request has come
        // back.
        await("agent info", () -> text(agent, R.id.tv_invnum).matches("\\d+"));
        return agent;
    }

    /** Another person registers with this invite code on their own device. */
    private void friend(String name, String inviteCode) throws Exception {
        // setDoOutput makes this a POST to the registration endpoint. The imei header is set to
        // the name, so each friend appears as a separate device.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/user/register").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("imei", name);
        // The body is form-encoded, with %40 standing for @, and carries the invite code that
        // links this friend to the inviter.
        connection.getOutputStream().write(("username=" + name + "&email=" + name + "%40example.com&password=secret1&repassword=secret1&device_name=x&invite_code="
                + inviteCode).getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the request; a JSON body containing "code":200 counts as
        // success.
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    /** A field of the server's record of this account (the test's only way to give it earnings). */
    @SuppressWarnings("unchecked")
    private <T> T account(String name, String field, Object newValue) {
        try {
            // Reads the server's private users list. For each user, the username field is
            // compared, and the named field is then read and, when newValue is not null,
            // overwritten.
            Field users = server.getClass().getDeclaredField("users");
            users.setAccessible(true);
            for (Object user : (List<Object>) users.get(server)) {
                Field username = user.getClass().getDeclaredField("username");
                username.setAccessible(true);
                if (username.get(user).equals(name)) {
                    Field value = user.getClass().getDeclaredField(field);
                    value.setAccessible(true);
                    if (newValue != null) value.set(user, newValue);
                    // For a reference field this returns the server's own object, so a returned
                    // list or map edited by a caller changes server state directly. The caller's
                    // type T is unchecked and a mismatch surfaces as a ClassCastException at the
                    // caller.
                    return (T) value.get(user);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no account " + name);
    }

    @Test
    public void missionsCheckInAndRecords() throws Exception {
        signIn("ann");
        AppBaseActivity a = taskCentre();
        // A fresh account shows Go for the password task, before any check-in.
        assertEquals("Go", task(a, "Change your password").getText().toString());
        await("calendar", () -> text(a, R.id.tv_sign_day).equals("Checked in 0 days"));
        await("free time", () -> text(a, R.id.text_view_expire_date).startsWith("0d"));

        click(view(a, R.id.tv_sign));
        await(a, "Daily check-in", "Completed");
        await("calendar", () -> text(a, R.id.tv_sign_day).equals("Checked in 1 days"));
        assertTrue(dayCell(a, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).isSelected());
        assertTrue(((Set<String>) account("ann", "signedOn", null)).contains(LocalDate.now().toString()));
        // One check-in moves the free time display from 0d to 1d0h.
        assertTrue(text(a, R.id.text_view_expire_date).startsWith("1d0h"));

        click(task(a, "Bind your e-mail"));
        await(a, "Bind your e-mail", "Completed");
        // 2 * 86400_000L is two days in milliseconds (172,800,000). Binding the e-mail has to push
        // the stored free time past that on top of the check-in day.
        assertTrue(new BaseManager<>(app).getFreeRemainTime() > 2 * 86400_000L);

        click(view(a, R.id.text_view_record));
        // Exactly two records are expected, one for each task completed above.
        await("records", () -> a.getCurrentFragment() instanceof RecordListFragment && rows(a) == 2);
        List<String> texts = visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Bind your e-mail") && texts.contains("Daily check-in"));
    }

    private static TextView dayCell(AppBaseActivity a, int day) {
        ViewGroup calendar = (ViewGroup) view(a, R.id.signDate);
        // Child 0 of the calendar is skipped and rows from index 1 on are searched. The first cell
        // whose text equals the day number is returned.
        for (int r = 1; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                if (cell.getText().toString().equals(String.valueOf(day))) return cell;
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void rulesPage() {
        signIn("rui");
        AppBaseActivity a = taskCentre();
        click(view(a, R.id.text_view_regul));
        await("rules", () -> a.getCurrentFragment() instanceof RegularFragment);
        for (int id : new int[]{R.id.text_01, R.id.text_02, R.id.text_03, R.id.text_04}) {
            // Each of the four rule texts must have been filled in.
            assertFalse(text(a, id).isEmpty());
        }
        assertEquals(View.VISIBLE, view(a, R.id.linear_apply).getVisibility());
    }

    @Test
    public void shareSaveAndBecomeAgent() throws Exception {
        signIn("sam");
        AppBaseActivity a = taskCentre();
        String code = new BaseManager<>(app).getUserInviteCode();
        click(task(a, "Share with friends"));
        // A new account has none of the three required invites, so the apply button reads 0/3 and
        // stays disabled.
        await("share page", () -> a.getCurrentFragment() instanceof SharePromoteFragment && text(a, R.id.tv_apply).equals("Apply (0/3)"));
        assertFalse(view(a, R.id.linear_apply).isEnabled());
        assertNotNull(((ImageView) view(a, R.id.image_view_qr_code)).getDrawable());

        click(view(a, R.id.linear_promote));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The promote tap starts a chooser; the share text sits in the EXTRA_TEXT of the intent
        // wrapped in its EXTRA_INTENT.
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains(server.getBaseUrl() + "/invite/" + code) && message.contains(code));
        // Sharing also makes the server record today's date in the account's sharedOn set.
        await("share recorded", () -> ((Set<String>) account("sam", "sharedOn", null)).contains(LocalDate.now().toString()));

        // Storage permissions are granted before the save tap, so the save reaches its success
        // toast.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(view(a, R.id.linear_download));
        await("saved", () -> "Saved to the gallery.".equals(ShadowToast.getTextOfLatestToast()));

        // Three registrations with this code meet the 3/3 target. Closing and reopening the share
        // page reloads the count.
        for (String name : new String[]{"f1", "f2", "f3"}) friend(name, code);
        click(view(a, R.id.image_view_close));
        await(a, "Share with friends", "Go");
        click(task(a, "Share with friends"));
        await("apply enabled", () -> a.getCurrentFragment() instanceof SharePromoteFragment && view(a, R.id.linear_apply).isEnabled());
        assertEquals("Apply (3/3)", text(a, R.id.tv_apply));
        click(view(a, R.id.linear_apply));
        await("agent", () -> shadowOf(a).peekNextStartedActivity() != null);
        // Applying opens the agent URL built from the base URL and the invite code, marks the
        // server account as an agent and sets free-forever locally.
        assertEquals(server.getBaseUrl() + "/agent/" + code, shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(account("sam", "agent", null));
        assertTrue(new BaseManager<>(app).IsfreeForever());
    }

    @Test
    public void inviteListAndTotal() throws Exception {
        signIn("ivy");
        String code = new BaseManager<>(app).getUserInviteCode();
        friend("ben", code);
        friend("cat", code);
        AppBaseActivity a = taskCentre();
        click(task(a, "Invite a friend"));
        // The first tap claims one invite reward: the server's claims count under key "9" reaches
        // 1, and the button still offers Claim for the second friend.
        await("first claim", () -> Integer.valueOf(1).equals(((Map<String, Integer>) account("ivy", "claims", null)).get("9")));
        await(a, "Invite a friend", "Claim");
        click(task(a, "Invite a friend"));
        // After the second claim the button returns to Go, and the third tap opens the invite list
        // with both friends counted.
        await(a, "Invite a friend", "Go");
        click(task(a, "Invite a friend"));
        await("invites", () -> a.getCurrentFragment() instanceof PromoteSuccessFragment && text(a, R.id.tv_sign).equals("Invited: 2"));
        await("invite rows", () -> visibleTexts(a).containsAll(Arrays.asList("ben", "cat")));
    }

    @Test
    public void inviteRowWithoutAddedTimeShowsNoTime() throws Exception {
        signIn("ida");
        String code = new BaseManager<>(app).getUserInviteCode();
        AppBaseActivity a = taskCentre();
        friend("dan", code);
        friend("eve", code);
        ((List<Map<String, Object>>) account("ida", "invites", null)).get(1).remove("time_add");
        // Before this tap, the time_add entry was removed from the second stored invite (eve's)
        // through the live list that account returns.
        click(task(a, "Invite a friend"));
        await("invite rows", () -> a.getCurrentFragment() instanceof PromoteSuccessFragment && visibleTexts(a).containsAll(Arrays.asList("dan", "eve")));
        RecyclerView list = (RecyclerView) view(a, R.id.recycler_invite_list);
        // The first attached row is dan's, whose time is shown. Rebinding that same holder to
        // eve's row must clear the time rather than keep dan's.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(0));
        TextView time = holder.itemView.findViewById(R.id.text_view_time);
        assertFalse(time.getText().toString().isEmpty());
        list.getAdapter().onBindViewHolder(holder, 1); // the holder is reused for eve's row
        assertEquals("eve", ((TextView) holder.itemView.findViewById(R.id.text_view_name)).getText().toString());
        assertEquals("", time.getText().toString());
    }

    @Test
    public void qrCodeSavedBeforeAndroidQIsOneImageFile() throws Exception {
        signIn("quin");
        AppBaseActivity a = taskCentre();
        click(task(a, "Share with friends"));
        await("share page", () -> a.getCurrentFragment() instanceof SharePromoteFragment && text(a, R.id.tv_apply).equals("Apply (0/3)"));
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The real SDK level and the toast count are saved, so the finally block can restore
        // Build.VERSION.SDK_INT and the wait can detect one new toast.
        int sdk = Build.VERSION.SDK_INT, toasts = ShadowToast.shownToastCount();
        // Setting the level to P makes the save take its pre-Android-Q branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            click(view(a, R.id.linear_download));
            // Robolectric's media store refuses the DATA column of a pre-Q insert, so only the written file is checked
            await("save done", () -> ShadowToast.shownToastCount() > toasts);
        } finally {
            // Restoring the level in finally keeps the forced value from leaking into later tests,
            // even when the wait fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Exactly one non-empty file named image_qr_ followed by digits and .jpg must appear in
        // the liebao folder of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "liebao").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].isFile() && saved[0].getName().matches("image_qr_\\d+\\.jpg") && saved[0].length() > 0);
    }

    @Test
    public void agentPageAndPurchases() throws Exception {
        signIn("ada");
        String code = new BaseManager<>(app).getUserInviteCode();
        friend("bob", code);
        List<Map<String, Object>> orders = account("bob", "orders", null);
        // Adds 21 orders to bob's live server list, with costs 1.00 through 21.00, each as a
        // mutable HashMap copy of an immutable Map.of. Twenty-one is one more than the first page
        // of 20 rows.
        for (int i = 0; i < 21; i++) orders.add(new HashMap<>(Map.of("real_cost", (i + 1) + ".00", "update_time", "1600000000", "status", "1")));
        account("ada", "commission", 12.5);
        AgentDetailActivity a = agentPage();
        assertEquals("1", text(a, R.id.tv_invnum));
        // A commission of 12.5 is shown with two decimals as USD 12.50, both as the balance and as
        // the money total.
        assertEquals("USD 12.50", text(a, R.id.tv_balancemoney));
        assertEquals("USD 12.50", text(a, R.id.tv_money));
        assertEquals(server.getBaseUrl() + "/invite/" + code, text(a, R.id.text_view_link));
        assertEquals(server.getBaseUrl() + "/agent/" + code, new BaseManager<>(app).getAgentUrl());
        click(view(a, R.id.linear_layout_copy));
        // The copy button puts exactly the shown invite link on the clipboard; the invite button
        // shares the same text through a chooser.
        assertEquals(text(a, R.id.text_view_link), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        click(view(a, R.id.linear_invite));
        assertEquals(text(a, R.id.text_view_link), ((Intent) shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(view(a, R.id.tv_agentinfo));
        await("purchases", () -> a.getCurrentFragment() instanceof AgentListFragment && rows(a) == 20);
        // The total shows all 21 orders while only the first page of 20 is loaded.
        assertEquals("21", text(a, R.id.text_view_total_agent));
        assertTrue(visibleTexts(a).contains("bob"));
        RecyclerView list = (RecyclerView) view(a, R.id.recycler_view);
        list.scrollToPosition(19);
        // Scrolling to the last loaded row makes the list load the second page, which brings the
        // count to 21.
        await("second page", () -> rows(a) == 21);
        list.scrollToPosition(0);
        await("top", () -> !list.canScrollVertically(-1));
        pull(a);
        // Pulling to refresh from the top reloads only the first page, so the count drops back to
        // 20.
        await("refreshed", () -> rows(a) == 20);
    }

    @Test
    public void withdrawListRuleAndRequest() throws Exception {
        signIn("wes");
        AgentDetailActivity a = agentPage();
        click(view(a, R.id.tv_withdraw));
        await("withdraw list", () -> a.getCurrentFragment() instanceof WithdrawDetailFragment && text(a, R.id.text_view_mybalance).equals("USD 0.00"));
        click(view(a, R.id.linear_layout_info));
        // With a zero balance, the info icon shows the rule dialog and the withdraw button shows
        // the minimum dialog.
        assertEquals("You can withdraw once your balance reaches 50.", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        click(view(a, R.id.textview_withdraw));
        assertEquals("The minimum withdrawal amount is 50.", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        // The balance is raised to 80 on the server; the list shows it only after a pull refresh.
        account("wes", "commission", 80.0);
        pull(a);
        await("balance", () -> text(a, R.id.text_view_mybalance).equals("USD 80.00"));
        click(view(a, R.id.textview_withdraw));
        await("form", () -> a.getCurrentFragment() instanceof WithdrawFragment);
        ((EditText) view(a, R.id.edit_text_amount)).setText("70.25");
        ((EditText) view(a, R.id.edit_text_account_name)).setText("Wes Lee");
        ((EditText) view(a, R.id.edit_text_account_no)).setText("12345678");
        ((EditText) view(a, R.id.edit_text_bank_name)).setText("First Bank");
        // The form was filled with an amount of 70.25 and account, name and bank details just
        // above.
        click(view(a, R.id.button_withdraw));
        await("sent", () -> a.getCurrentFragment() instanceof WithdrawDetailFragment);
        List<Map<String, Object>> withdraws = account("wes", "withdraws", null);
        assertEquals("12345678 70.25 Pending", withdraws.get(0).get("account") + " " + withdraws.get(0).get("commission_rmb") + " " + withdraws.get(0).get("status"));
        // The request is deducted at once: 80.00 − 70.25 = 9.75 remains on the server.
        assertEquals(9.75, (double) account("wes", "commission", null), 0.001);
        assertEquals("Your withdrawal request has been sent", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        pull(a);
        // After a refresh the history has one row, and the balance shows the deducted 9.75.
        await("history", () -> rows(a) == 1 && text(a, R.id.text_view_mybalance).equals("USD 9.75"));
        assertTrue(visibleTexts(a).containsAll(Arrays.asList("12345678", "Pending", "USD 70.25")));
    }

    @Test
    public void taskFeedback() {
        signIn("fay");
        AppBaseActivity a = taskCentre();
        click(task(a, "Give feedback"));
        await("feedback", () -> a.getCurrentFragment() instanceof TaskFeedbackFragment);
        for (int id : new int[]{R.id.rating_bar_overall, R.id.rating_bar_speed, R.id.rating_bar_service, R.id.rating_bar_design}) {
            // Taps child 3, the fourth child, of each of the four rating bars before the text is
            // entered.
            click(((ViewGroup) view(a, id)).getChildAt(3));
        }
        ((EditText) view(a, R.id.edit_text_feedback)).setText("Fast and steady, thank you all.");
        click(view(a, R.id.button_feedback));
        // Sending feedback turns the task button to Claim and sets the feedback flag on the server
        // and locally.
        await(a, "Give feedback", "Claim");
        assertTrue(account("fay", "feedback", null));
        assertTrue(new BaseManager<>(app).isFeedback());
    }

    @Test
    public void statusButtonsAndCalendarDays() {
        signIn("ron");
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        await(a, "Daily check-in", "Claim");
        TaskFragment fragment = (TaskFragment) a.getCurrentFragment();
        Gson gson = new Gson();
        // Feeds a status response straight into the fragment; Gson accepts the unquoted keys and
        // single quotes. Per the assertion below, status 1 shows Completed, 0 shows Go and 2 shows
        // Claim.
        fragment.onSuccessStatus(gson.fromJson("{list:[{task_id:'1',title:'A',status:'1'},{task_id:'2',title:'B',status:'0'},{task_id:'8',title:'C',status:'2'}]}",
                com.welmetia.android.modules.task.response.GetStatusResponse.class));
        await("rows", () -> ((RecyclerView) view(a, R.id.recycler_task_list)).getChildCount() == 3);
        assertEquals("Completed Go Claim", task(a, "A").getText() + " " + task(a, "B").getText() + " " + task(a, "C").getText());
        click(view(a, R.id.tv_sign));
        // Tapping check-in after this response shows the already-checked-in dialog instead of
        // checking in.
        assertEquals("Checked in for today.", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        await("calendar", () -> text(a, R.id.tv_sign_day).equals("Checked in 0 days"));
        // The day count comes from totalday ('5'), not from the number of dates (two). The cells
        // for days 3 and 28 are marked and day 4 is not.
        fragment.onSuccessCalendar(gson.fromJson("{date_list:['2026-12-03','2026-12-28'],totalday:'5'}", GetCalendarResponse.class));
        assertEquals("Checked in 5 days", text(a, R.id.tv_sign_day));
        assertTrue(dayCell(a, 3).isSelected() && dayCell(a, 28).isSelected());
        assertFalse(dayCell(a, 4).isSelected());
        fragment.onSuccessCalendar(gson.fromJson("{date_list:[],totalday:'0'}", GetCalendarResponse.class));
        // An empty date list leaves the earlier marks in place.
        assertTrue(dayCell(a, 3).isSelected());

        click(task(a, "B"));
        await("bind e-mail", () -> !(a.getCurrentFragment() instanceof TaskFragment));
        // The row with status Go, task id 2, opens the e-mail binding screen in place of the task
        // list.
        assertEquals("BindEmailFragment", a.getCurrentFragment().getClass().getSimpleName());
    }

    @Test
    public void minimumWithdraw() {
        signIn("max");
        // The agent activity is built without an intent, straight onto the withdraw list.
        AgentDetailActivity a = Robolectric.buildActivity(AgentDetailActivity.class).setup().get();
        click(view(a, R.id.tv_withdraw));
        await("withdraw list", () -> a.getCurrentFragment() instanceof WithdrawDetailFragment && text(a, R.id.text_view_mybalance).equals("USD 0.00"));
        account("max", "commission", 49.99);
        pull(a);
        await("49.99", () -> text(a, R.id.text_view_mybalance).equals("USD 49.99"));
        // 49.99 is below the limit and gets the minimum dialog; exactly 50.00 opens the form, so
        // 50 itself is allowed.
        click(view(a, R.id.textview_withdraw));
        assertEquals("The minimum withdrawal amount is 50.", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        account("max", "commission", 50.0);
        pull(a);
        await("50", () -> text(a, R.id.text_view_mybalance).equals("USD 50.00"));
        click(view(a, R.id.textview_withdraw));
        await("form", () -> a.getCurrentFragment() instanceof WithdrawFragment);

        ((EditText) view(a, R.id.edit_text_amount)).setText("49.5");
        // An amount of 49.5 typed into the form is refused by the same minimum check.
        click(view(a, R.id.button_withdraw));
        assertEquals("The minimum withdrawal amount is 50.", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) view(a, R.id.edit_text_amount)).setText("50");
        click(view(a, R.id.button_withdraw));
        // An amount of 50 passes the minimum check. With the other fields left empty, the form
        // shows its error view and the server records no withdrawal.
        assertEquals(View.VISIBLE, view(a, R.id.text_view_error_withdraw).getVisibility());
        assertTrue(((List<?>) account("max", "withdraws", null)).isEmpty());
    }
}
