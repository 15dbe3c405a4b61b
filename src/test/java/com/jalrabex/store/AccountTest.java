/*
 * Drives the account screens under Robolectric against the test server held by the superclass: OTP
 * signup and login, push tokens, profile editing, contact addresses, notifications and logout.
 * Each test builds real activities, types into their views and clicks their buttons. It then
 * checks both what the screen shows and what the server holds, through post calls or server
 * helpers such as lastOtp and deviceId. Helpers open the login page with its default message, ask
 * for an OTP and hand back the sheet once its binding exists, and type a code and press verify.
 * Lists are laid out at a fixed 1080 by 1920 so their rows can be fetched by position.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrabex.store.models.LoginModel;
import com.jalrabex.store.notification.MyFirebaseMessagingService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StoreTestSupport {

    /**
     * Takes the activity out of the controller, for tests that never need to recreate it.
     */
    private LoginActivity openLogin() {
        return loginScreen().get();
    }

    private ActivityController<LoginActivity> loginScreen() {
        // The login page is opened with a message extra; the known-number test reads this default
        // back from tvLoginMessage.
        Intent intent = new Intent(app, LoginActivity.class).putExtra("message", app.getString(R.string.login_default_message));
        // setup() takes the activity through create, start and resume, so its views can be filled
        // at once.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /** Asks for an OTP for mobile; answers the sheet that opens. */
    private OTPFragment otp(LoginActivity page, String mobile) {
        page.etLoginMobile.setText(mobile);
        page.mbLoginSubmit.performClick();
        // Waits for both the sheet and its binding b, since enter reaches every OTP view through
        // b.
        waitFor("the OTP sheet", () -> page.otpFragment != null && page.otpFragment.b != null);
        return page.otpFragment;
    }

    private static void enter(OTPFragment sheet, String otp) {
        // Focus, text and then the verify click, in the order a user acts.
        sheet.b.etOtpText.requestFocus();
        sheet.b.etOtpText.setText(otp);
        sheet.b.mbOtpVerify.performClick();
    }

    @Test
    public void aNewNumberSignsUpAndIsLoggedInOrHeldWhileTheStoreApproves() {
        LoginActivity page = openLogin();
        // Switches the page to its signup form before the name and email are filled.
        page.tvLoginSwitch.performClick();
        page.etLoginName.setText("Anu Raj");
        page.etLoginEmail.setText("anu@mail.example");
        // server.lastOtp gives the code the test server issued for that number, so the right code
        // is entered.
        enter(otp(page, "9000000001"), server.lastOtp("9000000001"));
        waitFor("the page to close", page::isFinishing);
        SessionManager session = new SessionManager(app);
        assertEquals("Anu Raj", session.getName());
        // The session is checked for the name only; the email is checked on the server's profile.
        assertEquals("anu@mail.example", post("client/get_profile", "").getAsJsonObject("data").get("c_email").getAsString());

        // Second half: once cwd_signup_approval is "1", a new signup must not end in a login.
        session.logoutUser();
        server.setSetting("cwd_signup_approval", "1");
        LoginActivity held = openLogin();
        held.tvLoginSwitch.performClick();
        held.etLoginName.setText("Ravi K");
        enter(otp(held, "9000000002"), server.lastOtp("9000000002"));
        // In place of closing, the page stays open and shows the awaiting-approval note.
        waitFor("the approval note", () -> held.tvLoginMessage.getText().toString()
                .equals(app.getString(R.string.account_awaiting_approval)));
        assertFalse(session.isLoggedIn());
        assertFalse(held.isFinishing());
        // While held, even a fresh OTP request for that number gets status false from the server.
        assertFalse(post("client/generate_login_otp", "mobile=9000000002").get("status").getAsBoolean());
    }

    @Test
    public void aKnownNumberLogsInWithTheLatestOtpAfterAWrongOneAndAResend() {
        // The stored push token must reach the server with the login, as the last assertion checks
        // through deviceId.
        new SessionManager(app).setFcmToken("device-1");
        LoginActivity page = openLogin();
        assertEquals(app.getString(R.string.login_default_message), page.tvLoginMessage.getText().toString());
        OTPFragment sheet = otp(page, CUSTOMER_MOBILE);
        String first = server.lastOtp(CUSTOMER_MOBILE);
        // Picks a code that surely differs from the issued one: 111111 if the real code is 000000,
        // else 000000.
        enter(sheet, first.equals("000000") ? "111111" : "000000");
        waitFor("the refusal", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new SessionManager(app).isLoggedIn());

        // Lets 61 seconds of looper time pass before the resend click; the test relies on resend
        // being accepted after that wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        sheet.b.mbOtpResend.performClick();
        // Resend opens a fresh sheet, so the test waits for a different OTPFragment instance with
        // its binding, then enters the newest code into it.
        waitFor("a new OTP sheet", () -> page.otpFragment != sheet && page.otpFragment.b != null);
        enter(page.otpFragment, server.lastOtp(CUSTOMER_MOBILE));
        waitFor("the page to close", page::isFinishing);
        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());
        assertEquals("Priya Nair", session.getName());
        assertEquals(CUSTOMER_MOBILE, session.getMobile());
        assertEquals("device-1", server.deviceId(CUSTOMER_MOBILE));
    }

    @Test
    public void anOtpSheetTheSystemRecreatesClosesAndTheNextOneLogsIn() {
        ActivityController<LoginActivity> screen = loginScreen();
        otp(screen.get(), CUSTOMER_MOBILE);
        // Recreates the activity, as a configuration change would, while the OTP sheet is up.
        screen.recreate();
        LoginActivity page = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation no fragment tagged otp is left, and a fresh request still has to log
        // in.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("otp"));
        enter(otp(page, CUSTOMER_MOBILE), server.lastOtp(CUSTOMER_MOBILE));
        waitFor("the page to close", page::isFinishing);
    }

    @Test
    public void aNewPushTokenIsKeptAndReachesTheServer() {
        signIn();
        // Calls onNewToken directly on a created service rather than waiting for a token to be
        // issued.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-2");
        assertEquals("token-2", new SessionManager(app).getFcmToken());
        // The session holds the token at once; the server's copy comes later, hence the wait.
        waitFor("the server to keep the token", () -> "token-2".equals(server.deviceId(CUSTOMER_MOBILE)));
    }

    /** Lays a list out so that its rows exist. */
    private static void layout(RecyclerView list) {
        // Exact measure specs give the list a screen-sized area; findViewHolderForAdapterPosition
        // only returns rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String snackbar(EditProfileActivity page) {
        // Idles so the snackbar is shown, reads it through the Material snackbar_text id, then
        // lets 5 seconds of looper time pass so this snackbar is gone before the next one is read.
        shadowOf(Looper.getMainLooper()).idle();
        String text = ((TextView) page.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return text;
    }

    @Test
    public void theProfileShowsRefusesAnEmptyNameOrABadEmailAndSavesAGoodChange() {
        signIn();
        EditProfileActivity page = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        waitFor("the profile", () -> page.etEditProfileFullName.getText().toString().equals("Priya Nair"));
        // The mobile header carries the +91 prefix, and the birth date is shown as 18 Apr 1992.
        assertEquals("+91 9876543210", page.tvEditProfileMobileHeader.getText().toString());
        assertEquals("priya@mail.example", page.etEditProfileEmail.getText().toString());
        assertEquals("18 Apr 1992", page.tvEditProfileDob.getText().toString());

        // A lone space must count as an empty name, so the value is trimmed before the check.
        page.etEditProfileFullName.setText(" ");
        page.mbEditProfileUpdate.performClick();
        assertEquals("enter your name", snackbar(page));
        page.etEditProfileFullName.setText("Priya Menon");
        page.etEditProfileEmail.setText("priya.mail.example");
        page.mbEditProfileUpdate.performClick();
        assertEquals("invalid email address", snackbar(page));
        // Neither refused attempt reached the server: the stored name is unchanged.
        assertEquals("Priya Nair", post("client/get_profile", "").getAsJsonObject("data").get("c_name").getAsString());

        page.etEditProfileEmail.setText("priya.menon@mail.example");
        page.mbEditProfileUpdate.performClick();
        waitFor("the update", () -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject profile = post("client/get_profile", "").getAsJsonObject("data");
        assertEquals("Priya Menon", profile.get("c_name").getAsString());
        assertEquals("priya.menon@mail.example", profile.get("c_email").getAsString());
        // The date shown as 18 Apr 1992 is sent as 1992-4-18, with the month not zero-padded.
        assertEquals("1992-4-18", profile.get("c_dob").getAsString());
        // The session's name follows the saved change too.
        assertEquals("Priya Menon", new SessionManager(app).getName());
    }

    @Test
    public void aLoginFalseReplyLogsTheCustomerOutOfTheApp() {
        SessionManager session = new SessionManager(app);
        // A session built from a LoginModel whose token is expired, so the profile load is
        // expected to get a login false reply.
        session.createLoginSession(new Gson().fromJson("{\"api_cust_key\":\"ck_old\",\"api_token\":\"expired\",\"cs_id\":\"1\"}", LoginModel.class));
        Robolectric.buildActivity(EditProfileActivity.class).setup();
        // Opening the profile screen starts its load, and that reply alone ends the session.
        waitFor("the logout", () -> !session.isLoggedIn());
    }

    @Test
    public void contactUsListsTheAddressesAndATapCallsOrChats() {
        ContactUs2Activity page = Robolectric.buildActivity(ContactUs2Activity.class).setup().get();
        // The adapter is set once the addresses load; the test server has three of them.
        waitFor("the addresses", () -> page.rvContactUs2Main.getAdapter() instanceof ContactUsAdapter);
        assertEquals(3, page.rvContactUs2Main.getAdapter().getItemCount());
        layout(page.rvContactUs2Main);
        ContactUsAdapter.ViewHolder row = (ContactUsAdapter.ViewHolder) page.rvContactUs2Main.findViewHolderForAdapterPosition(1);
        assertEquals("City Branch", row.tvContactUsName.getText().toString());
        assertEquals("45 Market Street, Thrissur, Kerala 680001", row.tvContactUsAddress.getText().toString());
        // A phone tap starts an ACTION_DIAL intent with a tel: URI, so nothing is dialled
        // directly.
        row.tvContactUsPhone.performClick();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+919812345672", call.getDataString());
        // The WhatsApp tap opens a wa.me link with the same number, plus sign kept.
        row.tvContactUsWhatsApp.performClick();
        assertEquals("https://wa.me/+919812345672", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void notificationsListNewestFirstAndATapOpensTheScreenOfItsType() {
        signIn();
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = page.rvNotification;
        // Waits for the NotificationAdapter holding all four rows, not for any earlier adapter.
        waitFor("the notifications", () -> list.getAdapter() instanceof NotificationAdapter && list.getAdapter().getItemCount() == 4);
        layout(list);
        // Expected order is newest first, and each title pairs with the screen its type opens.
        String[] titles = {"Instalment due", "Plan closed", "New arrivals", "Welcome"};
        Class<?>[] screens = {SavingPlanPaymentHistoryActivity.class, MySavingPlansActivity.class, ProductListActivity.class, HomeActivity.class};
        for (int i = 0; i < 4; i++) {
            NotificationViewHolder row = (NotificationViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], row.tvNotificationItemTitle.getText().toString());
            // Each click starts one activity, taken back with getNextStartedActivity.
            row.itemView.performClick();
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Row 0 also checks the date format and the id extra for the plan payment screen; row
            // 2 checks the sort and title extras for the product list.
            if (i == 0) {
                assertEquals("05 Jan 2025", row.tvNotificationItemTime.getText().toString());
                assertEquals("301", opened.getStringExtra("id"));
            } else if (i == 2) {
                assertEquals("1", opened.getStringExtra("sort"));
                assertEquals("New Arrival", opened.getStringExtra("title"));
            }
        }
    }

    @Test
    public void notificationsThatCannotLoadSayWhyInPlaceOfTheLoader() {
        signIn();
        // With the server stopped, the load must fail.
        server.stop();
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The test expects the EmptyPageAdapter's row at position 0 to have view type 1, the
        // message row rather than the loader.
        waitFor("the message", () -> page.rvNotification.getAdapter() instanceof EmptyPageAdapter
                && page.rvNotification.getAdapter().getItemViewType(0) == 1);
    }

    @Test
    public void logoutFromTheAccountTabEndsTheSession() {
        signIn();
        // A bare AppCompatActivity hosts the tab alone, and commitNow attaches it at once so
        // requireView works on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountFragment tab = new AccountFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.tvAccountLogout).performClick();
        // Logout takes effect without waiting: the session ends and the login entry is shown
        // straight away.
        assertFalse(new SessionManager(app).isLoggedIn());
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.tvAccountLogin).getVisibility());
    }
}
