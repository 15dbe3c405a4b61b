// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class ProductPriceFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static ProductPriceFragment newInstance(String a, String b) {
        return new ProductPriceFragment();
    }
}
