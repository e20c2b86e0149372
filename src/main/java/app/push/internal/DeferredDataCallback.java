/*
 * Handles deferred data returned to the client. When a deep link is present, the deep-link
 * response listener is asked first; the deferred data listener is asked only if the first declines
 * or is absent. A true answer from either launches the link through launchSingleTaskUri. A label,
 * when present, goes separately to the deferred data listener as a referral. A failure only logs.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;
import com.lorredex.push.DeferredData;

public final class DeferredDataCallback implements Callback<DeferredData> {
    public AdpPushClient client;

    public DeferredDataCallback(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public final void onSuccess(DeferredData deferredData) {
        try {
            if (deferredData != null && deferredData.getDeepLink() != null) {
                Logger.d(AdpPushClient.TAG, "Get deferred deep-link (" + deferredData.getDeepLink() + ")");
                // b records whether the first listener accepted, so the link is launched at most
                // once even when both listeners are set.
                boolean b = false;
                if (this.client.onDeeplinkResponseListener != null) {
                    b = this.client.onDeeplinkResponseListener.launchReceivedDeeplink(deferredData.getDeepLink());
                    if (b)
                        this.client.launchSingleTaskUri(deferredData.getDeepLink().toString(), "Open deferred deep link");
                }
                if (this.client.deferredDataListener != null && !b && this.client.deferredDataListener.launchReceivedDeeplink(deferredData.getDeepLink()))
                    this.client.launchSingleTaskUri(deferredData.getDeepLink().toString(), "Open deferred deep link");
            }
            if (deferredData != null && deferredData.getLabel() != null && this.client.deferredDataListener != null) {
                Logger.d(AdpPushClient.TAG, "Get referral (" + deferredData.getLabel() + ")");
                this.client.deferredDataListener.onReferralReceived(deferredData.getLabel());
            }
        } catch (Exception e) {
            // Any exception from a listener or from the launch is printed and swallowed. A throw
            // in the deep-link step also skips the referral step.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Logger.e(AdpPushClient.TAG, "unable to get deferred data. error = ", throwable);
    }
}
