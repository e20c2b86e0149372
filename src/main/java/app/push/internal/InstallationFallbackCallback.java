/*
 * Feeds the result of a fallback event request back into EventDispatcher.onEvent(PushEvent). A
 * failure keeps the stored data marked for a later attempt, and a success clears it.
 */
package app.push.internal;

import com.lorredex.push.Callback;
import com.lorredex.push.PushEvent;

public final class InstallationFallbackCallback implements Callback {

    public EventDispatcher listener;

    public InstallationFallbackCallback(EventDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        listener.onEvent(PushEvent.FailEventFallbackReq);
    }

    @Override
    public final void onSuccess(Object result) {
        listener.onEvent(PushEvent.InstallationSuccessfullySent);
    }
}
