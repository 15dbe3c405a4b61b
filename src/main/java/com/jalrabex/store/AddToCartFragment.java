// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class AddToCartFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static AddToCartFragment newInstance(String a, String b) {
        return new AddToCartFragment();
    }
}
