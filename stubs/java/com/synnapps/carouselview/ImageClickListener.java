package com.synnapps.carouselview;

/**
 * Stand-in for com.synnapps:carouselview's ImageClickListener (not served by any registry here):
 * told which carousel page was tapped.
 */
public interface ImageClickListener {
    void onClick(int position);
}
