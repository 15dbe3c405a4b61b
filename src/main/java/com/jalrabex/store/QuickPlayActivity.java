package com.jalrabex.store;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the home page's video: hands the youtube_link id to a viewer of YouTube links.
 */
public class QuickPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra is concatenated as the text "null".
        MyConfig.openLink(this, "https://www.youtube.com/watch?v=" + getIntent().getStringExtra("youtube_link"));
        // Finishes at once, so back returns to the calling screen rather than a blank one.
        finish();
    }
}
