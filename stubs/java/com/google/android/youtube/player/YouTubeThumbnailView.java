package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the YouTube Android Player API's YouTubeThumbnailView (not served by any registry
 * here). No YouTube service exists here, so the developer key is not checked: initialize() always
 * succeeds with a loader that shows a plain placeholder for the video, fetching nothing.
 */
public class YouTubeThumbnailView extends ImageView {
    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        // Reports success at once and on the caller's thread. The real view reports
        // asynchronously.
        listener.onInitializationSuccess(this, new YouTubeThumbnailLoader(this));
    }
}
