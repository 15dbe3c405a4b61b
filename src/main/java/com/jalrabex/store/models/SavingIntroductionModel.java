package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_saving_banners: the introduction's banners and the scheme's terms.
 */
public class SavingIntroductionModel {
    /**
     * Public fields with no getters; both are null until filled.
     */
    public List<SavingIntroductionBannerModel> banners;
    public List<SavingTermsConditionModel> terms;
}
