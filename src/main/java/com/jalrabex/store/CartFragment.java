// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class CartFragment extends androidx.fragment.app.Fragment {
    public UpdateCartDetails updateCartDetails;

    public static CartFragment newInstance(String a) {
        return new CartFragment();
    }

    public void getData() {
    }

    public void showProgressBar() {
    }
}
