package com.jalrabex.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The chat tab's contacts (ChatFragment) as a screen of its own.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment, so adding it again would
        // make a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ChatFragment()).commit();
        }
    }
}
