package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.models.LoginModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The login page AppConfig.openLoginPage opens: a mobile number gets an OTP, the OTP sheet takes it,
 * and the verified session is kept before the page closes. A new customer also gives a name and an
 * email and signs up the same way.
 */
public class LoginActivity extends AppCompatActivity {

    Context context;
    TextView tvLoginMessage, tvLoginSwitch;
    EditText etLoginMobile, etLoginName, etLoginEmail;
    LinearLayout llLoginSignup;
    MaterialButton mbLoginSubmit;
    ImageView ivLoginBack;
    OTPFragment otpFragment;
    /**
     * Picks both the fields sent and the endpoints; only tvLoginSwitch flips it.
     */
    boolean signup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        context = this;

        fromXml();
        listener();
        // The caller's reason for asking to log in; a missing extra leaves the text empty.
        tvLoginMessage.setText(getIntent().getStringExtra("message"));
    }

    private void fromXml() {
        tvLoginMessage = findViewById(R.id.tvLoginMessage);
        tvLoginSwitch = findViewById(R.id.tvLoginSwitch);
        etLoginMobile = findViewById(R.id.etLoginMobile);
        etLoginName = findViewById(R.id.etLoginName);
        etLoginEmail = findViewById(R.id.etLoginEmail);
        llLoginSignup = findViewById(R.id.llLoginSignup);
        mbLoginSubmit = findViewById(R.id.mbLoginSubmit);
        ivLoginBack = findViewById(R.id.ivLoginBack);
    }

    private void listener() {
        ivLoginBack.setOnClickListener(v -> onBackPressed());
        tvLoginSwitch.setOnClickListener(v -> {
            // Switching hides the name and email but keeps their text; they are sent only while
            // signup is on.
            signup = !signup;
            llLoginSignup.setVisibility(signup ? View.VISIBLE : View.GONE);
            tvLoginSwitch.setText(signup ? R.string.account_have_account : R.string.account_new_customer);
        });
        mbLoginSubmit.setOnClickListener(v -> {
            // Exactly ten digits after trimming, so a country code or inner spaces fail.
            if (etLoginMobile.getText().toString().trim().matches("[0-9]{10}")) {
                sendOtp();
            } else {
                Toast.makeText(context, R.string.account_invalid_mobile, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The fields of the OTP calls: the mobile, and for a signup the name and email. */
    private Map<String, String> fields() {
        // Read afresh on each call from the current text and signup mode.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etLoginMobile.getText().toString().trim());
        if (signup) {
            params.put("name", etLoginName.getText().toString().trim());
            params.put("email", etLoginEmail.getText().toString().trim());
        }
        return params;
    }

    /** Asks for an OTP (also on resend) and opens a new OTP sheet once the server has sent it. */
    private void sendOtp() {
        Map<String, String> params = fields();
        new GsonRequest<>(context, MyConfig.URL + (signup ? "generate_signup_otp" : "generate_login_otp"), params,
                Object.class, new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The resend action calls sendOtp again, which shows another sheet and
                        // points otpFragment at it.
                        otpFragment = new OTPFragment(params.get("mobile"), LoginActivity.this::verifyOtp, LoginActivity.this::sendOtp);
                        otpFragment.show(getSupportFragmentManager(), "otp");
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A session closes the page; a signup the store must approve first answers no session, and the
     * page says so. A refused OTP leaves the sheet open for another try.
     */
    private void verifyOtp(String otp) {
        Map<String, String> params = fields();
        params.put("otp", otp);
        // The FCM token held by the session goes as device_id.
        params.put("device_id", new SessionManager(context).getFcmToken());
        new GsonRequest<>(context, MyConfig.URL + (signup ? "verify_signup_otp" : "verify_login_otp"), params,
                LoginModel.class, new ApiCallBack<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel loginModel) {
                        if (loginModel == null) {
                            otpFragment.dismiss();
                            tvLoginMessage.setText(R.string.account_awaiting_approval);
                            return;
                        }
                        // The session is saved before finish, so the screen underneath finds the
                        // customer logged in when it resumes.
                        new SessionManager(context).createLoginSession(loginModel);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
