/*
 * Subscribes the connected client to one topic off the main thread and then calls
 * clearSubscriptionDirty. It passes 0 as the second argument when mode is true and 1 when it is
 * false. Success, or the exception that was caught, goes to the callback from onPostExecute.
 */
package com.lorredex.push;

import android.os.AsyncTask;

import app.push.internal.Logger;

public final class SubscribeTask extends AsyncTask<Void, Void, Boolean> {
    public PushServiceManager client;
    public String event;
    public boolean mode;
    public Callback callback;
    private Exception error;

    public SubscribeTask(PushServiceManager client, String event, boolean mode, Callback callback) {
        this.client = client;
        this.event = event;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Boolean doInBackground(Void... arg0) {
        try {
            PushServiceManager.ClientProvider.getClient(PushServiceManager.connection).subscribe(event, mode ? 0 : 1);
            PushServiceManager.clearSubscriptionDirty(client);
            return true;
        } catch (Exception e) {
            Logger.errorWithCause(PushServiceManager.getTag(), "Subscription Error ", e);
            // Stored because the callback is invoked only from onPostExecute, on the main thread.
            error = e;
        }
        return false;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        if (result) {
            this.callback.onSuccess(String.valueOf(true));
        } else {
            this.callback.onFailure(error);
        }
    }
}
