package com.jalrabex.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The search screen opened from the home page, the product list and the wishlist: SearchFragment
 * on its own.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After recreation the fragment manager restores SearchFragment
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SearchFragment()).commit();
    }
}
