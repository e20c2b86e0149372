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
        JSONObject data = new JSONObject(remoteMessage.getData());
        client.notify(new ChabokNotification(new ChabokNotification.Message(data), null));
    }

    public static void refreshToken(String token, Context context) {
        AdpPushClient client = AdpPushClient.get();
        if (client != null && token != null) client.setPushToken(token);
    }
}
