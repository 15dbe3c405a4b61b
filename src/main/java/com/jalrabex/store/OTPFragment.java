/*
 * A bottom sheet where the user enters a six-digit OTP sent to a mobile number. The caller passes
 * the number and two callbacks. onCreateView inflates the binding, calls listener() to set up the
 * views, and starts a 60-second countdown. Verify hands the code to the submit callback only when
 * it is exactly six characters. Typing the sixth character hides the keyboard. When the countdown
 * ends, the resend button appears, and tapping it calls the resend callback and closes the sheet.
 * The otp field is written by both the verify click and the text watcher. The timer is cancelled
 * when the view is destroyed, so ticks stop touching the binding after that.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalrabex.store.databinding.FragmentOTPBinding;

public class OTPFragment extends BottomSheetDialogFragment {

    Context context;
    OtpSubmitClickListener otpSubmitClickListener;
    OTPResendClickListener otpResendClickListener;
    /**
     * mno is shown in the header, and otp holds the latest trimmed input.
     */
    String mno = "", otp = "";
    FragmentOTPBinding b;
    /**
     * Stays null until startTimer runs, which is why cancelTimer checks it.
     */
    CountDownTimer cTimer = null;

    /**
     * No-argument constructor for the framework; a sheet built this way has null listeners and an
     * empty mno, so it closes itself in onCreate.
     */
    public OTPFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates has lost its caller's listeners; it closes, and the user asks
        // for an OTP again.
        if (otpSubmitClickListener == null) {
            dismiss();
        }
    }

    /**
     * The callbacks are kept only in fields, not in fragment arguments, so they do not survive the
     * system recreating the sheet.
     */
    public OTPFragment(String mno, OtpSubmitClickListener otpSubmitClickListener, OTPResendClickListener otpResendClickListener) {
        this.otpSubmitClickListener = otpSubmitClickListener;
        this.otpResendClickListener = otpResendClickListener;
        this.mno = mno;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentOTPBinding.inflate(inflater, container, false);
        context = requireContext();

        listener();
        startTimer();

        return b.getRoot();
    }

    private void listener() {
        // A numeric mno gets the prefix, so "12345" shows as "OTP SENT TO +91 12345". Any other
        // text, including an empty mno, is shown unchanged.
        b.tvOtpMobile.setText(isInteger(mno) ? "OTP SENT TO +91 " + mno : mno);

        b.ivOtpClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        b.mbOtpVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otp = b.etOtpText.getText().toString().trim();
                // The length is checked after trimming: "12345" shows the toast, and " 123456 "
                // submits "123456".
                if (otp.length() == 6) {
                    otpSubmitClickListener.onClick(otp);
                } else {
                    Toast.makeText(context, "OTP length should be 6", Toast.LENGTH_SHORT).show();
                }
            }
        });

        b.etOtpText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText rather than s, but both hold the same text.
                otp = b.etOtpText.getText().toString().trim();
                if (otp.length() == 6) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the window token of the view that has focus in
                    // the dialog window.
                    imm.hideSoftInputFromWindow(getDialog().getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void startTimer() {
        // Runs for 60,000 ms in total and ticks every 1,000 ms.
        cTimer = new CountDownTimer(1 * 60 * 1000L, 1 * 1000L) {
            public void onTick(long millisUntilFinished) {
                // The seconds value is truncated, so 45,300 ms left shows " - (00:45)".
                b.tvOtpTimer.setText(" - (00:" + millisUntilFinished / 1000 + ")");
            }

            public void onFinish() {
                b.mbOtpResend.setEnabled(true);
                b.mbOtpResend.setVisibility(View.VISIBLE);
                b.tvOtpResendText.setVisibility(View.VISIBLE);
                b.tvOtpTimer.setVisibility(View.INVISIBLE);

                // The resend handler is wired only here, so resend cannot fire through this code
                // before the countdown ends.
                b.mbOtpResend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        otpResendClickListener.onClick();
                        dismiss();
                    }
                });

                cancelTimer();
            }
        }.start();
    }

    void cancelTimer() {
        if (cTimer != null)
            cTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the binding's views go away.
        cancelTimer();
        super.onDestroyView();
    }

    /**
     * Returns true for an optional leading minus followed by one or more ASCII digits. For
     * example, "-12" is true, while "-", "", "+12" and "1 2" are false. Nothing is parsed, so long
     * digit strings cannot overflow.
     */
    boolean isInteger(String str) {
        if (str == null) {
            return false;
        }
        int length = str.length();
        if (length == 0) {
            return false;
        }
        int i = 0;
        if (str.charAt(0) == '-') {
            if (length == 1) {
                return false;
            }
            i = 1;
        }
        for (; i < length; i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
