/*
 * Shows a subcategory's tags as chips. onCreate sets the title and the back button, then sends the
 * category, subcategory and gender keys from its intent bundle to get_corp_tags. On success it
 * adds one chip per tag to the chip group, in the order received.
 */
package com.jalrabex.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalrabex.store.models.ModelTagsData;
import com.jalrabex.store.models.TagModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The tags of a subcategory (get_corp_tags for the bundle's category, subcategory and gender); a
 * tag opens ProductListActivity with the same bundle and that tag_id.
 */
public class TagsActivity extends AppCompatActivity {

    String url = MyConfig.URL + "get_corp_tags";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.tvTagsTitle)).setText(bundle.getString("title"));
        findViewById(R.id.ivTagsBack).setOnClickListener(view -> finish());
        ChipGroup cgTags = findViewById(R.id.cgTags);

        Map<String, String> fields = new HashMap<>();
        // Each key is copied as it is; a key missing from the bundle gives a null value in the
        // request fields.
        for (String key : new String[]{"cat_id", "subcat_id", "is_men", "is_women", "is_kids"}) {
            fields.put(key, bundle.getString(key));
        }
        new GsonRequest<>(this, url, fields, ModelTagsData.class, new ApiCallBack<ModelTagsData>() {
            @Override
            public void onSuccess(ModelTagsData modelTagsData) {
                for (TagModel tagModel : modelTagsData.getData()) {
                    Chip chip = new Chip(TagsActivity.this);
                    chip.setText(tagModel.getCt_name());
                    chip.setOnClickListener(view -> {
                        // The new intent carries the whole incoming bundle, so the product list
                        // gets the same category, subcategory and gender keys; the later putExtra
                        // of title replaces the bundle's title with the tag's name.
                        Intent intent = new Intent(TagsActivity.this, ProductListActivity.class).putExtras(bundle);
                        intent.putExtra("tag_id", tagModel.getCt_id());
                        intent.putExtra("title", tagModel.getCt_name());
                        startActivity(intent);
                    });
                    cgTags.addView(chip);
                }
            }

            @Override
            public void onError(String message) {
                // Only a toast appears on error, and the chip group stays empty.
                Toast.makeText(TagsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
