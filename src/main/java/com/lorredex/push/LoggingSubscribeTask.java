/*
 * Subscribes the connected client to one topic on a background thread and reports the outcome to
 * the callback. When mode is true, 0 is sent as the second subscribe argument, and when it is
 * false, 1 is sent. clearSubscriptionDirty runs only after subscribe returns without throwing. Any
 * exception is logged and stored for onPostExecute.
 */
package com.lorredex.push;

import android.os.AsyncTask;
import android.util.Log;

import app.push.internal.Logger;

public final class LoggingSubscribeTask extends AsyncTask<Void, Void, Boolean> {
    public PushServiceManager client;
    public String event;
    public boolean mode;
    public Callback callback;
    private Exception error;

    public LoggingSubscribeTask(PushServiceManager client, String event, boolean mode,
                                Callback callback) {
        this.client = client;
        this.event = event;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Boolean doInBackground(Void... arg0) {
        try {
            Log.d(PushServiceManager.getTag(), "Subscribing on event " + event);
            PushServiceManager.ClientProvider.getClient(PushServiceManager.connection).subscribe(event, mode ? 0 : 1);
            PushServiceManager.clearSubscriptionDirty(client);
            return true;
        } catch (Exception e) {
            Logger.errorWithCause(PushServiceManager.getTag(), "Subscription Error ", e);
            // Reported from onPostExecute on the main thread, like onSuccess.
            error = e;
        }
        return false;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // result is true only on the success path, so error is non-null in the else branch.
        if (result) {
            callback.onSuccess(String.valueOf(true));
        } else {
            callback.onFailure(error);
        }
    }
}
