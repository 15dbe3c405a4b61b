// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class ImageZoomFragment extends androidx.fragment.app.Fragment {
    public static androidx.fragment.app.Fragment newInstance(String a, String b) {
        return new ImageZoomFragment();
    }
}
