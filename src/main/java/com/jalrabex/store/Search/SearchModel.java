/*
 * Holds the Application and the text that a suggestion query is made for; both are fixed at
 * construction and only read afterwards.
 */
package com.jalrabex.store.Search;

import android.app.Application;

/**
 * The suggestion query: the text typed so far.
 */
public class SearchModel {
    private final Application mApplication;
    private final String search_str;

    public SearchModel(Application mApplication, String search_str) {
        this.mApplication = mApplication;
        this.search_str = search_str;
    }

    public Application getmApplication() {
        return mApplication;
    }

    public String getSearch_str() {
        return search_str;
    }
}
