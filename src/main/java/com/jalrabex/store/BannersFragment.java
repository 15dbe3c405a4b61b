/*
 * Loads the index page and shows its three banner groups as one vertical list, in the order group
 * 1, group 2, group 3. A failed request only toasts, and the list stays without an adapter.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.BannerModel;
import com.jalrabex.store.models.DataModelIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * A guest's home when the store hides its products (cwd_show_home_products "0"): the index page's
 * banners, one under the other; a tap asks the guest to log in.
 */
public class BannersFragment extends Fragment {

    String url = MyConfig.URL + "get_index_page";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banners, container, false);
        RecyclerView rvBanners = view.findViewById(R.id.rvBanners);
        Context context = requireContext();
        rvBanners.setLayoutManager(new LinearLayoutManager(context));
        // Runs each time the view is created; nothing is cached between visits.
        new GsonRequest<>(context, url, null, DataModelIndex.class, new ApiCallBack<DataModelIndex>() {
            @Override
            public void onSuccess(DataModelIndex dataModelIndex) {
                // Copying into a new list means addAll leaves the model's lists untouched; with 2,
                // 1 and 3 banners the adapter gets 6 rows.
                List<BannerModel> banners = new ArrayList<>(dataModelIndex.getBanners1());
                banners.addAll(dataModelIndex.getBanners2());
                banners.addAll(dataModelIndex.getBanners3());
                rvBanners.setAdapter(new BannersAdapter(context, banners));
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
