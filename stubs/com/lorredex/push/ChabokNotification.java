// Part of the stand-in for the Chabok push SDK (see AdpPushClient): a received push, as a message
// with a data payload or as a notification with extras.
package com.lorredex.push;

import android.os.Bundle;

import org.json.JSONObject;

public final class ChabokNotification {
    public final Message message;
    public final Bundle extras;

    public ChabokNotification(Message message, Bundle extras) {
        this.message = message;
        this.extras = extras;
    }

    public static final class Message {
        public final JSONObject data;

        public Message(JSONObject data) {
            this.data = data;
        }
    }
}
