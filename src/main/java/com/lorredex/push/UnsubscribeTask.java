/*
 * Unsubscribes the connected client from one topic on a background thread and calls
 * clearSubscriptionDirty on success. It then reports to the callback with the string value of
 * true. Failures are logged and handed to onFailure.
 */
package com.lorredex.push;

import android.os.AsyncTask;
import android.util.Log;

import app.push.internal.Logger;

public final class UnsubscribeTask extends AsyncTask<Void, Void, Boolean> {
    public PushServiceManager client;
    public String event;
    public Callback callback;
    private Exception failure;

    public UnsubscribeTask(PushServiceManager client, String event, Callback callback) {
        this.client = client;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public final Boolean doInBackground(Void... arg0) {
        try {
            Log.d(PushServiceManager.getTag(), "Subscribing on event " + event);
            PushServiceManager.ClientProvider.getClient(PushServiceManager.connection).unsubscribe(event);
            PushServiceManager.clearSubscriptionDirty(client);
            return true;
        } catch (Exception e) {
            Logger.errorWithCause(PushServiceManager.getTag(), "unSubscription Error ", e);
            // Failures are kept here and reported from onPostExecute on the main thread.
            failure = e;
        }
        return false;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        if (result) {
            this.callback.onSuccess(String.valueOf(true));
        } else if (failure != null) {
            this.callback.onFailure(failure);
        }
    }
}
