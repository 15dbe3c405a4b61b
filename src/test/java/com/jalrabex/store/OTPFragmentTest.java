/*
 * Shows the OTP dialog fragment in a Robolectric host activity and checks that it prints the
 * mobile number with its country prefix and hands a code to its submit callback only when the code
 * has six digits. The submitted list collects every value the callback gets, so it is still empty
 * after the five-digit attempt and holds one entry after the six-digit one.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrabex.store.databinding.FragmentOTPBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OTPFragmentTest {

    @Test
    public void verifySubmitsOnlySixDigits() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> submitted = new ArrayList<>();
        OTPFragment fragment = new OTPFragment("9876543210", submitted::add, () -> { });
        fragment.show(activity.getSupportFragmentManager(), "otp");
        // Idling the main looper commits the pending show transaction, so the dialog and its
        // binding exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragment.getDialog().isShowing());
        FragmentOTPBinding b = fragment.b;
        // The binding's button must be the very view inside the shown dialog, or the clicks below
        // would go to a view nobody sees.
        assertSame(b.mbOtpVerify, fragment.getDialog().findViewById(R.id.mbOtpVerify));
        assertEquals("OTP SENT TO +91 9876543210", b.tvOtpMobile.getText().toString());

        b.etOtpText.requestFocus();
        b.etOtpText.setText("12345");
        b.mbOtpVerify.performClick();
        assertEquals("OTP length should be 6", ShadowToast.getTextOfLatestToast());
        assertTrue(submitted.isEmpty());

        b.etOtpText.setText("123456");
        b.mbOtpVerify.performClick();
        assertEquals(List.of("123456"), submitted);
    }
}
