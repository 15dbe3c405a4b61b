package com.jalrabex.store.models;

/**
 * One customer review shown on the home page.
 */
public class TestimonialModel {
    private String name;
    private String review;
    /**
     * The rating is text, so it must be parsed before any arithmetic.
     */
    private String rating;

    public String getName() {
        return name;
    }

    public String getReview() {
        return review;
    }

    public String getRating() {
        return rating;
    }
}
