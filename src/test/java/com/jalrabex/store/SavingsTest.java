/*
 * Drives the savings-plan screens under Robolectric as the signed-in customer, checking what each
 * screen shows, which activity it starts next, and what the server has recorded after enrolment
 * and payment. Screens load their data asynchronously, so each check first waits through waitFor
 * until a list's adapter or a started activity appears. Helpers lay out RecyclerView rows at a
 * fixed size so their view holders exist, flatten a row's visible texts into one string for
 * matching, and read instalments back by posting to the payment-history endpoint. Order matters
 * within tests: the KYC result must be delivered before the second select can enrol, and checkout
 * must be started before a payment is reported.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.razorpay.PaymentData;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Saving plans: introduction, plans on offer, KYC and enrolment, my plans, instalments, payment and
 * receipt, against the seeded customer (account 301 active with instalment 4 due today, 302 closed).
 */
@RunWith(RobolectricTestRunner.class)
public class SavingsTest extends StoreTestSupport {

    @Before
    public void logIn() {
        // Runs before every test so each screen loads data for the logged-in seeded customer.
        signIn();
    }

    @Test
    public void introductionShowsBannersAndTermsAndGoesOnOnlyWhenTicked() {
        SavingPlanIntroductionActivity activity = Robolectric.buildActivity(SavingPlanIntroductionActivity.class).setup().get();
        RecyclerView list = activity.rvSavingPlanIntroduction;
        // Six rows are expected: row 0 is an image banner and row 5 is the fourth term.
        waitFor("banners and terms", () -> list.getAdapter().getItemCount() == 6);
        assertTrue(row(list, 0) instanceof android.widget.ImageView);
        assertEquals("4. KYC (PAN) is needed before joining a plan.", text(row(list, 5)));
        activity.mbSavingIntroductionTerms.performClick();
        // The terms button starts SavingTermsActivity; that intent is built into a real activity
        // so its own list can load its four terms.
        SavingTermsActivity terms = Robolectric.buildActivity(SavingTermsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor("the terms", () -> terms.rvSavingTerms.getAdapter() != null && terms.rvSavingTerms.getAdapter().getItemCount() == 4);

        // With the box unticked the request is refused with a toast; getNextStartedActivity also
        // takes the terms intent off the queue above, so the null below proves this click started
        // nothing.
        activity.mbSavingPlanIntroductionRequest1.performClick();
        assertEquals("Please agree to our privacy policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.cbSavingPlanIntroduction.setChecked(true);
        activity.mbSavingPlanIntroductionRequest1.performClick();
        // Once ticked, the same click moves on to the list of plans.
        assertEquals(SavingPlansActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plansListOpensAPlansDetailsSheet() {
        SavingPlansActivity activity = Robolectric.buildActivity(SavingPlansActivity.class).setup().get();
        waitFor("the plans", () -> activity.rvSavingPlans.getAdapter() != null);
        View gold = row(activity.rvSavingPlans, 0);
        // Row text is the visible texts joined by spaces, so name, duration and amount read as one
        // line.
        assertTrue(text(gold).startsWith("Gold Rate-Cut Plan 11 months ₹5000/-"));

        gold.findViewById(R.id.ivSavingPlanItemInfo).performClick();
        // Idling commits the transaction that adds the details sheet, so it can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        SavingPlanDetailsFragment sheet = (SavingPlanDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("saving_plan_details_fragment");
        // The amounts follow 11 months at ₹5000: 55000 payable, 5000 incentive, 60000 in total.
        assertEquals("₹ 55000 /-", sheet.tvSavingPlanDetailsTotalPayableAmt.getText().toString());
        assertEquals("₹ 5000 /-", sheet.tvSavingPlanDetailsIncentive.getText().toString());
        assertEquals("₹ 60000 /-", sheet.tvSavingPlanDetailsTotal.getText().toString());
    }

    @Test
    public void selectingWithoutKycAsksForItThenEnrols() {
        SavingPlansActivity activity = Robolectric.buildActivity(SavingPlansActivity.class).setup().get();
        waitFor("the plans", () -> activity.rvSavingPlans.getAdapter() != null);
        // Without KYC, selecting the second plan must start KycActivity for a result with request
        // code 212.
        row(activity.rvSavingPlans, 1).findViewById(R.id.mbSavingPlanItemSelect).performClick();
        ShadowActivity.IntentForResult forKyc = waitForStarted(activity);
        assertEquals(KycActivity.class.getName(), forKyc.intent.getComponent().getClassName());
        assertEquals(212, forKyc.requestCode);

        KycActivity kyc = Robolectric.buildActivity(KycActivity.class, forKyc.intent).setup().get();
        kyc.etKycName.setText("Arun Nair");
        // "ABCDE12345" ends in a digit and is refused; "abcde1234f" ends in a letter and is
        // accepted though it is lower case.
        kyc.etKycPan.setText("ABCDE12345");
        kyc.mbKycSubmit.performClick();
        waitFor("the refusal", () -> "Please enter a valid PAN".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the KYC screen stays open.
        assertTrue(!kyc.isFinishing());
        kyc.etKycPan.setText("abcde1234f");
        kyc.mbKycSubmit.performClick();
        waitFor("KYC accepted", kyc::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(kyc).getResultCode());
        assertTrue(shadowOf(kyc).getResultIntent().getBooleanExtra("status", false));
        // Robolectric does not route one activity's result to another, so the KYC result is handed
        // to the plans screen by hand; only then does the next select skip KYC.
        shadowOf(activity).receiveResult(forKyc.intent, Activity.RESULT_OK, shadowOf(kyc).getResultIntent());

        // The same plan row now leads to the enrolment screen instead of KYC.
        row(activity.rvSavingPlans, 1).findViewById(R.id.mbSavingPlanItemSelect).performClick();
        Intent toJoin = waitForStarted(activity).intent;
        assertEquals(AddSavingCustomerActivity.class.getName(), toJoin.getComponent().getClassName());
        AddSavingCustomerActivity join = Robolectric.buildActivity(AddSavingCustomerActivity.class, toJoin).setup().get();
        join.etAddSavingCustomerNominee.setText("Meera Nair");
        join.mbAddSavingCustomerJoin.performClick();
        // Joining finishes the enrolment screen and starts the payment history of the new account.
        waitFor("enrolment", join::isFinishing);
        Intent history = shadowOf(join).getNextStartedActivity();
        assertEquals(SavingPlanPaymentHistoryActivity.class.getName(), history.getComponent().getClassName());

        // The newest active plan is expected first in the data array; it must be plan 2, carry the
        // account id the history screen was opened with, and have twelve instalments on the
        // server.
        JsonObject newest = post("client_saving_scheme/get_saving_plans", "status=1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("2", newest.get("sp_id").getAsString());
        assertEquals(history.getStringExtra("id"), newest.get("sc_id").getAsString());
        assertEquals(12, payments(history.getStringExtra("id")).size());
    }

    @Test
    public void myPlansListsActiveAndClosedAccounts() {
        MySavingPlansActivity activity = Robolectric.buildActivity(MySavingPlansActivity.class).setup().get();
        // The tabs fragment is found by its container id; its pager creates the page fragments.
        MySavingPlansFragment tabs = (MySavingPlansFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentMySavingPlans);
        // Page 0 lists active accounts, page 1 closed ones.
        RecyclerView active = pageList(activity, 0);
        assertEquals(1, active.getAdapter().getItemCount());
        View gold = row(active, 0);
        assertTrue(text(gold).contains("Gold Rate-Cut Plan"));
        assertTrue(text(gold).contains("Total Amount Paid: ₹15000/-  Savings A/C No: JXS00301"));
        assertTrue(text(gold).contains("Total Locked"));

        // Selecting the second tab makes the pager create page "f1", which pageList then waits
        // for.
        tabs.tlMySavingPlans.getTabAt(1).select();
        RecyclerView closed = pageList(activity, 1);
        assertEquals(1, closed.getAdapter().getItemCount());
        assertTrue(text(row(closed, 0)).contains("Total Amount Paid: ₹24000/-  Savings A/C No: JXS00302"));

        gold.performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavingPlanPaymentHistoryActivity.class.getName(), history.getComponent().getClassName());
        // Tapping an account row opens its payment history by account id.
        assertEquals("301", history.getStringExtra("id"));
    }

    @Test
    public void historyShowsPaidAndPendingAndRefusesToPayBeforeTheDueDate() {
        SavingPlanPaymentHistoryActivity activity = history("301");
        assertEquals("Total metal deposits", activity.tvSavingPaymentHistoryTitle.getText().toString());
        // Eleven instalment rows; row 2 is paid, row 3 is due today.
        assertEquals(11, activity.rvSavingPlanPaymentHistory.getAdapter().getItemCount());
        View paid = row(activity.rvSavingPlanPaymentHistory, 2);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tvSavingPaymentHistoryDetails).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.mbSavingPaymentHistoryPay).getVisibility());
        View due = row(activity.rvSavingPlanPaymentHistory, 3);
        // The due date is printed as "dd MMM yyyy" in US English, so the expected text is built
        // the same way from today's date.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
        assertTrue(text(due).startsWith("Installment 4 DUE DATE - " + today));
        assertEquals(View.GONE, due.findViewById(R.id.tvSavingPaymentHistoryDetails).getVisibility());

        // Row 4 falls due after today; paying it shows the refusal popup and creates no order, so
        // order_id stays null.
        row(activity.rvSavingPlanPaymentHistory, 4).findViewById(R.id.mbSavingPaymentHistoryPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupFragment popup = (PopupFragment) activity.getSupportFragmentManager().findFragmentByTag("popup_fragment");
        TextView message = ((AlertDialog) popup.getDialog()).findViewById(android.R.id.message);
        assertEquals("Sorry, You can't pay before due date", message.getText().toString());
        assertNull(activity.order_id);

        // a pending row reused for a paid instalment shows its gold rate again
        RecyclerView.ViewHolder holder = activity.rvSavingPlanPaymentHistory.getChildViewHolder(due);
        ((RecyclerView.Adapter) activity.rvSavingPlanPaymentHistory.getAdapter()).bindViewHolder(holder, 2);
        // Rebinding the due row's holder to paid position 2 must make the gold rate visible again,
        // so each bind sets that visibility rather than keeping the last row's.
        assertEquals(View.VISIBLE, due.findViewById(R.id.tvSavingPaymentHistoryGoldRate).getVisibility());
    }

    @Test
    public void payOpensCheckoutAndOnlyAReportedPaymentMarksTheInstalmentPaid() {
        // No Google Play services here: Checkout's advertising id lookup must fail at once, or its
        // AsyncTask waits forever and blocks every later AsyncTask of this JVM.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Account 301 has instalment 4, row 3, due today, so its pay button is allowed.
        SavingPlanPaymentHistoryActivity activity = history("301");
        row(activity.rvSavingPlanPaymentHistory, 3).findViewById(R.id.mbSavingPaymentHistoryPay).performClick();
        // Paying starts the Razorpay checkout screen and records an order id beginning "order_",
        // while the server still holds the instalment as pending.
        Intent checkout = waitForStarted(activity).intent;
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        assertTrue(activity.order_id.startsWith("order_"));
        assertEquals("pending", payments("301").get(3).getAsJsonObject().get("scp_status").getAsString());

        // The payment data handed to onPaymentSuccess carries id "pay_T1", set through reflection,
        // as the checkout would report it.
        PaymentData paymentData = new PaymentData();
        ReflectionHelpers.callInstanceMethod(paymentData, "setPaymentId", ClassParameter.from(String.class, "pay_T1"));
        activity.onPaymentSuccess("pay_T1", paymentData);
        // The row only shows its details link once the list has reloaded after the server recorded
        // the payment.
        waitFor("the paid row", () -> row(activity.rvSavingPlanPaymentHistory, 3)
                .findViewById(R.id.tvSavingPaymentHistoryDetails).getVisibility() == View.VISIBLE);
        // The server now holds the instalment as paid, with the reported transaction id and the
        // order id the activity created.
        JsonObject paid = payments("301").get(3).getAsJsonObject();
        assertEquals("paid", paid.get("scp_status").getAsString());
        assertEquals("pay_T1", paid.get("scp_transaction_id").getAsString());
        assertEquals(activity.order_id, paid.get("scp_order_id").getAsString());
    }

    @Test
    public void paidInstalmentsDetailsSheetDownloadsItsReceiptAndComesBackRecreated() throws Exception {
        ActivityController<SavingPlanPaymentHistoryActivity> screen = historyScreen("301");
        SavingPlanPaymentHistoryActivity activity = screen.get();
        // Row 0 is a paid instalment; its details link opens the payment details sheet.
        row(activity.rvSavingPlanPaymentHistory, 0).findViewById(R.id.tvSavingPaymentHistoryDetails).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SavingPlanPaymentDetailsFragment sheet = (SavingPlanPaymentDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("saving_plan_payment_details");
        String txn = sheet.tvSavingPlanPaymentDetailsTransactionId.getText().toString();
        // Seeded payments have transaction ids starting "pay_seed".
        assertTrue(txn.startsWith("pay_seed"));

        // the sheet the system recreates shows the same payment
        screen.recreate();
        // Idling lets the recreated activity restore its fragments before the sheet is looked up
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (SavingPlanPaymentDetailsFragment) screen.get().getSupportFragmentManager().findFragmentByTag("saving_plan_payment_details");
        assertEquals(txn, sheet.tvSavingPlanPaymentDetailsTransactionId.getText().toString());

        // The download click enqueues a DownloadManager request, which the shadow keeps as request
        // 0.
        sheet.ivSavingPlanDetailsDownloadReceipt.performClick();
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(0);
        String uri = shadowOf(request).getUri().toString();
        assertTrue(uri.startsWith(MyConfig.SAVINGS_URL + "get_receipt_pdf?"));
        // The title is "receipt_", the id after "pay_seed", "_", then the full id: for "pay_seed7"
        // it is "receipt_7_pay_seed7.pdf".
        assertEquals("receipt_" + txn.substring("pay_seed".length()) + "_" + txn + ".pdf", shadowOf(request).getTitle().toString());
        // Fetching the URL directly checks the server returns a PDF, by its "%PDF" header, that
        // names this transaction.
        try (InputStream pdf = new URL(uri).openStream()) {
            String body = new String(pdf.readAllBytes(), java.nio.charset.StandardCharsets.US_ASCII);
            assertTrue(body.startsWith("%PDF") && body.contains("Transaction id: " + txn));
        }
    }

    private SavingPlanPaymentHistoryActivity history(String scId) {
        return historyScreen(scId).get();
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is returned so a
     * caller can recreate the activity.
     */
    private ActivityController<SavingPlanPaymentHistoryActivity> historyScreen(String scId) {
        Intent intent = new Intent(app, SavingPlanPaymentHistoryActivity.class).putExtra("id", scId);
        ActivityController<SavingPlanPaymentHistoryActivity> screen = Robolectric.buildActivity(SavingPlanPaymentHistoryActivity.class, intent).setup();
        // The adapter is set only after the instalments arrive, so a non-null adapter means the
        // list has data.
        waitFor("the instalments", () -> screen.get().rvSavingPlanPaymentHistory.getAdapter() != null);
        return screen;
    }

    private com.google.gson.JsonArray payments(String scId) {
        // The payments array sits in the response's data object and is in instalment order, so
        // index 3 is instalment 4.
        return post("client_saving_scheme/get_payment_history", "sc_id=" + scId).getAsJsonObject("data").getAsJsonArray("payments");
    }

    /** The list of the page fragment FragmentStateAdapter tags "f" + position, once loaded. */
    private static RecyclerView pageList(FragmentActivity activity, int position) {
        // A one-element array holds the list, since the lambda cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("page " + position, () -> {
            SavingPlanListFragment page = (SavingPlanListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
            // The page may not exist yet, or its list may have no adapter until its data loads;
            // both keep waitFor waiting.
            list[0] = page == null ? null : page.rvSavingPlanList;
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    /** The next activity this one starts, for a result or not. */
    private static ShadowActivity.IntentForResult waitForStarted(Activity activity) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition keeps the intent that ended the wait; each call
        // takes the intent off the queue, so the next call sees a later start.
        waitFor("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** The row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Exact measuring at 1080 by 20000 pixels and laying out makes the RecyclerView bind rows,
        // so findViewHolderForAdapterPosition can find them; without it holders may be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown texts of a view and its children, joined by spaces. */
    private static String text(View view) {
        // Hidden or gone views add nothing, so buttons set to GONE do not show up in the matched
        // text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons are TextViews too and give their own text; a TextView's children are not
        // searched.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // For a view that is not a ViewGroup the loop stops at once and the result is "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) {
                // A space goes only between non-empty parts, so the result never begins with a
                // space.
                all.append(all.length() == 0 ? "" : " ").append(child);
            }
        }
        return all.toString();
    }
}
