/*
 * Reads the Play install referrer and hands the referrer string and its click and install-begin
 * timestamps to a ReferrerReadListener. The constructor schedules a ConnectionStartTask on the
 * fetcher's own Timer with no delay. Setup results arrive in onInstallReferrerSetupFinished, which
 * either reads the details or asks retryConnection to schedule a DelayedConnectionTask three
 * seconds later. The referrerRead flag and a retry limit end the cycle, and the Timer is cancelled
 * once it is over.
 */
package app.push.internal;

import android.content.Context;
import android.os.RemoteException;

import com.lorredex.push.ReflectionHelper;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

final public class InstallReferrerFetcher implements InstallReferrerStateListener {

    public final Context context;

    public final ReferrerReadListener listener;

    /**
     * Set only after the listener has been called; checked before each retry or new connection so
     * a referrer already read is not fetched again.
     */
    public final AtomicBoolean referrerRead;

    public InstallReferrerClient referrerClient;

    /**
     * Runs the start and retry tasks; once cancelled, a java.util.Timer accepts no further tasks.
     */
    public Timer timer = new Timer();

    /**
     * Number of delayed retries scheduled so far, capped at 2.
     */
    public int retryCount;

    public InstallReferrerFetcher(Context context, ReferrerReadListener listener) {
        this.context = context;
        this.listener = listener;

        referrerRead = new AtomicBoolean(false);

        timer.schedule(new ConnectionStartTask(this), 0);

        retryCount = 0;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {

        // Stays true for outcomes that end the attempt; the retry cases clear it so the client is
        // kept for startConnection to reuse.
        boolean closeReferrerConnection = true;

        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established
                try {
                    // If we still haven't set up the client in this instance, do so
                    if (referrerClient == null) {
                        referrerClient = InstallReferrerClient.newBuilder(context).build();
                        // No new connection is started here; the client is only built
                    }

                    // A RemoteException here retries with the connection kept open. Any other
                    // exception, including one thrown by the listener, is only logged, and the
                    // connection is then closed with referrerRead still false.
                    ReferrerDetails response = referrerClient.getInstallReferrer();

                    String referrerUrl = response.getInstallReferrer();
                    long referrerClickTime = response.getReferrerClickTimestampSeconds();
                    long appInstallTime = response.getInstallBeginTimestampSeconds();

                    listener.onInstallReferrerRead(referrerUrl, referrerClickTime, appInstallTime);

                    referrerRead.set(true);

                    Logger.debug(Logger.TAG, "Install Referrer read successfully. Closing connection");

                } catch (RemoteException e) {
                    Logger.errorWithCause(Logger.TAG,"Couldn't get install referrer from client (" + e.getMessage() + "). Retrying...", e);
                    retryConnection();

                    closeReferrerConnection = false;
                } catch (Exception e) {
                    Logger.errorWithCause(Logger.TAG,"Install referrer client is null for unknown reason.", e);
                }

                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                Logger.debug(Logger.TAG,"Install Referrer API not supported by the installed Play Store app. Closing connection");

                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                Logger.debug(Logger.TAG,"Play Store service is not connected now. Retrying ...");

                retryConnection();

                closeReferrerConnection = false;
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                Logger.debug(Logger.TAG,"Could not initiate connection to the Install Referrer service. Retrying...");

                retryConnection();

                closeReferrerConnection = false;

                break;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                Logger.debug(Logger.TAG,"Install Referrer API general errors caused by incorrect usage. Retrying...");

                retryConnection();

                closeReferrerConnection = false;

                break;
            default:
                Logger.debug(Logger.TAG,"Unexpected response code of install referrer response: " + responseCode + ". Closing connection");
        }

        // Closing the client and cancelling the Timer ends all further attempts for this fetcher.
        if (closeReferrerConnection) {
            closeReferrerClient();
            timer.cancel();
        }

    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        Logger.debug(Logger.TAG,"Connection to install referrer service was lost. Retrying ...");
        retryConnection();
    }

    public final void retryConnection() {
        if(referrerRead.get()){
            Logger.debug(Logger.TAG,"Install referrer has already been read");
            closeReferrerClient();
            timer.cancel();
            return;
        }
        // With retryCount at 0 or 1, the next retry is counted and scheduled; at 2 the Timer is
        // cancelled instead, so at most two delayed attempts follow the first.
        if(retryCount + 1 > 2){
            Logger.debug(Logger.TAG,"Limit number of retry of 2 for install referrer surpassed");
            timer.cancel();
            return;
        }
        ++retryCount;
        Logger.debug(Logger.TAG,"Retry number " + retryCount + " to connect to install referrer API");
        timer.schedule(new DelayedConnectionTask(this), 3000L);

    }

    public final void closeReferrerClient() {
        if (referrerClient == null) {
            return;
        }
        try {
            ReflectionHelper.invoke(referrerClient, "endConnection", null);

            Logger.debug(Logger.TAG,"Install Referrer API connection closed");
        } catch (Exception e) {
            Logger.debug(Logger.TAG,"closeReferrerClient error " + e.getMessage() + "thrown by " + e.getClass().getCanonicalName());
        }
        // Cleared even when endConnection fails, so the next startConnection builds a fresh
        // client.
        referrerClient = null;
    }

    public final void startConnection() {
        // Reuse the existing client if there is one
        if(referrerClient!=null){
            try {
                // On success the existing client is reused and nothing else runs; if the
                // reflective call throws, the client is closed and a new one is built below.
                ReflectionHelper.invoke(referrerClient, "startConnection", null);
                return;
            } catch (Exception e) {
                Logger.errorWithCause(Logger.TAG,"Call to Play startConnection error: " + e.getMessage(), e);
            }
        }

        closeReferrerClient();

        // Now try and connect to Play api

        if(referrerRead.get()){
            Logger.debug(Logger.TAG,"Install referrer has already been read");
            return;
        }

        // Without a context no client can be built, so the attempt ends here.
        if(context==null){
            return;
        }

        try {
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            // Passing this routes the setup result and disconnects back into the callbacks above.
            referrerClient.startConnection(this);
        } catch (Exception e) {
            Logger.errorWithCause(Logger.TAG,"startConnection error (" + e.getMessage() + ") thrown by ("
                    + e.getClass().getCanonicalName() + ")", e);
        }

    }
}
