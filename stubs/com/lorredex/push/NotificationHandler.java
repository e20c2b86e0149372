// Part of the stand-in for the Chabok push SDK (see AdpPushClient): how the app builds the
// notification of a push and which activity opens it.
package com.lorredex.push;

import androidx.core.app.NotificationCompat;

public interface NotificationHandler {
    /** True when the SDK should show the notification it built. */
    boolean buildNotification(ChabokNotification chabokNotification, NotificationCompat.Builder builder);

    Class<?> getActivityClass(ChabokNotification notification);
}
