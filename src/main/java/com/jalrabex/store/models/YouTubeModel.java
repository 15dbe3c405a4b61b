package com.jalrabex.store.models;

/**
 * The store's featured video.
 */
public class YouTubeModel {
    /**
     * Only the video's id is kept, as text, with no link.
     */
    private String youtube_id;

    public String getYoutube_id() {
        return youtube_id;
    }
}
