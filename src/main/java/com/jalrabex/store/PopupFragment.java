// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class PopupFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static PopupFragment newInstance(String a, String b) {
        return new PopupFragment();
    }
}
