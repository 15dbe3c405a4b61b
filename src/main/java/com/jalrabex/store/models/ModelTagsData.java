/*
 * Wraps the TagModel list; getData returns the stored list, or null.
 */
package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_corp_tags.
 */
public class ModelTagsData {
    private List<TagModel> data;

    public List<TagModel> getData() {
        return data;
    }
}
