package com.jalrabex.store.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.AppSetting;
import com.jalrabex.store.ProductListActivity;
import com.jalrabex.store.R;
import com.jalrabex.store.SessionManager;

/**
 * Shows search suggestions in a paged RecyclerView and opens the product list for a tapped
 * suggestion. A theme letter in the string resources picks the row layout, and each row shows the
 * suggestion's key. A tap starts ProductListActivity with a bundle where every filter is an empty
 * string except the title and the chosen search field.
 */
public class SearchListAdapter extends PagedListAdapter<SearchData, SearchListAdapter.RecyclerViewHolder> {
    Context context;
    SessionManager sessionManager;
    AppSetting appSetting;
    public SearchListAdapter(Context context) {
        // DIFF_CALLBACK lets the adapter match old and new items by search key.
        super(SearchData.DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v ;
        String jalrabex_app_theme = context.getResources().getString(R.string.jalrabex_app_theme);
        // "a" and "b" select their own layouts, and any other value falls back to the default row.
        switch (jalrabex_app_theme){
            case "a":
                v = LayoutInflater.from(context).inflate(R.layout.layout_search_item_a, viewGroup, false);
                break;
            case "b":
                v = LayoutInflater.from(context).inflate(R.layout.layout_search_item_b, viewGroup, false);
                break;
            default:
                v = LayoutInflater.from(context).inflate(R.layout.layout_search_item, viewGroup, false);
        }

        // A new SessionManager is created each time a view holder is created.
        sessionManager= new SessionManager(context);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder recyclerViewHolder, int i) {
        recyclerViewHolder.bindView(getItem(i));
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvSearchItemText;
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSearchItemText = itemView.findViewById(R.id.tvSearchItemText);
        }

        void bindView(SearchData searchData){
            tvSearchItemText.setText(searchData.search_key);
            // Each bind replaces the earlier listener, so a reused row opens the suggestion it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start("search_str",  searchData.search_key, searchData.search_key);
                }
            });
        }
    }

    /**
     * searchType names the bundle key that receives search_str, and search_str_main becomes the
     * title.
     */
    private void start(String searchType,String search_str,String search_str_main) {
        Intent intent = new Intent(context, ProductListActivity.class);
        Bundle args = new Bundle();
        args.putString("cat_id", "");
        args.putString("subcat_id", "");
        args.putString("store_id", "");
        args.putString("slimit", "");
        args.putString("elimit", "");
        args.putString("search_str", "");
        args.putString("title", search_str_main);
        args.putString("sort", "");
        args.putString("rec_pro", "");
        args.putString("is_new", "");
        args.putString("tag_id", "");
        args.putString("is_men", "");
        args.putString("is_women", "");
        args.putString("is_kids", "");
        // This is written after the blanks, so when searchType is "search_str" it replaces the
        // empty value set above. For example, tapping "ring" gives search_str "ring" and title
        // "ring".
        args.putString(searchType, search_str);
        args.putString("diamond_wt_from", "");
        args.putString("diamond_wt_to", "");
        args.putString("pro_wt_from", "");
        args.putString("pro_wt_to", "");
        intent.putExtras(args);
        context.startActivity(intent);
    }
}
