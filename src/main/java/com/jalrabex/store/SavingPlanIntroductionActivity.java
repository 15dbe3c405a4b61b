/*
 * Shows the saving plan introduction: binds the screen's views, wires its buttons, then loads
 * banners and terms from the get_saving_banners endpoint into one RecyclerView. The list is filled
 * by a ConcatAdapter that puts every banner before every term. The first request button opens
 * SavingPlansActivity only while the consent checkbox is ticked, and the terms button opens
 * SavingTermsActivity.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.models.SavingIntroductionBannerModel;
import com.jalrabex.store.models.SavingIntroductionModel;
import com.jalrabex.store.models.SavingSwitchModel;
import com.jalrabex.store.models.SavingTermsConditionModel;

public class SavingPlanIntroductionActivity extends AppCompatActivity {

    MaterialButton mbSavingPlanIntroductionRequest1,
            mbSavingPlanIntroductionRequest2, mbSavingIntroductionTerms;
    RecyclerView rvSavingPlanIntroduction;
    ImageView ivSavingPlanIntroductionBack;
    AppCompatCheckBox cbSavingPlanIntroduction;

    /**
     * Built when the activity object is created, so SAVINGS_URL is read once per instance.
     */
    String url = MyConfig.SAVINGS_URL + "get_saving_banners";
    String urlSwitch = MyConfig.SAVINGS_URL + "get_saving_switches";

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_plan_introduction);
        // Set before the calls below because listener and getData use context for toasts, the
        // loader and the request.
        context = this;
        // Order matters: views are found first because listener dereferences them and getData
        // writes into rvSavingPlanIntroduction.
        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        mbSavingPlanIntroductionRequest1 = findViewById(R.id.mbSavingPlanIntroductionRequest1);
        mbSavingPlanIntroductionRequest2 = findViewById(R.id.mbSavingPlanIntroductionRequest2);
        rvSavingPlanIntroduction = findViewById(R.id.rvSavingPlanIntroduction);
        mbSavingIntroductionTerms = findViewById(R.id.mbSavingIntroductionTerms);
        ivSavingPlanIntroductionBack = findViewById(R.id.ivSavingPlanIntroductionBack);
        cbSavingPlanIntroduction = findViewById(R.id.cbSavingPlanIntroduction);
    }

    private void listener() {
        // The button stays enabled whatever the checkbox says; consent is checked only when it is
        // clicked.
        mbSavingPlanIntroductionRequest1.setEnabled(true);
        ivSavingPlanIntroductionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mbSavingPlanIntroductionRequest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticked checkbox opens the plan list; unticked shows a toast and stays on this
                // screen.
                if (cbSavingPlanIntroduction.isChecked()) {
                    startActivity(new Intent(SavingPlanIntroductionActivity.this, SavingPlansActivity.class));
                } else {
                    Toast.makeText(context, "Please agree to our privacy policy", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mbSavingPlanIntroductionRequest2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mbSavingIntroductionTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SavingPlanIntroductionActivity.this, SavingTermsActivity.class));
            }
        });
    }


    private void getData() {
        // Set on the list before the request; onSuccess replaces the list's adapter, while onError
        // only shows a toast and leaves the list untouched.
        MyConfig.showLoaderPage(context, rvSavingPlanIntroduction);

        new GsonRequest<>(context, url, null, SavingIntroductionModel.class, new ApiCallBack<SavingIntroductionModel>() {
            @Override
            public void onSuccess(SavingIntroductionModel model) {
                // Each ListAdapter gets its model's diff callback, so submitList can work out item
                // changes; banners and terms come from the same response.
                SavingIntroductionBannerAdapter bannerAdapter = new SavingIntroductionBannerAdapter(SavingIntroductionBannerModel.diff);
                bannerAdapter.submitList(model.banners);

                SavingTermsAdapter termsAdapter = new SavingTermsAdapter(SavingTermsConditionModel.diff);
                termsAdapter.submitList(model.terms);

                // ConcatAdapter shows its children in argument order, so every banner scrolls
                // above the first term in one list.
                ConcatAdapter adapter = new ConcatAdapter(bannerAdapter, termsAdapter);
                rvSavingPlanIntroduction.setAdapter(adapter);
            }

            @Override
            public void onError(String message) {
                // Shows the request's error text as a short toast.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getSwitchData() {
        final ProgressDialog progressDialog = ProgressDialog.show(context, null, "Processing...", false, false);
        new GsonRequest<>(context, urlSwitch, null, SavingSwitchModel.class, new ApiCallBack<SavingSwitchModel>() {
            @Override
            public void onSuccess(SavingSwitchModel model) {
                progressDialog.dismiss();
                if (model.spc_has_online_signup.equalsIgnoreCase("1")) {
                    startActivity(new Intent(SavingPlanIntroductionActivity.this, SavingPlansActivity.class));
                } else {
                    startActivity(new Intent(SavingPlanIntroductionActivity.this, ChatActivity.class));
                }
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
