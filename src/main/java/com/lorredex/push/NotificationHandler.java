/*
 * Provides default notification callbacks that ignore their arguments: no activity class, and true
 * from both build and open hooks; subclasses may override them.
 */
package com.lorredex.push;

import compat.AdIdBinder.NotificationCallback;

public class NotificationHandler {

    public Class getActivityClass(ChabokNotification notification) {
        return null;
    }

    public boolean buildNotification(ChabokNotification chabokNotification, NotificationCallback callback) {
        return true;
    }

    public boolean notificationOpened(ChabokNotification chabokNotification, ChabokNotificationAction action) {
        return true;
    }
}
