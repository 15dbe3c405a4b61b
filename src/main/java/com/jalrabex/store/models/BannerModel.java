package com.jalrabex.store.models;

/**
 * One banner: its image, and the link, tag, subcategory or category it opens.
 */
public class BannerModel {
    /**
     * Which of link, tag, subcategory or category applies is not decided here; all five are plain
     * strings.
     */
    private String url;
    private String link;
    private String tag_id;
    private String subcat_id;
    private String cat_id;

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getSubcat_id() {
        return subcat_id;
    }

    public String getCat_id() {
        return cat_id;
    }
}
