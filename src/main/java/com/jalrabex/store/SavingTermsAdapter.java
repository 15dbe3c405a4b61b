// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;

import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.jalrabex.store.models.SavingTermsConditionModel;

public class SavingTermsAdapter extends ListAdapter<SavingTermsConditionModel, RecyclerView.ViewHolder> {
    public SavingTermsAdapter(DiffUtil.ItemCallback<SavingTermsConditionModel> diff) {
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
