// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class BannersFragment extends androidx.fragment.app.Fragment {
}
