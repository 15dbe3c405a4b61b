package com.jalrabex.store.support;

/**
 * The states a paged list's data source reports while it loads.
 */
public class CommonUtils {
    /**
     * The fields are not final, so compare states with equals, not identity.
     */
    public static String LOADING = "loading";
    public static String LOADED = "loaded";
    public static String LOADING_MORE = "loading_more";
    public static String LOADED_MORE = "loaded_more";
    public static String LOADING_SEARCH = "loading_search";
    public static String LOADED_SEARCH = "loaded_search";
    public static String FAILED = "failed";
}
