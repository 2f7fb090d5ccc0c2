/*
 * Robolectric tests that drive the pay, purchase-history, redeem and member screens against the
 * test server held by the base class, then check what the user sees, which activities start and
 * whether the stored account counts as paid. Each test signs in, builds one activity into the
 * activity field, and only then uses the helpers, which all read views from that activity's
 * current fragment. Steps that run on the main looper are settled by idle(), while steps that wait
 * on network replies use idleUntil with a condition. Dialogs are matched by their exact message
 * through the latest shown dialog and closed before the next one is awaited, so one test's dialogs
 * are read strictly in order.
 */
package com.welmetia.android.modules.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welmetia.android.AppTestBase;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.pay.activity.AlipayActivity;
import com.welmetia.android.modules.pay.activity.PayActivity;
import com.welmetia.android.modules.pay.fragment.CardPayFragment;
import com.welmetia.android.modules.pay.fragment.PackageBuyFragment;
import com.welmetia.android.modules.pay.fragment.PayFragment;
import com.welmetia.android.modules.pay.fragment.UsdtFragment;
import com.welmetia.android.modules.pay.fragment.WechatQrcodeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PayJobsTest extends AppTestBase {

    /**
     * Screen under test; every helper that reads current() or looks up views dereferences it, so
     * each test assigns it before the first click.
     */
    private AppBaseActivity activity;

    /**
     * Views are always looked up in this fragment's view, so after a navigation the next lookup
     * goes to the new page.
     */
    private Fragment current() {
        return activity.getCurrentFragment();
    }

    /**
     * performClick returns true only when a click listener ran, so the assertion catches a view
     * with no handler, and the message names its resource entry. The idle afterwards lets fragment
     * transactions and posted UI updates land before the caller asserts.
     */
    private void click(int id) {
        View view = current().getView().findViewById(id);
        assertTrue("clickable " + activity.getResources().getResourceEntryName(id), view.performClick());
        idle();
    }

    /**
     * Runs the tasks already queued on the main looper; it does not wait for work on other
     * threads, which is why network-driven steps use idleUntil instead.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the latest one-button dialog, or null when none is showing. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so the isShowing check is what makes an old,
        // closed dialog read as null.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(R.id.text_view_message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Presses the first button of the latest dialog; with no dialog ever shown this throws, so
     * call it only after one has appeared.
     */
    private static void dismissDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_button_one).performClick();
        idle();
    }

    /**
     * The match is exact on the text, and the dialog is dismissed right after, so a later
     * awaitDialog cannot be satisfied by this same dialog.
     */
    private void awaitDialog(String message) {
        idleUntil("dialog " + message, () -> message.equals(dialogMessage()));
        dismissDialog();
    }

    /** Signs in, opens the package list the pay screen starts on and picks the package at index. */
    private void openPay(int index) {
        // The account is signed in before the activity is built, so the screen's first load runs
        // as that user.
        signIn("payer");
        activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.linear_layout_package_list);
        // The wait needs exactly two package rows, so index must be 0 or 1 here.
        idleUntil("packages", () -> list.getChildCount() == 2);
        list.getChildAt(index).performClick();
        idle();
        // Waits for the pay page and for its method area to become visible, which is what signals
        // that the payment methods have loaded.
        idleUntil("payment methods", () -> current() instanceof PayFragment
                && current().getView().findViewById(R.id.linear_layout_layout).getVisibility() == View.VISIBLE);
    }

    /** A progress indicator is showing while a request is out. */
    static boolean busy(View view) {
        // isShown also requires every ancestor to be visible, so a VISIBLE bar inside a hidden
        // parent does not count as busy.
        if (view instanceof android.widget.ProgressBar && view.isShown()) return true;
        if (view instanceof android.view.ViewGroup) {
            // Depth-first search over the whole tree that returns at the first visible progress
            // bar.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) if (busy(((android.view.ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * Checks only the view's own visibility, not its parents'; an id missing from the current
     * fragment throws instead of returning false.
     */
    private boolean shown(int id) {
        return current().getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void packagesWithPricesLeadToTheServersPaymentMethods() {
        openPay(1);
        List<String> texts = visibleTexts(activity);
        // containsAll ignores order and position, so this checks that the duration, price and
        // currency are on screen anywhere.
        assertTrue(texts.toString(), texts.containsAll(List.of("1 year", "59.99", "USD")));
        int[] offered = {R.id.linear_layout_visa, R.id.linear_layout_ali_pay, R.id.linear_layout_ali_pay_ccpay, R.id.linear_layout_wechat_pay,
                R.id.linear_layout_paypal, R.id.linear_layout_usdt, R.id.linear_layout_bitpay, R.id.linear_layout_coinbase,
                R.id.linear_layout_unionpay, R.id.linear_layout_google};
        // All ten method rows must be visible; the assertion message names the first one that is
        // not.
        for (int id : offered) assertTrue(activity.getResources().getResourceEntryName(id), shown(id));
        assertFalse("custom is off", shown(R.id.linear_layout_custom));
        click(R.id.button_paynow);
        // Paying with no method selected stays on the page and shows the error instead of leaving.
        assertTrue("no method picked", shown(R.id.text_view_error_payment_type));

        // Google Pay: /subs/subscribe opens the order, and the launcher's sheet ends unpaid
        click(R.id.linear_layout_google);
        click(R.id.button_paynow);
        // An unpaid end of the Google Pay sheet surfaces as this cancellation dialog.
        awaitDialog("The Alipay payment was cancelled.");
        // After the unpaid end the stored account is still not counted as valid.
        assertFalse(new BaseManager<>(app).getValidateWithChecking());
    }

    /** The server offers the custom method, which takes Google Pay's place (test-only, by reflection). */
    private void offerCustom() {
        // The map is read from the live server by reflection and changed in place, so it only
        // affects method lists fetched afterwards; callers must run this before openPay.
        java.util.Map<String, Object> types = org.robolectric.util.ReflectionHelpers.getField(server, "paymentTypes");
        types.put("custom", "1");
    }

    @Test
    public void aRefusedPromoCodeShowsTheServersMessage() {
        openPay(0);
        // Applying with an empty field is refused locally and shows the error without a server
        // call.
        click(R.id.text_view_apply);
        assertTrue("empty code", shown(R.id.text_view_error_promocode));
        ((TextView) current().getView().findViewById(R.id.editText_promocode)).setText("SAVE10");
        click(R.id.text_view_apply);
        awaitDialog("This coupon is not valid.");
        assertFalse(shown(R.id.text_view_error_promocode));
        // After a refused code the price stays at the package's own price.
        assertEquals("9.99", ((TextView) current().getView().findViewById(R.id.textView_price)).getText().toString());
    }

    private Intent pay(int row) {
        // Selects the method row, then presses pay; both clicks idle the looper.
        click(row);
        click(R.id.button_paynow);
        // peekNextStartedActivity does not consume the intent while polling;
        // getNextStartedActivity then removes it, so successive calls each see a fresh start.
        idleUntil("checkout page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertBrowser(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // A checkout link must be a view intent whose path starts with /checkout/ followed by an
        // order id beginning with O.
        assertTrue(intent.getDataString(), intent.getDataString().startsWith(server.getBaseUrl() + "/checkout/O"));
    }

    @Test
    public void eachOfferedMethodReachesItsStandInOrTheServerAndTheAccountStaysFree() {
        // Must come before openPay, because the method list is read when the pay page loads.
        offerCustom();
        openPay(1);
        assertFalse("custom replaces Google Pay", shown(R.id.linear_layout_google));
        // card: the Stripe stand-in makes no source
        click(R.id.linear_layout_visa);
        click(R.id.button_paynow);
        // Choosing a card moves to the card page instead of starting a payment.
        assertTrue(current() instanceof CardPayFragment);
        click(R.id.button_paynow);
        // Pressing pay with empty card fields shows the card error.
        assertTrue("card checks", shown(R.id.text_view_error_card));
        ((TextView) current().getView().findViewById(R.id.edit_text_card_number)).setText("4242 4242 4242 4242");
        ((TextView) current().getView().findViewById(R.id.edit_text_card_expiry)).setText("12/40");
        ((TextView) current().getView().findViewById(R.id.edit_text_card_cvc)).setText("123");
        click(R.id.button_paynow);
        // Even with all three card fields filled, the payment ends in the failure dialog.
        awaitDialog("The payment failed.");
        click(R.id.relative_layout_close);
        // Closing the card page returns to the method list.
        assertTrue(current() instanceof PayFragment);

        // Alipay: AlipayActivity opens the order in the browser; coming back unpaid cancels
        click(R.id.linear_layout_ali_pay);
        click(R.id.button_paynow);
        // The Alipay start is recorded synchronously by the click, so no waiting is needed before
        // taking it.
        Intent alipayIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlipayActivity.class.getName(), alipayIntent.getComponent().getClassName());
        // Robolectric records started activities but does not launch them, so the test builds
        // AlipayActivity itself with the recorded intent.
        Activity alipay = Robolectric.buildActivity(AlipayActivity.class, alipayIntent).setup().get();
        idleUntil("alipay order", () -> shadowOf(alipay).peekNextStartedActivity() != null);
        Intent browser = shadowOf(alipay).getNextStartedActivity();
        assertBrowser(browser);
        // Delivering a cancelled result for the browser request must make AlipayActivity finish
        // and pass RESULT_CANCELED back.
        shadowOf(alipay).receiveResult(browser, Activity.RESULT_CANCELED, null);
        assertTrue(alipay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(alipay).getResultCode());
        // The result is forwarded to the pay screen by hand, since Robolectric does not route it
        // between the two activities.
        shadowOf(activity).receiveResult(alipayIntent, Activity.RESULT_CANCELED, null);
        idle();
        awaitDialog("The Alipay payment was cancelled.");

        // browser checkouts: Alipay by card gateway, PayPal both ways, BitPay, Coinbase, custom
        assertBrowser(pay(R.id.linear_layout_ali_pay_ccpay));
        click(R.id.linear_layout_paypal);
        click(R.id.button_paynow);
        // PayPal first asks which way to pay; the first button leads to a one-off order, and the
        // following idleUntil waits for its reply.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_button_one).performClick();
        idleUntil("paypal order", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertBrowser(shadowOf(activity).getNextStartedActivity());
        click(R.id.button_paynow);
        // The second button leads to a subscription, which also ends on a checkout link.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_button_two).performClick();
        idleUntil("paypal subscription", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertBrowser(shadowOf(activity).getNextStartedActivity());
        assertBrowser(pay(R.id.linear_layout_bitpay));
        assertBrowser(pay(R.id.linear_layout_coinbase));
        assertBrowser(pay(R.id.linear_layout_custom));

        // UnionPay: the AllPayX stand-in gateway opens no order, so no payment screen starts
        click(R.id.linear_layout_unionpay);
        click(R.id.button_paynow);
        // Waits until the latest dialog has closed, which marks the end of the UnionPay request.
        idleUntil("unionpay signed", () -> !ShadowDialog.getLatestDialog().isShowing());
        // No activity start is recorded, so the request led to no payment screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // USDT: the amounts page, whose button opens the order
        click(R.id.linear_layout_usdt);
        click(R.id.button_paynow);
        idleUntil("usdt page", () -> current() instanceof UsdtFragment);
        // The amounts load after the page appears, so the wait is for the package price among the
        // visible texts.
        idleUntil("usdt rows", () -> visibleTexts(activity).contains("59.99"));
        click(R.id.text_view_button);
        // The button opens the browser right away, so the intent is taken without waiting.
        assertBrowser(shadowOf(activity).getNextStartedActivity());
        click(R.id.relative_layout_close);

        // WeChat: the QR page with the order number; closing it reloads the account
        click(R.id.linear_layout_wechat_pay);
        click(R.id.button_paynow);
        idleUntil("wechat qr", () -> current() instanceof WechatQrcodeFragment);
        List<String> texts = visibleTexts(activity);
        // The QR page title carries the currency, and one visible text is the order number, which
        // begins with O.
        assertTrue(texts.toString(), texts.contains("WeChat Pay (USD)") && texts.stream().anyMatch(t -> t.startsWith("O")));
        click(R.id.relative_layout_close);
        // Also waits until no progress bar is visible anywhere in the window, so the account
        // reload has finished before the VIP date is read.
        idleUntil("package list", () -> current() instanceof PackageBuyFragment && !busy(activity.getWindow().getDecorView()));
        assertFalse("no VIP date", activity.findViewById(R.id.linear_layout_vip_date).isShown());
        // Closing the QR page without paying leaves the account unpaid, both on screen and in
        // storage.
        assertFalse(new BaseManager<>(app).getValidateWithChecking());
    }

    @Test
    public void theUsdtButtonWithNoAppForItsLinkKeepsThePage() {
        openPay(1);
        click(R.id.linear_layout_usdt);
        click(R.id.button_paynow);
        idleUntil("usdt rows", () -> current() instanceof UsdtFragment && visibleTexts(activity).contains("59.99"));
        // With activity checking on, starting an intent that nothing resolves throws instead of
        // being recorded, as on a phone with no browser.
        shadowOf(app).checkActivities(true); // no browser on the phone
        click(R.id.text_view_button);
        assertTrue(current() instanceof UsdtFragment);
        // The page stays and no start is recorded, so the button has to handle the failed launch
        // itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens an order the way the pay page does (POST /pay/prepay); the order stays unpaid. */
    private void prepay(String token) throws Exception {
        // Posts a form body straight to the server with the given token for package 1, the same
        // request the pay page sends.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "/pay/prepay").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("token=" + token + "&pid=1&type=wechat&system=1").getBytes());
        // A reply containing "order_id" shows the server accepted and recorded the order.
        assertTrue(new String(c.getInputStream().readAllBytes()).contains("\"order_id\""));
    }

    @Test
    public void payHistoryHasTabsAndPages() throws Exception {
        String token = signIn("payer").getLoginToken();
        // Twenty-one orders give a first page of 20 and a second page holding the one left over.
        for (int i = 0; i < 21; i++) prepay(token);
        activity = Robolectric.buildActivity(com.welmetia.android.modules.main.activity.SettingActivity.class).setup().get();
        idle();
        click(R.id.relative_layout_purchase);
        click(R.id.text_view_history);
        idleUntil("history", () -> current().getView().findViewById(R.id.linear_layout_top).getVisibility() == View.VISIBLE);
        // Prepaid orders stay unpaid, so the completed tab is empty.
        assertTrue("completed: none", visibleTexts(activity).contains("No results."));
        click(R.id.text_view_to_processed);
        androidx.recyclerview.widget.RecyclerView list = current().getView().findViewById(R.id.recycler_view_list);
        com.lib.widget.VerticalLoadMoreRecyclerViewAdapter<?> adapter = (com.lib.widget.VerticalLoadMoreRecyclerViewAdapter<?>) list.getAdapter();
        // Waits on the adapter's loaded list rather than on rows, since the RecyclerView only
        // binds the visible ones.
        idleUntil("first page", () -> adapter.getList().size() == 20);
        // Each order was made for package 1, whose price shows with its currency.
        assertTrue(visibleTexts(activity).contains("USD 9.99"));
        // Scrolling to row 19 and then one pixel further reaches the end of the list and triggers
        // the next page load.
        list.scrollToPosition(19);
        idle();
        list.scrollBy(0, 1);
        idleUntil("second page", () -> adapter.getList().size() == 21);
        click(R.id.text_view_refund_status);
        // Switching to the refund tab clears the loaded list and shows the empty message.
        idleUntil("refunds: none", () -> adapter.isEmpty() && visibleTexts(activity).contains("No results."));
    }

    @Test
    public void aRedeemCodeIsRefusedWithTheServersMessage() {
        signIn("redeemer");
        activity = Robolectric.buildActivity(com.welmetia.android.modules.main.activity.SettingActivity.class).setup().get();
        idle();
        click(R.id.relative_layout_redeem);
        click(R.id.button_redeem);
        // An empty code is refused locally with the error shown.
        assertTrue("empty code", shown(R.id.text_view_error_redeem));
        ((TextView) current().getView().findViewById(R.id.et_content)).setText("GIFT-2024");
        click(R.id.button_redeem);
        awaitDialog("This redeem code is not valid.");
        assertFalse(shown(R.id.text_view_error_redeem));
        // A refused code leaves the error hidden and the account still unpaid.
        assertFalse(new BaseManager<>(app).getValidateWithChecking());
    }

    /** Sets the server's record of the only account as paid until the given time (test-only, by reflection). */
    private void setServerValidity(long seconds) throws Exception {
        // The account is taken from the first element of the server's user list, so it must be
        // called after signIn has created exactly that user.
        java.lang.reflect.Field users = server.getClass().getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((List<?>) users.get(server)).get(0);
        java.lang.reflect.Field validate = user.getClass().getDeclaredField("validate");
        validate.setAccessible(true);
        // The value is in seconds since the epoch, matching the conversion in date().
        validate.setLong(user, seconds);
    }

    private String expireDate() {
        // Returns null while the VIP date row is hidden, so equals checks against an expected date
        // keep failing until the row appears.
        return activity.findViewById(R.id.linear_layout_vip_date).isShown()
                ? ((TextView) activity.findViewById(R.id.text_view_expire_date)).getText().toString() : null;
    }

    private static String date(long seconds) {
        // Seconds are turned into milliseconds before formatting; for example, 86400 seconds
        // becomes a Date at 86,400,000 ms.
        return com.lib.utils.DateUtil.getDateStringShortDate(new java.util.Date(seconds * 1000L));
    }

    @Test
    public void memberPageShowsTheServersValidityAndLeadsToThePackagesAndTheirPaidBranch() throws Exception {
        signIn("member");
        // month is now plus 2,592,000 seconds and year is now plus 31,536,000 seconds.
        long now = System.currentTimeMillis() / 1000, month = now + 30 * 86400L, year = now + 365 * 86400L;
        // Set before the page is built, so its first load already reads the month validity.
        setServerValidity(month);
        activity = Robolectric.buildActivity(com.welmetia.android.modules.member.activity.MemberActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.linear_layout_package_list);
        idleUntil("trial level and packages", () -> list.getChildCount() == 2 && date(month).equals(expireDate()));
        // The client stores the validity exactly as the server's number of seconds.
        assertEquals(String.valueOf(month), new BaseManager<>(app).getValidate());
        list.getChildAt(1).performClick();
        idleUntil("payment methods", () -> current() instanceof PayFragment && shown(R.id.linear_layout_layout));

        // the paid branch once: Stripe's Google Pay sheet reports completed, and the server holds the new validity
        setServerValidity(year);
        // The private result handler is called by reflection with a Completed result, so no
        // payment sheet has to run.
        java.lang.reflect.Method result = PayFragment.class.getDeclaredMethod("onGooglePayResult",
                com.stripe.android.googlepaylauncher.GooglePayLauncher.Result.class);
        result.setAccessible(true);
        result.invoke(current(), new com.stripe.android.googlepaylauncher.GooglePayLauncher.Result.Completed());
        idle();
        awaitDialog("Payment successful.");
        idleUntil("member page reloaded", () -> current() instanceof com.welmetia.android.modules.member.fragment.MemberFragment
                && date(year).equals(expireDate()));
        // After the reload the stored validity is in the future and counts as valid.
        assertTrue(new BaseManager<>(app).getValidateWithChecking());
    }

    private boolean checked(int id) {
        // The id must be a CheckBox, or the cast throws.
        return ((android.widget.CheckBox) current().getView().findViewById(id)).isChecked();
    }

    @Test
    public void payPageRulesPriceDiscountAndOneMethodAtATime() {
        openPay(1);
        // one method at a time; picking the chosen one again leaves none
        click(R.id.linear_layout_wechat_pay);
        click(R.id.linear_layout_usdt);
        assertFalse(checked(R.id.checkbox_wechatpay));
        // Picking a second method clears the first.
        assertTrue(checked(R.id.checkbox_usdt));
        click(R.id.checkbox_usdt);
        // Clicking the checked box again leaves no method selected, so paying shows the error
        // again.
        assertFalse(checked(R.id.checkbox_usdt));
        click(R.id.button_paynow);
        assertTrue(shown(R.id.text_view_error_payment_type));

        // an accepted coupon's price replaces the package's, with thousands and two decimals, and goes on to the order
        PayFragment pay = (PayFragment) current();
        // The coupon response is fed straight to the handler; real_cost "1234.5" must be shown
        // with a thousands separator and two decimals, giving "1,234.50".
        pay.onSuccessPromoCode(new com.google.gson.Gson().fromJson("{\"real_cost\":\"1234.5\"}",
                com.welmetia.android.modules.pay.response.PromocodeResponse.class), "SAVE10");
        assertEquals("1,234.50", ((TextView) pay.getView().findViewById(R.id.textView_price)).getText().toString());
        click(R.id.linear_layout_wechat_pay);
        click(R.id.button_paynow);
        idleUntil("wechat qr", () -> current() instanceof WechatQrcodeFragment);
        // The coupon price is carried on to the order: the QR page shows it both alone and in the
        // method title.
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).containsAll(List.of("1,234.50", "WeChat Pay (1,234.50)")));
    }

    @Test
    public void unionPaySignIsTheDigestOfTheSortedFieldsAndTheSecret() throws Exception {
        // A HashMap iterates in no fixed order, so a matching sign shows that getSign sorts the
        // keys itself.
        java.util.Map<String, String> fields = new java.util.HashMap<>(java.util.Map.of("orderNum", "O1", "acqID", "99020344", "Zone", "x"));
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5")
                .digest("Zone=x&acqID=99020344&orderNum=O1SECRET".getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 gives 32
            // characters.
            hex.append(String.format("%02x", b));
        }
        assertEquals(hex.toString(), com.welmetia.android.modules.pay.utils.PayUtil.getSign(fields, "SECRET", "MD5"));
    }
}
