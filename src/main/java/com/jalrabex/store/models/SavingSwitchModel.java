/*
 * Holds saving-plan settings as public strings, including the kyc, group, online signup and online
 * payment switches.
 */
package com.jalrabex.store.models;

public class SavingSwitchModel {
    public String spc_id;
    public String spc_corp_id;
    public String has_kyc;
    public String spc_has_group;
    public String spc_created;
    public String spc_has_online_signup;
    public String spc_has_online_payment;
}
