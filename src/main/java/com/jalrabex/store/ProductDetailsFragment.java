// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class ProductDetailsFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static ProductDetailsFragment newInstance(String a, String b) {
        return new ProductDetailsFragment();
    }
}
