/*
 * Subscribes Firebase messaging to a topic on a background thread. It uses the part after
 * "public/" and replaces "default", in any letter case, with a fixed topic name.
 */
package app.push.internal;

import android.os.AsyncTask;

final public class TopicSubscribeTask extends AsyncTask<Void, Void, Boolean> {

    public String topic;

    public TopicSubscribeTask(String topic) {
        this.topic = topic;
    }

    @Override
    public final Boolean doInBackground(Void... params) {

        String[] npTopic = topic.split("public/");

        String value = npTopic[0];

        // Only a split into exactly two parts keeps the tail: "public/news" gives "news", while a
        // name without the prefix is used as is.
        if (npTopic.length == 2) {
            value = npTopic[1];
        }

        if(value.equalsIgnoreCase("default")){ // === default topic
            value = "chabok";
        }

        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(value);

        return true;
    }

    @Override
    public final void onPostExecute(Boolean result) {

    }
}
