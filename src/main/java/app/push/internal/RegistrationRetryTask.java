/*
 * Runnable that logs the name and id of the thread it runs on, then calls the client's doRegister.
 * Any scheduling or retry delay is left to whoever posts it.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

import java.util.Locale;

public final class RegistrationRetryTask implements Runnable {
    public AdpPushClient client;

    public RegistrationRetryTask(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        Logger.d(AdpPushClient.TAG, "retryRegistration started");
        Logger.d(AdpPushClient.TAG, String.format(Locale.getDefault(), "retryRegistration called in `%s` Thread (%d)", Thread.currentThread().getName(), Thread.currentThread().getId()));
        this.client.doRegister();
    }
}
