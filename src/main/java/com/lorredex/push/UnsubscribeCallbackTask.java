/*
 * Unsubscribes the connected client from one topic in the background and then calls
 * clearSubscriptionDirty. On success the callback receives Boolean.TRUE, not the string form that
 * the subscribe tasks pass. On failure it receives the exception caught in doInBackground.
 */
package com.lorredex.push;

import android.os.AsyncTask;

import app.push.internal.Logger;

public final class UnsubscribeCallbackTask extends AsyncTask<Void, Void, Boolean> {
    public PushServiceManager client;
    public String event;
    public Callback callback;
    private Exception error;

    public UnsubscribeCallbackTask(PushServiceManager client, String event, Callback callback) {
        this.client = client;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public final Boolean doInBackground(Void... arg0) {
        try {
            PushServiceManager.ClientProvider.getClient(PushServiceManager.connection).unsubscribe(event);
            // Skipped when unsubscribe throws, because control jumps straight to the catch block.
            PushServiceManager.clearSubscriptionDirty(client);
            return true;
        } catch (Exception e) {
            Logger.errorWithCause(PushServiceManager.getTag(), "Unsubscribe Error ", e);
            // Kept so that onPostExecute reports the failure on the main thread.
            error = e;
        }
        return false;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        if (result) {
            callback.onSuccess(Boolean.TRUE);
        } else {
            callback.onFailure(error);
        }
    }
}
