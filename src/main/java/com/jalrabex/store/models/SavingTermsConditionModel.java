/*
 * Holds one term's id and text in public fields. The static diff callback matches items by id and
 * reports a content change only when the term text differs.
 */
package com.jalrabex.store.models;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * One term of the saving scheme.
 */
public class SavingTermsConditionModel {
    public String id;
    public String term;

    public static DiffUtil.ItemCallback<SavingTermsConditionModel> diff = new DiffUtil.ItemCallback<SavingTermsConditionModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull SavingTermsConditionModel oldItem, @NonNull SavingTermsConditionModel newItem) {
            // Throws NullPointerException if the old item's id is null.
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SavingTermsConditionModel oldItem, @NonNull SavingTermsConditionModel newItem) {
            return oldItem.term.equals(newItem.term);
        }
    };
}
