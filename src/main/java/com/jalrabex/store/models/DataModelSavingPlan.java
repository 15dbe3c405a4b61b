package com.jalrabex.store.models;

import java.util.List;

/**
 * Reply of get_all_saving_plans and get_saving_plans.
 */
public class DataModelSavingPlan {
    /**
     * Public, with no getter; read and written directly.
     */
    public List<SavingPlanModel> data;
}
