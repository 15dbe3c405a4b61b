package com.google.android.youtube.player;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader (not served by any registry
 * here): "loads" a video's thumbnail into its view as a plain dark placeholder, fetching nothing,
 * and reports the video id loaded on the main thread.
 */
public final class YouTubeThumbnailLoader {
    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    /** Why a thumbnail failed to load; the stand-in's loads never fail, so there is no value. */
    public enum ErrorReason {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /** Loads later on the main thread, so a listener set right after this call hears of it. */
    public void setVideo(final String videoId) {
        handler.post(() -> {
            view.setImageDrawable(new ColorDrawable(Color.DKGRAY));
            if (listener != null) {
                listener.onThumbnailLoaded(view, videoId);
            }
        });
    }

    /** Drops a load not yet reported. */
    public void release() {
        // After release() this loader still works here. The real loader throws
        // IllegalStateException when used after release.
        handler.removeCallbacksAndMessages(null);
    }
}
