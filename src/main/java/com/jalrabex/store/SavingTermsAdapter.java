/*
 * Lists the scheme's terms from the list given to submitList, diffed with the supplied DiffUtil
 * callback, each term prefixed with its place in the list.
 */
package com.jalrabex.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.SavingTermsConditionModel;

/**
 * The saving scheme's terms, one numbered row each.
 */
public class SavingTermsAdapter extends ListAdapter<SavingTermsConditionModel, SavingTermsAdapter.MyViewHolder> {

    public SavingTermsAdapter(@NonNull DiffUtil.ItemCallback<SavingTermsConditionModel> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saving_terms_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The number comes from the adapter position, not from the term: position 0 with the term
        // "Fees apply" shows "1. Fees apply".
        holder.tvSavingTerm.setText(String.format("%s. %s", position + 1, getItem(position).term));
    }

    /**
     * A non-static inner class that holds the term's TextView, found once for each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSavingTerm;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSavingTerm = itemView.findViewById(R.id.tvSavingTerm);
        }
    }
}
