/*
 * A Runnable that logs the thread it runs on and then asks the client for a token again by calling
 * getToken(false).
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

import java.util.Locale;

public final class TokenRetryTask implements Runnable {

    public AdpPushClient client;

    public TokenRetryTask(final AdpPushClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        Logger.debug(AdpPushClient.TAG, "retryGetToken started");

        Logger.debug(AdpPushClient.TAG, String.format(Locale.getDefault(),
                "retryGetToken called in `%s` Thread (%d)",
                Thread.currentThread().getName(),
                Thread.currentThread().getId()));

        client.getToken(false);
    }

}
