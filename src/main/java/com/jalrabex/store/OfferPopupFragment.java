// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class OfferPopupFragment extends androidx.fragment.app.DialogFragment {
    public OfferPopupFragment(String url) {
    }
}
