/*
 * Stand-in for the store's API server (jewelapi_v1: client/, client_saving_scheme/, payment/), for the app's tests
 * and runs. An in-memory store seeded from stubs/api/store-data.json, served on a free loopback port.
 */
package com.jalrabex.storeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class StoreApiServer {
    static final String API_KEY = "jx-store-7f3a21";
    static final String API_SECRET = "jx-secret-19c2b8";
    /** Route access: catalogue reads open to guests, customer calls, OTP paths (login always false), GET files. */
    static final char GUEST = 'G', CUSTOMER = 'C', OTP = 'O', FILE = 'F';
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PREFIX = "/jewelapi_v1/";

    interface Handler {
        /** A JsonObject envelope, or byte[] for a PDF. */
        Object handle(Call c);
    }

    /** One request: its form fields and the customer of its session (null for a guest). */
    static final class Call {
        final Map<String, String> p;
        JsonObject cust;

        Call(Map<String, String> p) {
            this.p = p;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    final JsonObject db;
    final Random random = new SecureRandom();
    final Catalogue catalogue;
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, Character> access = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;

    private StoreApiServer(JsonObject db, HttpServer http) {
        this.db = db;
        this.http = http;
        catalogue = new Catalogue(this);
        new Shop(this);
        new Account(this);
        new Savings(this);
    }

    public static StoreApiServer start() {
        try (Reader r = new InputStreamReader(new FileInputStream("stubs/api/store-data.json"), StandardCharsets.UTF_8)) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            StoreApiServer server = new StoreApiServer(JsonParser.parseReader(r).getAsJsonObject(), http);
            http.createContext(PREFIX, server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** Changes one of the store's settings (get_corporate_status), as the store's owner would. */
    public synchronized void setSetting(String key, String value) {
        db.getAsJsonObject("settings").addProperty(key, value);
    }

    /** The device id (push token) the server keeps for the customer with this mobile, or null. */
    public synchronized String deviceId(String mobile) {
        JsonElement id = customerByMobile(mobile).get("device_id");
        return id == null ? null : id.getAsString();
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, char level, Handler handler) {
        access.put(path, level);
        handlers.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            Object out = call(path, p);
            boolean file = out instanceof byte[];
            byte[] body = file ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", file ? "application/pdf" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(file || !Character.valueOf(FILE).equals(access.get(path)) ? 200 : 404, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private synchronized Object call(String path, Map<String, String> p) {
        Handler handler = handlers.get(path);
        char level = handler == null ? GUEST : access.get(path);
        Call c = new Call(p);
        c.cust = session(c);
        JsonObject env;
        if (handler == null) {
            env = fail("Unknown endpoint " + path);
        } else if (!API_KEY.equals(c.s("api_key")) || (level != FILE && !API_SECRET.equals(c.s("api_secret")))) {
            env = fail("Invalid API key");
        } else if ((level == CUSTOMER || level == FILE) && c.cust == null) {
            env = fail("Session expired, please login again");
            env.addProperty("login", false);
        } else {
            try {
                Object out = handler.handle(c);
                if (out instanceof byte[]) {
                    return out;
                }
                env = (JsonObject) out;
            } catch (RuntimeException e) {
                e.printStackTrace();
                env = fail("Server error: " + e);
            }
        }
        if (!env.has("login")) {
            env.addProperty("login", level != OTP);
        }
        return env;
    }

    private JsonObject session(Call c) {
        JsonObject s = sessions.get(c.s("api_token"));
        if (s == null || !str(s, "api_cust_key").equals(c.s("api_cust_key")) || !str(s, "cs_id").equals(c.s("cs_id"))) {
            return null;
        }
        return find(db.getAsJsonArray("customers"), "cs_id", c.s("cs_id"));
    }

    /** A new session for the customer, answered as LoginModel. */
    JsonObject newSession(JsonObject cust) {
        JsonObject login = obj("api_cust_key", "ck_" + token(12), "api_token", token(32), "cs_id", str(cust, "cs_id"),
                "name", str(cust, "c_name"), "mobile", str(cust, "c_mno"));
        sessions.put(str(login, "api_token"), login);
        return login;
    }

    String newOtp(String mobile) {
        String otp = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        System.out.println("StoreApiServer: OTP for " + mobile + " is " + otp);
        return otp;
    }

    /** True once when otp is the latest one made for mobile; a used OTP is forgotten. */
    boolean takeOtp(String mobile, String otp) {
        if (otp.isEmpty() || !otp.equals(otps.get(mobile))) {
            return false;
        }
        otps.remove(mobile);
        return true;
    }

    String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(random.nextInt(chars.length())));
        }
        return b.toString();
    }

    String nextId(String kind) {
        JsonObject seq = db.getAsJsonObject("seq");
        int id = seq.get(kind).getAsInt();
        seq.addProperty(kind, id + 1);
        return String.valueOf(id);
    }

    JsonObject customerByMobile(String mobile) {
        return find(db.getAsJsonArray("customers"), "c_mno", mobile);
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    /** An object from key/value pairs; JsonElement values are kept, anything else becomes a string. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else {
                o.addProperty((String) kv[i], String.valueOf(v));
            }
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The array o[key], created empty when missing. */
    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A whole number, or def when s is not one. */
    static int integer(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String weight(double w) {
        return String.format(Locale.US, "%.3f", w);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
