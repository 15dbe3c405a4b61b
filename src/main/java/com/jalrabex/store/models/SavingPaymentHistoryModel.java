/*
 * Records one payment against a saving plan as public strings: amounts, gold rate and grams, due
 * and paid dates, transaction id, payment mode, order id and status.
 */
package com.jalrabex.store.models;

public class SavingPaymentHistoryModel {

    public String scp_id;
    public String scp_sc_id;
    public String scp_total;
    public String scp_discount;
    public String scp_gold_rate;
    public String scp_gold_gram;
    public String scp_due_date;
    public String scp_paid_at;
    public String scp_gross;
    public String scp_transaction_id;
    public String scp_payment_mode;
    public String scp_order_id;
    public String scp_status;
}
