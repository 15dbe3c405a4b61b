/*
 * Handles a link opened into the app. It strips the configured web-link prefix from the intent's
 * data URI, asks the server what the remaining path refers to, and opens a product page when the
 * reply's type is "1". Every other outcome, including an empty path or a failed request, opens the
 * home screen instead. Each branch calls finish(), so this activity does not stay in the back
 * stack.
 */
package com.jalrabex.store;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrabex.store.models.TypeIdModel;

import java.util.HashMap;
import java.util.Map;

public class IncomingUrlActivity extends AppCompatActivity {
    SessionManager sessionManager;
    String url = MyConfig.URL+"get_url_details";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incoming_url);
        sessionManager = new SessionManager(this);

        // get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        intent.getAction();
        // Assumes the intent carries a data URI. If the URI equals the prefix exactly, the path is
        // empty and home opens.
        String data = intent.getData().toString().replace(getString(R.string.web_link),"");

        if (!data.isEmpty()){
            getData(data);
        }else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    private void getData(String path) {
        Map<String, String> fields = new HashMap<>();
        fields.put("url", path);

        new GsonRequest<>(this, url, fields, TypeIdModel.class, new ApiCallBack<TypeIdModel>() {
            @Override
            public void onSuccess(TypeIdModel obj) {
                // Type "1" is compared without case. The id is passed to the product page with
                // four empty strings.
                if (obj!=null && obj.type!=null && obj.id!=null && obj.type.equalsIgnoreCase("1")){
                    ProductDetailsActivity.open(IncomingUrlActivity.this, obj.id,"","","","");
                    finish();
                }else {
                    startActivity(new Intent(IncomingUrlActivity.this, HomeActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                startActivity(new Intent(IncomingUrlActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
