/*
 * Holds one metal's name, purity, rate, time and image as unparsed strings. A caller that needs a
 * number or a time must parse it and handle bad or null values.
 */
package com.jalrabex.store.models;

/**
 * Today's rate of one metal and purity.
 */
public class MetalRateModel {
    private String metal_name;
    private String metal_purity;
    private String metal_rate;
    private String metal_time;
    private String metal_img;

    public String getMetal_name() {
        return metal_name;
    }

    public String getMetal_purity() {
        return metal_purity;
    }

    public String getMetal_rate() {
        return metal_rate;
    }

    public String getMetal_time() {
        return metal_time;
    }

    public String getMetal_img() {
        return metal_img;
    }
}
