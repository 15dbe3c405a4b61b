/*
 * Before each test, starts a new StoreApiServer, points the app's three static MyConfig base URLs
 * at it and clears ProductsDatabase.INSTANCE. After each test, even a failed one, it stops the
 * server. Subclasses build activities only after that setup, use waitFor to run main-looper work
 * until a condition holds, and use signIn or post to call the server directly. signIn saves its
 * session through SessionManager, which post and the app then read.
 */
package com.jalrabex.store;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrabex.store.models.LoginModel;
import com.jalrabex.storeapi.StoreApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the store API stand-in for each test and points the app's URLs at it.
 */
public abstract class StoreTestSupport {
    protected static final String CUSTOMER_MOBILE = "9876543210";

    protected StoreApiServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = StoreApiServer.start();
        // These static fields keep their values across tests in one JVM, so each test rewrites
        // them before any activity reads them.
        MyConfig.URL = server.baseUrl() + "client/";
        MyConfig.SAVINGS_URL = server.baseUrl() + "client_saving_scheme/";
        MyConfig.PAYMENT_URL = server.baseUrl() + "payment/";
        app = RuntimeEnvironment.getApplication();
        ProductsDatabase.INSTANCE = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; Volley answers arrive there. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The limit is 15 seconds of wall-clock time; the 20 ms sleep between checks lets
        // background threads deliver replies, which the next idle then runs.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Logs the seeded customer in through the server's OTP calls and keeps the session. */
    protected void signIn() {
        // lastOtp reads back the code this call made, so the OTP must be generated first; the
        // reply's data field becomes the saved login.
        post("client/generate_login_otp", "mobile=" + CUSTOMER_MOBILE);
        JsonObject reply = post("client/verify_login_otp", "mobile=" + CUSTOMER_MOBILE + "&otp=" + server.lastOtp(CUSTOMER_MOBILE));
        new SessionManager(app).createLoginSession(new Gson().fromJson(reply.get("data"), LoginModel.class));
    }

    /** A plain form POST with the app's keys and the current session. */
    protected JsonObject post(String path, String form) {
        SessionManager session = new SessionManager(app);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            // The session fields are read from SessionManager at call time and URL-encoded, and a
            // null one makes URLEncoder throw; the caller's form is appended as given, so it must
            // already be encoded.
            String body = "api_key=" + app.getString(R.string.api_key) + "&api_secret=" + app.getString(R.string.api_secret)
                    + "&api_cust_key=" + enc(session.getApiCustKey()) + "&api_token=" + enc(session.getApiToken())
                    + "&cs_id=" + enc(session.getCsId()) + "&" + form;
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the reply sends the request, and doOutput has made it a POST; an error
            // status, an I/O failure or bad JSON all end as an AssertionError.
            return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
