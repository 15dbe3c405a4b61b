/*
 * Holds one public url string for an offer popup.
 */
package com.jalrabex.store.models;

public class OfferPopupModel{
    public String url;
}
