package com.jalrabex.store.Search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "search_data")
public class SearchData {
    /**
     * When id is left at 0, the insert assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    int id;

    String search_key;

    public SearchData(String search_key) {
        this.search_key = search_key;
    }

    /**
     * Items count as the same when their search_key values match. Contents are compared with
     * equals, which SearchData does not override, so that check is reference equality.
     */
    public static DiffUtil.ItemCallback<SearchData> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchData>() {
        @Override
        public boolean areItemsTheSame(@NonNull SearchData searchData, @NonNull SearchData t1) {
            return searchData.search_key.equals(t1.search_key);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SearchData searchData, @NonNull SearchData t1) {
            return searchData.equals(t1);
        }
    };
}
