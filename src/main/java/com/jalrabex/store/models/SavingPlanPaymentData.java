/*
 * Pairs plan-level totals, rate cut and purity with a list of past payment records.
 */
package com.jalrabex.store.models;

import java.util.List;

public class SavingPlanPaymentData {
    public String sp_id;
    public String rate_cut;
    public String purity;
    public String total_amount_paid;
    public String total_gold_locked;
    public List<SavingPaymentHistoryModel> payments;
}
