package com.like;

/**
 * Stand-in for com.like:LikeButton's OnLikeListener (not served by any registry here): told when a
 * tap turns a LikeButton liked or unliked.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
