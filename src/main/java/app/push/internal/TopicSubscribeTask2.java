/*
 * Subscribes to a FirebaseMessaging topic on a background thread, first deriving the topic name
 * from the given channel string. Any error is logged, the task returns true either way, and
 * onPostExecute does nothing.
 */
package app.push.internal;

import android.os.AsyncTask;

import com.lorredex.push.ChabokFirebaseMessaging;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TopicSubscribeTask2 extends AsyncTask<Void, Void, Boolean> {
    public String topic;

    public TopicSubscribeTask2(String topic) {
        this.topic = topic;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        try {
            // Splitting on "public/" works like this: "app/public/news" gives "news", and "news"
            // with no marker stays "news". A string holding the marker twice splits into three
            // parts, so the whole string is used. "public/Default" gives "Default", which the
            // check below then replaces with the shared fixed topic name.
            String[] parts = topic.split("public/");
            String subscriptionTopic;
            if (parts.length == 2)
                subscriptionTopic = parts[1];
            else subscriptionTopic = parts[0];
            // The default channel is subscribed under the shared topic name
            if (subscriptionTopic.equalsIgnoreCase("default"))
                subscriptionTopic = "chabok";
            FirebaseMessaging.getInstance().subscribeToTopic(subscriptionTopic);
        } catch (Exception e) {
            Logger.e(ChabokFirebaseMessaging.TAG, "Error subscribing to firebase", e);
        }
        return true;
    }

    @Override
    public final void onPostExecute(Boolean param) {
    }

}
