// Part of the stand-in for the Chabok push SDK (see AdpPushClient): the entry points the app's
// messaging service hands the SDK's pushes and the refreshed push token to.
package com.lorredex.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public final class ChabokFirebaseMessaging {
    private ChabokFirebaseMessaging() {
    }

    public static void onMessageReceived(RemoteMessage remoteMessage, Context context) {
        AdpPushClient client = AdpPushClient.get();
        if (client == null) return;
        // The message's fields come as strings; those that hold a JSON object (its "data") go on
        // as objects, as the SDK passes them.
        JSONObject data = new JSONObject();
        for (java.util.Map.Entry<String, String> field : remoteMessage.getData().entrySet()) {
            String value = field.getValue();
            try {
                data.put(field.getKey(), value != null && value.trim().startsWith("{") ? new JSONObject(value) : value);
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException("Push field " + field.getKey() + " is not JSON", e);
            }
        }
        client.notify(new ChabokNotification(new ChabokNotification.Message(data), null));
    }

    public static void refreshToken(String token, Context context) {
        AdpPushClient client = AdpPushClient.get();
        if (client != null && token != null) client.setPushToken(token);
    }
}
