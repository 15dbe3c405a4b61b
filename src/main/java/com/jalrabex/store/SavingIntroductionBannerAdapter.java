// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;

import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.jalrabex.store.models.SavingIntroductionBannerModel;

public class SavingIntroductionBannerAdapter extends ListAdapter<SavingIntroductionBannerModel, RecyclerView.ViewHolder> {
    public SavingIntroductionBannerAdapter(DiffUtil.ItemCallback<SavingIntroductionBannerModel> diff) {
        super(diff);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
