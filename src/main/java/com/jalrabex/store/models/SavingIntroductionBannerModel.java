/*
 * Holds one banner's id and image in public fields. The static diff callback lets DiffUtil treat
 * items with equal ids as the same, and rebinds them only when the image string changes.
 */
package com.jalrabex.store.models;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * A banner image of the saving scheme's introduction.
 */
public class SavingIntroductionBannerModel {
    public String id;
    public String image;

    public static DiffUtil.ItemCallback<SavingIntroductionBannerModel> diff = new DiffUtil.ItemCallback<SavingIntroductionBannerModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull SavingIntroductionBannerModel oldItem, @NonNull SavingIntroductionBannerModel newItem) {
            // Throws NullPointerException if the old item's id is null.
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SavingIntroductionBannerModel oldItem, @NonNull SavingIntroductionBannerModel newItem) {
            return oldItem.image.equals(newItem.image);
        }
    };
}
