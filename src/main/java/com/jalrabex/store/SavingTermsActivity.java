/*
 * Shows saving-plan terms and conditions in a list fetched from the savings endpoint. onCreate
 * binds the views, sets the back button and starts a GsonRequest whose reply is parsed as
 * SavingIntroductionModel. On success, a SavingTermsAdapter built with the model's diff callback
 * is attached and given the reply's terms. Errors are ignored, so the list stays empty.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.SavingIntroductionModel;
import com.jalrabex.store.models.SavingTermsConditionModel;

public class SavingTermsActivity extends AppCompatActivity {
    RecyclerView rvSavingTerms;
    ImageView ivSavingTermsBack;

    //var
    Context context;
    String url = MyConfig.SAVINGS_URL + "get_saving_banners";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_terms);
        context = this;
        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        ivSavingTermsBack = findViewById(R.id.ivSavingTermsBack);
        rvSavingTerms = findViewById(R.id.rvSavingTerms);
    }

    private void listener() {
        ivSavingTermsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getData() {
        new GsonRequest<>(context, url, null, SavingIntroductionModel.class, new ApiCallBack<SavingIntroductionModel>() {
            @Override
            public void onSuccess(SavingIntroductionModel response) {
                // A new adapter is made for each successful reply, so no earlier list carries
                // over; response.terms is submitted as received.
                SavingTermsAdapter adapter = new SavingTermsAdapter(SavingTermsConditionModel.diff);
                rvSavingTerms.setAdapter(adapter);
                adapter.submitList(response.terms);
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
