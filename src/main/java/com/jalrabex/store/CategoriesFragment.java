/*
 * Fetches the category list and shows it as an expandable list with categories as groups and
 * subcategories as children. A child tap maps its positions back to the same model and passes the
 * subcategory to openSubCategory. That method is static and checks the login and the lock before
 * opening a screen. A failed fetch only toasts.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalrabex.store.models.DataModelCategory;
import com.jalrabex.store.models.SubCategoryModel;

/**
 * The categories tab: get_category_list as an expandable list of categories and their
 * subcategories; a subcategory opens its products, or its tags first when it has some.
 */
public class CategoriesFragment extends Fragment {

    String url = MyConfig.URL + "get_category_list";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ExpandableListView elvCategories = view.findViewById(R.id.elvCategories);
        Context context = requireContext();
        // Runs on every view creation; the adapter and the click listener are set only when the
        // reply arrives.
        new GsonRequest<>(context, url, null, DataModelCategory.class, new ApiCallBack<DataModelCategory>() {
            @Override
            public void onSuccess(DataModelCategory dataModelCategory) {
                elvCategories.setAdapter(new ExpandableCategoryAdapter(context, dataModelCategory));
                // The adapter and this listener use the same model, so groupPosition and
                // childPosition index getData() and getSubcat() directly; returning true marks the
                // click as handled.
                elvCategories.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                    openSubCategory(context, dataModelCategory.getData().get(groupPosition).getSubcat().get(childPosition));
                    return true;
                });
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    /**
     * Opens a subcategory with the drawer's bundle (subcat_id and title, every other filter ""):
     * ProductListActivity when its tag_count is "0", TagsActivity otherwise. A guest needs lock
     * "0"; lock "1" opens the login page.
     */
    static void openSubCategory(Context context, SubCategoryModel subCategoryModel) {
        // Read on each tap, so a lock change saved in AppSetting applies at once.
        String lock = new AppSetting(context).getHasLock();
        // Any lock value other than "0" or "1" makes a guest's tap do nothing.
        if (new SessionManager(context).isLoggedIn() || lock.equals("0")) {
            Bundle bundle = new Bundle();
            // Every filter key is present, as an empty string, so the receiving screen finds each
            // one set.
            for (String key : new String[]{"cat_id", "store_id", "slimit", "elimit", "search_str", "sort", "rec_pro",
                    "is_new", "tag_id", "is_men", "is_women", "is_kids", "diamond_wt_from", "diamond_wt_to",
                    "pro_wt_from", "pro_wt_to"}) {
                bundle.putString(key, "");
            }
            bundle.putString("subcat_id", subCategoryModel.getSubcat_id());
            bundle.putString("title", subCategoryModel.getSubcat_name());
            // Compared as text, so only the exact string "0" goes straight to the product list;
            // "00" or "" opens TagsActivity.
            Class<?> screen = subCategoryModel.getTag_count().equals("0") ? ProductListActivity.class : TagsActivity.class;
            context.startActivity(new Intent(context, screen).putExtras(bundle));
        } else if (lock.equals("1")) {
            AppConfig.openLoginPage(context, "");
        }
    }
}
