/*
 * Shows a notification for one PushMessage off the main thread. doInBackground wraps the message
 * in a notification object, with 0 as the second argument, and hands it to sendNotification along
 * with the application context and the target activity class. It always returns true.
 * onPostExecute runs on the main thread afterwards and only logs. Like any AsyncTask, an instance
 * can run only once.
 */
package app.push.internal;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokFirebaseMessaging;
import com.lorredex.push.ChabokNotification;
import com.lorredex.push.PushMessage;

public final class NotificationTask extends AsyncTask<Void, Void, Boolean> {
    public AdpPushClient client;
    public Class activityClass;
    public PushMessage message;

    public NotificationTask(AdpPushClient client, Class activityClass, PushMessage message) {
        this.client = client;
        this.activityClass = activityClass;
        this.message = message;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        Logger.d(Logger.TAG, "~~> Start showing notification in background");
        ChabokFirebaseMessaging.sendNotification(this.client.getApplicationContext(), this.activityClass, new ChabokNotification(this.message, 0));
        return true;
    }

    @Override
    public final void onPostExecute(Boolean success) {
        Logger.d(Logger.TAG, "~~> Finish showing notification in background");
        super.onPostExecute(success);
    }
}
