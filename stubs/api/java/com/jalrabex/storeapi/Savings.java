/*
 * Stand-in for the store's API server: the saving scheme (client_saving_scheme/ paths), instalment payment orders
 * (payment/create_order) and the PDF payment receipt.
 */
package com.jalrabex.storeapi;

import static com.jalrabex.storeapi.StoreApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Savings {
    private final StoreApiServer s;
    private final JsonObject saving;
    /** Payment orders made by create_order: order id → scp_id. */
    private final Map<String, String> orders = new HashMap<>();

    Savings(StoreApiServer s) {
        this.s = s;
        saving = s.db.getAsJsonObject("saving");
        seed();
        String base = "client_saving_scheme/";
        s.on(base + "get_saving_banners", CUSTOMER,
                c -> ok("Saving scheme", obj("banners", saving.get("banners"), "terms", saving.get("terms"))));
        s.on(base + "get_saving_switches", CUSTOMER, c -> {
            JsonObject d = saving.getAsJsonObject("switches").deepCopy();
            d.addProperty("has_kyc", str(c.cust, "has_kyc"));
            return ok("Saving scheme switches", d);
        });
        s.on(base + "get_all_saving_plans", CUSTOMER, this::allPlans);
        s.on(base + "submit_kyc", CUSTOMER, this::submitKyc);
        s.on(base + "add_saving_customer", CUSTOMER, this::addSavingCustomer);
        s.on(base + "get_saving_plans", CUSTOMER, this::myPlans);
        s.on(base + "get_payment_history", CUSTOMER, c -> {
            JsonObject sc = find(list(c.cust, "enrolments"), "sc_id", c.s("sc_id"));
            return sc == null ? fail("Saving account not found") : ok("Payment history", history(sc));
        });
        s.on(base + "pending_payment_success", CUSTOMER, this::paymentSuccess);
        s.on(base + "get_receipt_pdf", FILE, this::receipt);
        s.on("payment/create_order", CUSTOMER, this::createOrder);
    }

    /** Seed enrolments {sc_id, sp_id, nominee, months_ago, paid} become accounts with their first instalments paid. */
    private void seed() {
        for (JsonElement ce : s.db.getAsJsonArray("customers")) {
            JsonObject cust = ce.getAsJsonObject();
            JsonArray seeds = list(cust, "enrolments");
            cust.add("enrolments", new JsonArray());
            for (JsonElement e : seeds) {
                JsonObject seed = e.getAsJsonObject();
                JsonObject sc = enrol(cust, plan(str(seed, "sp_id")), str(seed, "nominee"),
                        LocalDate.now().minusMonths(seed.get("months_ago").getAsInt()), str(seed, "sc_id"));
                for (int i = 0; i < seed.get("paid").getAsInt(); i++) {
                    JsonObject scp = sc.getAsJsonArray("payments").get(i).getAsJsonObject();
                    pay(sc, scp, "order_seed" + str(scp, "scp_id"), "pay_seed" + str(scp, "scp_id"), "Razorpay",
                            LocalDate.parse(str(scp, "scp_due_date")).atTime(10, 30));
                }
            }
        }
    }

    private JsonObject plan(String id) {
        return find(saving.getAsJsonArray("plans"), "sp_id", id);
    }

    /** A new account: one instalment a month for sp_months, the first due on the start day. */
    private JsonObject enrol(JsonObject cust, JsonObject plan, String nominee, LocalDate start, String scId) {
        int months = integer(str(plan, "sp_months"), 0);
        JsonArray payments = new JsonArray();
        for (int k = 0; k < months; k++) {
            payments.add(obj("scp_id", s.nextId("scp"), "scp_sc_id", scId, "scp_total", str(plan, "sp_amount"),
                    "scp_discount", "0", "scp_gold_rate", "0", "scp_gold_gram", "0.000",
                    "scp_due_date", start.plusMonths(k).format(DAY), "scp_paid_at", "", "scp_gross", str(plan, "sp_amount"),
                    "scp_transaction_id", "", "scp_payment_mode", "", "scp_order_id", "", "scp_status", "pending"));
        }
        JsonObject sc = obj("sc_id", scId, "sp_id", str(plan, "sp_id"),
                "sc_acc_no", String.format(Locale.US, "JXS%05d", integer(scId, 0)), "sc_name", str(cust, "c_name"),
                "nominee", nominee, "sc_start_date", start.format(DAY), "sc_end_date", start.plusMonths(months).format(DAY),
                "sc_created", LocalDateTime.of(start, LocalTime.now()).format(TIME), "status", "1", "payments", payments);
        list(cust, "enrolments").add(sc);
        return sc;
    }

    /** Marks an instalment paid; a rate-cut plan locks gold at today's rate; the last one closes the account. */
    private void pay(JsonObject sc, JsonObject scp, String orderId, String trId, String mode, LocalDateTime at) {
        JsonObject plan = plan(str(sc, "sp_id"));
        scp.addProperty("scp_status", "paid");
        scp.addProperty("scp_paid_at", at.format(TIME));
        scp.addProperty("scp_transaction_id", trId);
        scp.addProperty("scp_payment_mode", mode);
        scp.addProperty("scp_order_id", orderId);
        if ("1".equals(str(plan, "sp_rate_cut"))) {
            String rate = str(find(s.db.getAsJsonArray("metal_prices"), "metal_purity", str(plan, "purity")), "metal_rate");
            scp.addProperty("scp_gold_rate", rate);
            scp.addProperty("scp_gold_gram", weight(num(str(scp, "scp_total")) / num(rate)));
        }
        if (find(sc.getAsJsonArray("payments"), "scp_status", "pending") == null) {
            sc.addProperty("status", "2");
        }
    }

    /** SavingPlanPaymentData of an account. */
    private JsonObject history(JsonObject sc) {
        JsonObject plan = plan(str(sc, "sp_id"));
        long paid = 0;
        double gold = 0;
        for (JsonElement e : sc.getAsJsonArray("payments")) {
            JsonObject scp = e.getAsJsonObject();
            if ("paid".equals(str(scp, "scp_status"))) {
                paid += (long) num(str(scp, "scp_total"));
                gold += num(str(scp, "scp_gold_gram"));
            }
        }
        return obj("sp_id", str(plan, "sp_id"), "rate_cut", str(plan, "sp_rate_cut"), "purity", str(plan, "purity"),
                "total_amount_paid", paid, "total_gold_locked", weight(gold), "payments", sc.get("payments"));
    }

    /** SavingPlanModel of an account: its plan's fields with the account's. */
    private JsonObject planView(JsonObject sc) {
        JsonObject v = plan(str(sc, "sp_id")).deepCopy();
        for (String k : new String[]{"sc_id", "sc_acc_no", "sc_name", "sc_start_date", "sc_end_date", "sc_created"}) {
            v.add(k, sc.get(k));
        }
        JsonObject h = history(sc);
        v.add("total_paid", h.get("total_amount_paid"));
        v.add("total_gold", h.get("total_gold_locked"));
        return v;
    }

    private Object allPlans(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement p : saving.getAsJsonArray("plans")) {
            if ("1".equals(str(p.getAsJsonObject(), "sp_status"))) {
                out.add(p);
            }
        }
        return ok("Saving plans", out);
    }

    /** status "1" active, "2" closed (empty: all); newest first. */
    private Object myPlans(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(c.cust, "enrolments")) {
            JsonObject sc = e.getAsJsonObject();
            if (c.s("status").isEmpty() || c.s("status").equals(str(sc, "status"))) {
                out.add(planView(sc));
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            newest.add(out.get(i));
        }
        return ok(newest.size() == 0 ? "No saving plans" : "My saving plans", newest);
    }

    private Object submitKyc(Call c) {
        String pan = c.s("kyc_pan").toUpperCase(Locale.ROOT);
        String aadhaar = c.s("kyc_aadhaar").replace(" ", "");
        if (c.s("kyc_name").isEmpty()) {
            return fail("Please enter your name as on PAN");
        }
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return fail("Please enter a valid PAN");
        }
        if (!aadhaar.isEmpty() && !aadhaar.matches("[0-9]{12}")) {
            return fail("Please enter a valid Aadhaar number");
        }
        c.cust.add("kyc", obj("name", c.s("kyc_name"), "pan", pan, "aadhaar", aadhaar, "address", c.s("kyc_address")));
        c.cust.addProperty("has_kyc", "1");
        return ok("KYC submitted", null);
    }

    /** Enrols the customer; data is the new account (SavingPlanModel) plus scp_id of its first instalment. */
    private Object addSavingCustomer(Call c) {
        JsonObject plan = plan(c.s("sp_id"));
        if (plan == null || !"1".equals(str(plan, "sp_status"))) {
            return fail("Saving plan not found");
        }
        if (!"1".equals(str(c.cust, "has_kyc"))) {
            return fail("Please complete your KYC first");
        }
        JsonObject sc = enrol(c.cust, plan, c.s("nominee_name"), LocalDate.now(), s.nextId("sc"));
        JsonObject d = planView(sc);
        d.add("scp_id", sc.getAsJsonArray("payments").get(0).getAsJsonObject().get("scp_id"));
        return ok("You have joined " + str(plan, "sp_name"), d);
    }

    /** The account holding instalment scpId, or null. */
    private static JsonObject accountOf(JsonObject cust, String scpId) {
        for (JsonElement e : list(cust, "enrolments")) {
            if (find(e.getAsJsonObject().getAsJsonArray("payments"), "scp_id", scpId) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object createOrder(Call c) {
        JsonObject sc = accountOf(c.cust, c.s("scp_id"));
        if (sc == null || !c.s("sp_id").isEmpty() && !c.s("sp_id").equals(str(sc, "sp_id"))) {
            return fail("Instalment not found");
        }
        if (!"pending".equals(str(find(sc.getAsJsonArray("payments"), "scp_id", c.s("scp_id")), "scp_status"))) {
            return fail("This instalment is already paid");
        }
        String id = "order_" + s.token(14);
        orders.put(id, c.s("scp_id"));
        return ok("Order created", obj("id", id, "account_id", str(saving, "account_id")));
    }

    private Object paymentSuccess(Call c) {
        JsonObject sc = find(list(c.cust, "enrolments"), "sc_id", c.s("sc_id"));
        JsonObject scp = sc == null ? null : find(sc.getAsJsonArray("payments"), "scp_id", c.s("scp_id"));
        if (scp == null) {
            return fail("Instalment not found");
        }
        if (!"pending".equals(str(scp, "scp_status"))) {
            return fail("This instalment is already paid");
        }
        if (!c.s("scp_id").equals(orders.get(c.s("order_id"))) || c.s("tr_id").isEmpty()) {
            return fail("Payment order or transaction id does not match");
        }
        orders.remove(c.s("order_id"));
        pay(sc, scp, c.s("order_id"), c.s("tr_id"), c.s("payment_mode").isEmpty() ? "Razorpay" : c.s("payment_mode"),
                LocalDateTime.now());
        list(c.cust, "notifications").add(obj("cn_id", s.nextId("cn"), "cn_title", "Payment received",
                "cn_body", "Rs. " + str(scp, "scp_total") + " received for A/C " + str(sc, "sc_acc_no"), "cn_created", now(),
                "cn_data_type", "3", "cn_data_id", str(sc, "sc_id")));
        return ok("Payment successful", scp);
    }

    /** GET: a one-page PDF receipt of a paid instalment. */
    private Object receipt(Call c) {
        JsonObject sc = accountOf(c.cust, c.s("scp_id"));
        JsonObject scp = sc == null ? null : find(sc.getAsJsonArray("payments"), "scp_id", c.s("scp_id"));
        if (scp == null || !"paid".equals(str(scp, "scp_status"))) {
            return fail("Receipt not found");
        }
        JsonObject plan = plan(str(sc, "sp_id"));
        List<String> lines = new ArrayList<>(List.of(str(s.db.getAsJsonObject("settings"), "cmp_name") + " - Payment receipt",
                "Customer: " + str(c.cust, "c_name") + " (" + str(c.cust, "c_mno") + ")",
                "Plan: " + str(plan, "sp_name") + ", A/C " + str(sc, "sc_acc_no"),
                "Instalment scp_id: " + str(scp, "scp_id"), "Amount: INR " + str(scp, "scp_total"),
                "Transaction id: " + str(scp, "scp_transaction_id"), "Order id: " + str(scp, "scp_order_id"),
                "Payment mode: " + str(scp, "scp_payment_mode"), "Paid at: " + str(scp, "scp_paid_at")));
        if ("1".equals(str(plan, "sp_rate_cut"))) {
            lines.add("Gold rate: INR " + str(scp, "scp_gold_rate") + "/g, gold locked: " + str(scp, "scp_gold_gram") + " g");
        }
        return pdf(lines);
    }

    /** A minimal PDF 1.4 file: one A4 page with the lines in Helvetica (ASCII only). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
