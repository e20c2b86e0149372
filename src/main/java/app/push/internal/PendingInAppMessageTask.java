/*
 * When a message is present, records it in shared preferences under "pendingInAppMsgs", with
 * appKey and a fixed separator in front. In every case it then sends the given notification using
 * appContext and the activity class. Preferences come from context, while the notification uses
 * appContext.
 */
package app.push.internal;

import android.content.Context;

import com.lorredex.push.ChabokFirebaseMessaging;
import com.lorredex.push.ChabokNotification;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class PendingInAppMessageTask implements Runnable {
    public String message;
    public Context context;
    public String appKey;
    public Context appContext;
    public Class activityClass;
    public ChabokNotification notification;

    public PendingInAppMessageTask(String message, Context context, String appKey, Context appContext, Class activityClass, ChabokNotification notification) {
        this.message = message;
        this.context = context;
        this.appKey = appKey;
        this.appContext = appContext;
        this.activityClass = activityClass;
        this.notification = notification;
    }

    @Override
    public final void run() {
        if (this.message != null) {
            Logger.w(ChabokFirebaseMessaging.TAG, "We have push payload... handle as a new " + "chabok in-app message!!");
            Set<String> saved = ChabokFirebaseMessaging.getPreferences(context).getStringSet("pendingInAppMsgs", null);
            // The set returned by getStringSet must not be modified, so it is copied before
            // adding. A missing entry starts a new set.
            if (saved == null) {
                saved = new HashSet<>();
            } else {
                saved = new HashSet<>(saved);
            }
            // The entries form a set, so storing the same appKey and message twice keeps a single
            // entry.
            saved.add(this.appKey + "_BAHDRPA_" + this.message);
            // A new set is passed to putStringSet, and apply writes it asynchronously.
            ChabokFirebaseMessaging.getPreferences(context).edit().putStringSet("pendingInAppMsgs", new HashSet<>(Arrays.asList(saved.toArray(new String[saved.size()])))).apply();
        }
        ChabokFirebaseMessaging.sendNotification(this.appContext, this.activityClass, this.notification);
    }
}
