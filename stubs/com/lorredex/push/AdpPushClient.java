// A plain stand-in for the Chabok push SDK's client (outside code no registry serves; the app's
// bundled copy of the SDK lacks its internals and stays out of the build). It keeps the app's push
// setup and the signed-in push user in memory; there is no push server behind it.
package com.lorredex.push;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.lorredex.push.config.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdpPushClient {
    private static Context applicationContext;
    private static Environment environment;
    private static LogLevel logLevel;
    private static AdpPushClient instance;

    private final List<NotificationHandler> notificationHandlers = new ArrayList<>();
    private String userId;
    private String pushToken;

    private AdpPushClient() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static void configureEnvironment(Environment value) {
        environment = value;
    }

    public static void setLogLevel(LogLevel value) {
        logLevel = value;
    }

    /** The client, once the application context is set; null before. */
    public static synchronized AdpPushClient get() {
        if (applicationContext == null) return null;
        if (instance == null) instance = new AdpPushClient();
        return instance;
    }

    public void addNotificationHandler(NotificationHandler handler) {
        notificationHandlers.add(handler);
    }

    /** Binds pushes to the given user. */
    public void login(String userId) {
        this.userId = userId;
    }

    public void logout() {
        userId = null;
    }

    /** A push of the SDK carries its "fromChabok" marker in the message data. */
    public boolean isChabokPushNotification(Map<String, String> message) {
        return message != null && message.containsKey("fromChabok");
    }

    /** The device's push token, kept for the signed-in push user. */
    public void setPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    /**
     * Hands a received push to the app's notification handlers, each with a notification of the push's
     * title and text (its message); shows what a handler builds and accepts.
     */
    void notify(ChabokNotification notification) {
        org.json.JSONObject data = notification.message != null ? notification.message.data : null;
        for (NotificationHandler handler : notificationHandlers) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "chabok");
            if (data != null) builder.setContentTitle(data.optString("title", null)).setContentText(data.optString("message", null));
            if (handler.buildNotification(notification, builder)) {
                NotificationManager manager = applicationContext.getSystemService(NotificationManager.class);
                if (manager != null) manager.notify(notification.hashCode(), builder.build());
            }
        }
    }
}
