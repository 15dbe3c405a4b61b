/*
 * Lists the customer's recently viewed products. onCreate inflates one of three layouts, chosen by
 * the app theme string, and takes the back button and the grid from it. getData then shows a
 * loading page and requests get_recently_viewed. On success the grid gets a two-column
 * ProductListAdapterGrid; on an empty result or an error it gets an empty page with a message.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.databinding.ActivityRecentlyViewedABinding;
import com.jalrabex.store.databinding.ActivityRecentlyViewedBBinding;
import com.jalrabex.store.databinding.ActivityRecentlyViewedBinding;
import com.jalrabex.store.models.DataModelWishlist;

/**
 * The signed-in customer's recently viewed products (get_recently_viewed) in a two-column grid.
 */
public class RecentlyViewedActivity extends AppCompatActivity {
    Context context;
    ImageView ivRecentlyViewedBack;
    RecyclerView rvRecentlyViewedMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three bindings have views with the same ids, so the code after the switch works with
        // whichever layout was inflated; any theme value other than "a" or "b" uses the default
        // layout.
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                ActivityRecentlyViewedABinding a = ActivityRecentlyViewedABinding.inflate(getLayoutInflater());
                setContentView(a.getRoot());
                ivRecentlyViewedBack = a.ivRecentlyViewedBack;
                rvRecentlyViewedMain = a.rvRecentlyViewedMain;
                break;
            case "b":
                ActivityRecentlyViewedBBinding b = ActivityRecentlyViewedBBinding.inflate(getLayoutInflater());
                setContentView(b.getRoot());
                ivRecentlyViewedBack = b.ivRecentlyViewedBack;
                rvRecentlyViewedMain = b.rvRecentlyViewedMain;
                break;
            default:
                ActivityRecentlyViewedBinding d = ActivityRecentlyViewedBinding.inflate(getLayoutInflater());
                setContentView(d.getRoot());
                ivRecentlyViewedBack = d.ivRecentlyViewedBack;
                rvRecentlyViewedMain = d.rvRecentlyViewedMain;
                break;
        }
        // Assigned before getData, because getData and its callbacks use this field.
        context = this;
        AppConfig.checkInternet(this);
        ivRecentlyViewedBack.setOnClickListener(v -> onBackPressed());
        getData();
    }

    private void getData() {
        MyConfig.showLoaderPage(context, rvRecentlyViewedMain);
        new GsonRequest<>(context, MyConfig.URL + "get_recently_viewed", null, DataModelWishlist.class, new ApiCallBack<DataModelWishlist>() {
            @Override
            public void onSuccess(DataModelWishlist dataModelWishlist) {
                // An empty data list gets the "No products viewed yet" page instead of an empty
                // grid; the layout manager and adapter are set only when there is something to
                // show.
                if (dataModelWishlist.getData().isEmpty()) {
                    MyConfig.showEmptyPage(context, rvRecentlyViewedMain, "No products viewed yet");
                } else {
                    rvRecentlyViewedMain.setLayoutManager(new GridLayoutManager(context, 2));
                    rvRecentlyViewedMain.setAdapter(new ProductListAdapterGrid(context, dataModelWishlist.getData()));
                }
            }

            @Override
            public void onError(String message) {
                // The empty page shows the error message itself.
                MyConfig.showEmptyPage(context, rvRecentlyViewedMain, message);
            }
        });
    }
}
