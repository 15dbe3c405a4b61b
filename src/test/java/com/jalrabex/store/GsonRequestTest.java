/*
 * Exercises GsonRequest through an ApiCallBack that records one answer. It covers a data object
 * mapped onto a class, data that does not fit the class reported as an error, a status false
 * answer passing on its message while the session stays, and a login false answer on a customer
 * call ending the session.
 */
package com.jalrabex.store;

import com.jalrabex.store.models.AppSettingModel;
import com.jalrabex.store.models.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest extends StoreTestSupport {

    /** Collects the one answer of a request. */
    static class Answer<T> implements ApiCallBack<T> {
        /**
         * Holds either the mapped object or an "error: " string; a success that passes null leaves
         * it unset, and await then times out.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onSuccess(T t) {
            result.set(t);
        }

        @Override
        public void onError(String message) {
            result.set("error: " + message);
        }

        Object await() {
            waitFor("the reply", () -> result.get() != null);
            return result.get();
        }
    }

    @Test
    public void mapsTheDataObjectOntoTheClass() {
        Answer<AppSettingModel> answer = new Answer<>();
        // No parameters are sent, since null is passed.
        new GsonRequest<>(app, MyConfig.URL + "get_corporate_status", null, AppSettingModel.class, answer);
        AppSettingModel settings = (AppSettingModel) answer.await();
        assertEquals("Demo Jewellers", settings.getCmp_name());
        assertEquals("0", settings.getCwd_has_lock());
    }

    @Test
    public void dataThatDoesNotFitTheClassIsReportedAsAnError() {
        Answer<String> answer = new Answer<>();
        // String cannot take the data object, so the request must call onError.
        new GsonRequest<>(app, MyConfig.URL + "get_corporate_status", null, String.class, answer);
        assertTrue(answer.await().toString().startsWith("error: "));
    }

    @Test
    public void statusFalseReportsTheMessageAndAnAuthPathKeepsTheSession() {
        signIn();
        Answer<LoginModel> answer = new Answer<>();
        new GsonRequest<>(app, MyConfig.URL + "verify_login_otp",
                java.util.Map.of("mobile", CUSTOMER_MOBILE, "otp", "000000"), LoginModel.class, answer);
        // A wrong OTP on the OTP path answers with the server's message, and the session stays
        // logged in.
        assertEquals("error: Invalid OTP", answer.await());
        assertTrue(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void loginFalseOnACustomerCallLogsOut() {
        signIn();
        SessionManager session = new SessionManager(app);
        // Builds a session with the current key and customer id but an api_token of "expired", so
        // only the token is stale.
        LoginModel stale = new com.google.gson.Gson().fromJson(
                "{\"api_cust_key\":\"" + session.getApiCustKey() + "\",\"api_token\":\"expired\",\"cs_id\":\"" + session.getCsId() + "\"}",
                LoginModel.class);
        session.createLoginSession(stale);
        Answer<Object> answer = new Answer<>();
        new GsonRequest<>(app, MyConfig.SAVINGS_URL + "get_notifications", Collections.emptyMap(), Object.class, answer);
        answer.await();
        // After a customer call on the savings URL answers, the session is logged out.
        assertFalse(session.isLoggedIn());
    }
}
