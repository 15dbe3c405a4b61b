/*
 * Groups the lists and single values behind one index payload: metal rate rows, three separate
 * banner lists, five product lists, testimonials, a video link, an offer popup and subcategories.
 * Eleven of its thirteen fields are filled through the constructor and then read or replaced
 * through paired getters and setters. popup and subcats are public fields with no accessor and are
 * set only by direct assignment.
 */
package com.jalrabex.store.models;

import com.jalrabex.store.Products.ProductsData;

import java.util.List;

public class DataModelIndex {
    /**
     * Not set by the constructor, so it stays null until something assigns it directly.
     */
    public OfferPopupModel popup;
    /**
     * The fields without a modifier are package-private, so code outside this package reaches them
     * only through the accessors below.
     */
    List<MetalRateModel> metal_prices;
    List<BannerModel> banners1;
    List<BannerModel> banners2;
    List<BannerModel> banners3;
    List<ProductsData> trend_pro;
    List<ProductsData> new_pro;
    List<ProductsData> special_pro;
    List<ProductsData> recent_view;
    List<ProductsData> fet_pro;
    /**
     * Like popup, this is left null by the constructor, and no getter or setter exists for it.
     */
    public List<SubCategoryModel> subcats;
    YouTubeModel youtube_link;
    List<TestimonialModel> reviews;

    /**
     * Stores each argument reference as given, including null. The lists are not copied, so later
     * changes made through the caller's list also show up here.
     */
    public DataModelIndex(List<MetalRateModel> metal_prices, List<BannerModel> banners1, List<BannerModel> banners2, List<BannerModel> banners3, List<ProductsData> trend_pro, List<ProductsData> new_pro, List<ProductsData> special_pro, List<ProductsData> recent_view, List<ProductsData> fet_pro, YouTubeModel youtube_link, List<TestimonialModel> reviews) {
        this.metal_prices = metal_prices;
        this.banners1 = banners1;
        this.banners2 = banners2;
        this.banners3 = banners3;
        this.trend_pro = trend_pro;
        this.new_pro = new_pro;
        this.special_pro = special_pro;
        this.recent_view = recent_view;
        this.fet_pro = fet_pro;
        this.youtube_link = youtube_link;
        this.reviews = reviews;
    }

    public List<MetalRateModel> getMetal_prices() {
        return metal_prices;
    }

    /**
     * Each setter replaces the reference outright; passing null clears the field, and the matching
     * getter then returns null.
     */
    public void setMetal_prices(List<MetalRateModel> metal_prices) {
        this.metal_prices = metal_prices;
    }

    public List<BannerModel> getBanners1() {
        return banners1;
    }

    public void setBanners1(List<BannerModel> banners1) {
        this.banners1 = banners1;
    }

    public List<BannerModel> getBanners2() {
        return banners2;
    }

    public void setBanners2(List<BannerModel> banners2) {
        this.banners2 = banners2;
    }

    public List<BannerModel> getBanners3() {
        return banners3;
    }

    public void setBanners3(List<BannerModel> banners3) {
        this.banners3 = banners3;
    }

    public List<ProductsData> getTrend_pro() {
        return trend_pro;
    }

    public void setTrend_pro(List<ProductsData> trend_pro) {
        this.trend_pro = trend_pro;
    }

    public List<ProductsData> getNew_pro() {
        return new_pro;
    }

    public void setNew_pro(List<ProductsData> new_pro) {
        this.new_pro = new_pro;
    }

    public List<ProductsData> getSpecial_pro() {
        return special_pro;
    }

    public void setSpecial_pro(List<ProductsData> special_pro) {
        this.special_pro = special_pro;
    }

    public List<ProductsData> getRecent_view() {
        return recent_view;
    }

    public void setRecent_view(List<ProductsData> recent_view) {
        this.recent_view = recent_view;
    }

    public List<ProductsData> getFet_pro() {
        return fet_pro;
    }

    public void setFet_pro(List<ProductsData> fet_pro) {
        this.fet_pro = fet_pro;
    }

    public YouTubeModel getYoutube_link() {
        return youtube_link;
    }

    public void setYoutube_link(YouTubeModel youtube_link) {
        this.youtube_link = youtube_link;
    }

    public List<TestimonialModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<TestimonialModel> reviews) {
        this.reviews = reviews;
    }
}
