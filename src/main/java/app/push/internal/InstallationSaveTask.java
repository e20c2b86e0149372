/*
 * Saves an Installation with its attributes on an AsyncTask background thread. Holding the
 * client's _installationLock makes saves run one at a time. The thread then waits on a one-count
 * latch, handed with this task to the ReflectionHelper callback passed into save, before releasing
 * the lock.
 */
package app.push.internal;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ReflectionHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import api.Installation;

public final class InstallationSaveTask extends AsyncTask<Void, Void, Boolean> {
    public final AdpPushClient client;

    public final Installation installation;

    public HashMap attributes;

    public final AdpPushClient retryClient;

    public final boolean isForced;

    public InstallationSaveTask(final AdpPushClient client, Installation installation, HashMap attributes, AdpPushClient retryAdpPushClient, final boolean isForced) {
        this.client = client;
        this.installation = installation;
        this.attributes = attributes;
        this.retryClient = retryAdpPushClient;
        this.isForced = isForced;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {

        Logger.debug(AdpPushClient.TAG, "saveInstallation.doInBackground()");

        synchronized (client._installationLock) {
            Logger.debug(AdpPushClient.TAG, "_installationLock acquired");

            Logger.info(AdpPushClient.TAG, "Saving installation " + installation.getId());

            Logger.debug(AdpPushClient.TAG, String.format(Locale.getDefault(),
                    "installation doInBackground called in `%s` Thread (%d)",
                    Thread.currentThread().getName(),
                    Thread.currentThread().getId()));

            // One countDown releases the wait; if it never comes, this thread keeps the lock and
            // later saves block behind it.
            CountDownLatch latch = new CountDownLatch(1);

            installation.save(attributes, new ReflectionHelper(this,latch),client.beforeSend());

            Logger.debug(AdpPushClient.TAG, "_installationLatch await");
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt is logged, and the lock is then released as if the save had
                // finished.
                e.printStackTrace();
                Logger.error(AdpPushClient.TAG, "_installationLatch interrupted");
            }
            Logger.debug(AdpPushClient.TAG, "_installationLock released");

        }

        // Returns true whatever the save's outcome; onPostExecute does nothing with it.
        return true;
    }

    @Override
    public final void onPostExecute(Boolean doRetry) {
    }
}
