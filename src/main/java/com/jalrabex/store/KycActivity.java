/*
 * Collects four text fields and posts them as a form to the savings server's submit_kyc through
 * GsonRequest. The outcome goes back to the caller that started this activity for a result. A
 * modal progress dialog covers the screen from submit until either callback, so the button cannot
 * be pressed again while the request is pending.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Map;

/**
 * The KYC form a customer fills before joining a saving plan. Once the server accepts it, the
 * activity finishes with RESULT_OK and the extra "status" true.
 */
public class KycActivity extends AppCompatActivity {
    ImageView ivKycBack;
    EditText etKycName, etKycPan, etKycAadhaar, etKycAddress;
    MaterialButton mbKycSubmit;

    Context context;
    /**
     * This points at MyConfig.SAVINGS_URL, not the MyConfig.URL that the shop calls use.
     */
    String url = MyConfig.SAVINGS_URL + "submit_kyc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyc_activity);
        context = this;
        // Views have to be found before listener attaches the click handlers, so the order of
        // these two calls matters.
        fromXml();
        listener();
    }

    private void fromXml() {
        ivKycBack = findViewById(R.id.ivKycBack);
        etKycName = findViewById(R.id.etKycName);
        etKycPan = findViewById(R.id.etKycPan);
        etKycAadhaar = findViewById(R.id.etKycAadhaar);
        etKycAddress = findViewById(R.id.etKycAddress);
        mbKycSubmit = findViewById(R.id.mbKycSubmit);
    }

    private void listener() {
        ivKycBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back sets no result, so the caller receives RESULT_CANCELED.
                onBackPressed();
            }
        });

        mbKycSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * The server checks the details and answers with the message to show when they are refused.
     */
    private void submit() {
        // Values are trimmed but not checked on the device. An empty field is sent as an empty
        // string, and the server decides.
        Map<String, String> map = new HashMap<>();
        map.put("kyc_name", etKycName.getText().toString().trim());
        map.put("kyc_pan", etKycPan.getText().toString().trim());
        map.put("kyc_aadhaar", etKycAadhaar.getText().toString().trim());
        map.put("kyc_address", etKycAddress.getText().toString().trim());
        // Not cancelable, so the dialog stays up until one of the callbacks dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(context, null, "Processing...", false, false);
        new GsonRequest<>(context, url, map, Object.class, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                progressDialog.dismiss();
                // The parsed body is ignored; reaching onSuccess is itself what counts as
                // acceptance.
                setResult(RESULT_OK, new Intent().putExtra("status", true));
                finish();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                // The form stays filled in, so the customer can correct it and submit again.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
