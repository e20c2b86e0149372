/*
 * Subscribes the connected client, in a single call on a background thread, to every topic built
 * by PushServiceManager.buildSubscriptions. An empty batch returns false before anything is logged
 * or sent.
 */
package com.lorredex.push;

import android.os.AsyncTask;

import app.push.internal.Logger;

import java.util.Arrays;

public final class SubscribeBatchTask extends AsyncTask<Void, Void, Boolean> {
    public PushServiceManager client;

    public SubscribeBatchTask(PushServiceManager client) {
        this.client = client;
    }

    @Override
    public final Boolean doInBackground(Void... arg0) {
        try {
            // Holds the topic names at index 0 and their QoS levels at index 1.
            Object[] batch = PushServiceManager.buildSubscriptions(client);
            if (batch.length == 0) {
                return false;
            }
            Logger.info(PushServiceManager.getTag(), "Subscribing to " + Arrays.toString((String[]) batch[0]));
            PushServiceManager.ClientProvider.getClient(PushServiceManager.connection).subscribe((String[]) batch[0], (int[]) batch[1]);
            Logger.info(PushServiceManager.getTag(), "Subscribed to " + Arrays.toString((String[]) batch[0]));
            // Reached only when subscribe did not throw, so clearSubscriptionDirty is skipped when
            // the batch fails.
            PushServiceManager.clearSubscriptionDirty(client);
        } catch (Exception e) {
            Logger.errorWithCause(PushServiceManager.getTag(), "Subscription Error", e);
        }
        // Exceptions are logged and still yield true, and onPostExecute only unboxes the result.
        return true;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        result.booleanValue();
    }
}
