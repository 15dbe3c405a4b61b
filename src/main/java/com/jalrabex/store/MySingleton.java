/*
 * Keeps one Volley request queue for the whole process, created on the first getInstance call;
 * every caller gets that same instance and adds its requests to it.
 */
package com.jalrabex.store;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, built on the application context.
 */
public class MySingleton {

    private static MySingleton mInstance;
    private final RequestQueue requestQueue;

    private MySingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads cannot both find no instance and each build a queue; after
     * the first call, the context argument is ignored.
     */
    public static synchronized MySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
