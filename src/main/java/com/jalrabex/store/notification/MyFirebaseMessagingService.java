/*
 * Handles push messaging callbacks. A new token is saved in the session and then sent to the
 * server, while incoming messages are only logged.
 */
package com.jalrabex.store.notification;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalrabex.store.GsonRequest;
import com.jalrabex.store.MyConfig;
import com.jalrabex.store.SessionManager;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is saved before the network call, so it is kept locally whatever the upload
        // does.
        new SessionManager(getApplicationContext()).setFcmToken(token);
        updateToken(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only the data payload is logged, at error level; nothing is shown to the user.
        Timber.e(remoteMessage.getData().toString());

    }


    /**
     * Static, so code holding any Context can resend a stored token. The request object is not
     * kept, and Object.class means no reply fields are read.
     */
    public static void updateToken(Context context, String token) {

        String url = MyConfig.URL + "update_device_id";

        Map<String, String> params = new HashMap<>();
        params.put("device_id", token);
        new GsonRequest<Object>(context, url, params, Object.class, null);

    }
}
