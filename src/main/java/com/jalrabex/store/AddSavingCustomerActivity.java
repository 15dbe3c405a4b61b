/*
 * Posts a nominee name and the plan id to the savings add_saving_customer endpoint, showing a
 * blocking progress dialog while it runs. On success it opens the instalments screen for the
 * returned sc_id and finishes itself, so Back from there skips this form. On failure it closes the
 * dialog and toasts the message, leaving the form open for another try.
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
import com.jalrabex.store.models.SavingPlanModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Enrols the customer in the saving plan of the "sp_id" extra, with a nominee, and then opens the
 * new account's instalments, where the first one can be paid.
 */
public class AddSavingCustomerActivity extends AppCompatActivity {
    ImageView ivAddSavingCustomerBack;
    EditText etAddSavingCustomerNominee;
    MaterialButton mbAddSavingCustomerJoin;

    Context context;
    String url = MyConfig.SAVINGS_URL + "add_saving_customer";
    String sp_id;

    /**
     * Stores the plan id under the "sp_id" key that onCreate reads back, so callers need not know
     * the extra's name.
     */
    public static void open(Context context, String sp_id) {
        Intent intent = new Intent(context, AddSavingCustomerActivity.class);
        intent.putExtra("sp_id", sp_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_saving_customer_activity);
        context = this;
        // Read before listener() wires the Join button, so every join() sends the id this intent
        // carried.
        sp_id = getIntent().getStringExtra("sp_id");
        fromXml();
        listener();
    }

    private void fromXml() {
        ivAddSavingCustomerBack = findViewById(R.id.ivAddSavingCustomerBack);
        etAddSavingCustomerNominee = findViewById(R.id.etAddSavingCustomerNominee);
        mbAddSavingCustomerJoin = findViewById(R.id.mbAddSavingCustomerJoin);
    }

    private void listener() {
        ivAddSavingCustomerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mbAddSavingCustomerJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                join();
            }
        });
    }

    /**
     * The nominee is sent as typed, after trimming; an empty field goes as an empty string and the
     * server's reply decides what happens.
     */
    private void join() {
        Map<String, String> map = new HashMap<>();
        map.put("sp_id", sp_id);
        map.put("nominee_name", etAddSavingCustomerNominee.getText().toString().trim());
        // The last false makes the dialog non-cancelable, so Join can't be tapped again while the
        // request runs; each callback dismisses it first.
        final ProgressDialog progressDialog = ProgressDialog.show(context, null, "Processing...", false, false);
        new GsonRequest<>(context, url, map, SavingPlanModel.class, new ApiCallBack<SavingPlanModel>() {
            @Override
            public void onSuccess(SavingPlanModel model) {
                progressDialog.dismiss();
                SavingPlanPaymentHistoryActivity.open(context, model.sc_id);
                // Finishing after the new screen starts takes this form off the back stack.
                finish();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
