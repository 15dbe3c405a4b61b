/*
 * Wraps the SearchData list; getData returns the stored list itself, or null.
 */
package com.jalrabex.store.models;

import com.jalrabex.store.Search.SearchData;
import java.util.List;

/**
 * Reply of get_search_suggestions.
 */
public class DataModelSearchSuggestion {
    private List<SearchData> data;

    public List<SearchData> getData() {
        return data;
    }
}
