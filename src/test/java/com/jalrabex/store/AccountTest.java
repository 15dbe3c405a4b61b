package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.jalrabex.store.notification.MyFirebaseMessagingService;
import com.jalrabex.storeapi.StoreApiServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StoreTestSupport {

    private LoginActivity openLogin() {
        Intent intent = new Intent(app, LoginActivity.class).putExtra("message", app.getString(R.string.login_default_message));
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Asks for an OTP for mobile; answers the sheet that opens. */
    private OTPFragment otp(LoginActivity page, String mobile) {
        page.etLoginMobile.setText(mobile);
        page.mbLoginSubmit.performClick();
        waitFor("the OTP sheet", () -> page.otpFragment != null && page.otpFragment.b != null);
        return page.otpFragment;
    }

    private static void enter(OTPFragment sheet, String otp) {
        sheet.b.etOtpText.requestFocus();
        sheet.b.etOtpText.setText(otp);
        sheet.b.mbOtpVerify.performClick();
    }

    @Test
    public void aNewNumberSignsUpAndIsLoggedInOrHeldWhileTheStoreApproves() {
        LoginActivity page = openLogin();
        page.tvLoginSwitch.performClick();
        page.etLoginName.setText("Anu Raj");
        page.etLoginEmail.setText("anu@mail.example");
        enter(otp(page, "9000000001"), server.lastOtp("9000000001"));
        waitFor("the page to close", page::isFinishing);
        SessionManager session = new SessionManager(app);
        assertEquals("Anu Raj", session.getName());
        assertEquals("anu@mail.example", post("client/get_profile", "").getAsJsonObject("data").get("c_email").getAsString());

        session.logoutUser();
        server.setSetting("cwd_signup_approval", "1");
        LoginActivity held = openLogin();
        held.tvLoginSwitch.performClick();
        held.etLoginName.setText("Ravi K");
        enter(otp(held, "9000000002"), server.lastOtp("9000000002"));
        waitFor("the approval note", () -> held.tvLoginMessage.getText().toString()
                .equals(app.getString(R.string.account_awaiting_approval)));
        assertFalse(session.isLoggedIn());
        assertFalse(held.isFinishing());
        assertFalse(post("client/generate_login_otp", "mobile=9000000002").get("status").getAsBoolean());
    }

    @Test
    public void aKnownNumberLogsInWithTheLatestOtpAfterAWrongOneAndAResend() {
        LoginActivity page = openLogin();
        assertEquals(app.getString(R.string.login_default_message), page.tvLoginMessage.getText().toString());
        OTPFragment sheet = otp(page, CUSTOMER_MOBILE);
        String first = server.lastOtp(CUSTOMER_MOBILE);
        enter(sheet, first.equals("000000") ? "111111" : "000000");
        waitFor("the refusal", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new SessionManager(app).isLoggedIn());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        sheet.b.mbOtpResend.performClick();
        waitFor("a new OTP sheet", () -> page.otpFragment != sheet && page.otpFragment.b != null);
        enter(page.otpFragment, server.lastOtp(CUSTOMER_MOBILE));
        waitFor("the page to close", page::isFinishing);
        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());
        assertEquals("Priya Nair", session.getName());
        assertEquals(CUSTOMER_MOBILE, session.getMobile());
    }

    @Test
    public void aNewPushTokenIsKeptAndReachesTheServer() throws Exception {
        signIn();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-2");
        assertEquals("token-2", new SessionManager(app).getFcmToken());
        Field db = StoreApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        JsonObject customer = ((JsonObject) db.get(server)).getAsJsonArray("customers").get(0).getAsJsonObject();
        waitFor("the server to keep the token", () -> customer.get("device_id").getAsString().equals("token-2"));
    }
}
