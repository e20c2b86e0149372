/*
 * Runs an ApiResponse save off the main thread with AsyncTask. doInBackground calls store.save
 * with a NotificationAction that wraps this task and the client's beforeSend() value, then returns
 * TRUE. onPostExecute ignores that result, so the callback and installation fields are only
 * reachable through the wrapped task.
 */
package app.push.internal;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import model.ApiResponse;
import model.Installation;

public final class SaveTask extends AsyncTask<Void,Void,Boolean> {

        public final AdpPushClient client;
        public ApiResponse store;
        public final Callback callback;
        public final Installation installation;

        public SaveTask(AdpPushClient client, ApiResponse store, Callback callback, Installation installation) {
            this.client = client;
            this.store = store;
            this.callback = callback;
            this.installation = installation;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // store must be set before execute, since save is called on it with no null check.
            store.save(new NotificationAction(SaveTask.this), client.beforeSend());
            // TRUE is returned whenever save returns normally, whatever save did.
            return Boolean.TRUE;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {

        }
    }
