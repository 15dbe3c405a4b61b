/*
 * Combines a plan's terms in the sp_ fields with one enrolment's details in the sc_ fields, plus
 * paid and gold totals, all as public strings with no logic.
 */
package com.jalrabex.store.models;

public class SavingPlanModel {

    public String sp_id;
    public String sp_corp_id;
    public String sp_name;
    public String sp_short_desc;
    public String sp_total;
    public String sp_months;
    public String sp_free_months;
    public String sp_amount;
    public String sp_insentive;
    public String sp_sub_total;
    public String sp_rate_cut;
    public String sp_status;

    public String sc_id;
    public String sc_acc_no;
    public String sc_name;
    public String sc_start_date;
    public String sc_end_date;
    public String total_paid;
    public String total_gold;
    public String sc_created;
}
