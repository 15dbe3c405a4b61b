/*
 * Stand-in for the store's API server: OTP login and signup, profile, device id, recently viewed and notifications.
 */
package com.jalrabex.storeapi;

import static com.jalrabex.storeapi.StoreApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Account {
    private final StoreApiServer s;

    Account(StoreApiServer s) {
        this.s = s;
        s.on("client/generate_login_otp", OTP, this::loginOtp);
        s.on("client/verify_login_otp", OTP, this::verifyLogin);
        s.on("client/generate_signup_otp", OTP, this::signupOtp);
        s.on("client/verify_signup_otp", OTP, this::verifySignup);
        s.on("client/user_login", OTP, c -> fail("Password login is not offered, please login with OTP"));
        s.on("client/get_profile", CUSTOMER, c -> ok("Profile", profile(c.cust)));
        s.on("client/update_profile", CUSTOMER, this::updateProfile);
        s.on("client/update_device_id", CUSTOMER, c -> {
            c.cust.addProperty("device_id", c.s("device_id"));
            return ok("Device id updated", null);
        });
        s.on("client/get_recently_viewed", CUSTOMER, c -> ok("Recently viewed", s.catalogue.recent(c.cust, "")));
        s.on("client_saving_scheme/get_notifications", CUSTOMER, this::notifications);
    }

    private Object loginOtp(Call c) {
        String mobile = c.s("mobile");
        JsonObject cust = s.customerByMobile(mobile);
        if (cust == null) {
            return fail("This mobile number is not registered with us, please sign up");
        }
        if (!"1".equals(str(cust, "approved"))) {
            return fail("Your account is awaiting the store's approval");
        }
        s.newOtp(mobile);
        return ok("OTP sent to " + mobile, null);
    }

    private Object verifyLogin(Call c) {
        JsonObject cust = s.customerByMobile(c.s("mobile"));
        if (cust == null || !s.takeOtp(c.s("mobile"), c.s("otp"))) {
            return fail("Invalid OTP");
        }
        if (!c.s("device_id").isEmpty()) {
            cust.addProperty("device_id", c.s("device_id"));
        }
        return ok("Login successful", s.newSession(cust));
    }

    /** The reason the signup fields are refused, or null. */
    private String signupError(Call c) {
        if (!c.s("mobile").matches("[0-9]{10}")) {
            return "Please enter a valid 10-digit mobile number";
        }
        if (s.customerByMobile(c.s("mobile")) != null) {
            return "This mobile number is already registered, please login";
        }
        if (c.s("name").isEmpty()) {
            return "Please enter your name";
        }
        return c.s("email").isEmpty() || isEmail(c.s("email")) ? null : "Please enter a valid email address";
    }

    private Object signupOtp(Call c) {
        String error = signupError(c);
        if (error != null) {
            return fail(error);
        }
        s.newOtp(c.s("mobile"));
        return ok("OTP sent to " + c.s("mobile"), null);
    }

    /** Creates the customer; with cwd_signup_approval "1" the account waits for the store and gets no session. */
    private Object verifySignup(Call c) {
        String error = signupError(c);
        if (error != null) {
            return fail(error);
        }
        if (!s.takeOtp(c.s("mobile"), c.s("otp"))) {
            return fail("Invalid OTP");
        }
        boolean held = "1".equals(str(s.db.getAsJsonObject("settings"), "cwd_signup_approval"));
        JsonObject cust = obj("cs_id", s.nextId("cs"), "c_name", c.s("name"), "c_mno", c.s("mobile"), "c_email", c.s("email"),
                "c_cmp_name", c.s("cmp_name"), "c_dob", "", "c_img", "", "approved", held ? "0" : "1", "has_kyc", "0",
                "device_id", c.s("device_id"));
        s.db.getAsJsonArray("customers").add(cust);
        if (held) {
            return ok("Thanks for signing up! Your account is awaiting the store's approval", null);
        }
        return ok("Signup successful", s.newSession(cust));
    }

    private static JsonObject profile(JsonObject cust) {
        return obj("c_name", str(cust, "c_name"), "c_mno", str(cust, "c_mno"), "c_email", str(cust, "c_email"),
                "c_cmp_name", str(cust, "c_cmp_name"), "c_dob", str(cust, "c_dob"), "c_img", str(cust, "c_img"));
    }

    private Object updateProfile(Call c) {
        if (c.s("name").isEmpty()) {
            return fail("Please enter your name");
        }
        if (!c.s("email").isEmpty() && !isEmail(c.s("email"))) {
            return fail("Please enter a valid email address");
        }
        try {
            if (!c.s("dob").isEmpty()) {
                LocalDate.parse(c.s("dob"), DateTimeFormatter.ofPattern("yyyy-M-d"));
            }
        } catch (DateTimeParseException e) {
            return fail("Please enter a valid date of birth");
        }
        c.cust.addProperty("c_name", c.s("name"));
        c.cust.addProperty("c_email", c.s("email"));
        c.cust.addProperty("c_cmp_name", c.s("cmp_name"));
        c.cust.addProperty("c_dob", c.s("dob"));
        return ok("Profile updated successfully", profile(c.cust));
    }

    /** Newest first. */
    private Object notifications(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement n : list(c.cust, "notifications")) {
            list.add(n.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "cn_created")).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return ok(out.size() == 0 ? "No notifications" : "Notifications", out);
    }
}
