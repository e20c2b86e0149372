/*
 * Completes a SignalCollector's future with a SignalResponse built from incoming message
 * parameters, at most once and only when the response's session id matches the owner's.
 */
package app.ads;

import java.util.Map;

import messaging.MessageHandler;

public final class ResponseCompletionListener implements MessageHandler<Object> {
    public final SignalCollector owner;

    public ResponseCompletionListener(SignalCollector owner) {
        this.owner = owner;
    }

    @Override
    public final void onMessage(Object emitter, Map<String, String> params) {
        // Holding the owner's lock makes the done check and the set one step, so two messages
        // arriving together cannot both complete the future.
        synchronized (SignalCollector.getLock(owner)) {
            // If already done, nothing to do
            if (SignalCollector.getSignalFuture(owner).isDone()) {
                return;
            }

            SignalResponse result = new SignalResponse(-2, params);
            // The owner's id is the receiver, so a null message id simply fails to match.
            if (!SignalCollector.getSessionId(owner).equals(result.getSessionId())) {
                return;
            }

            SignalCollector.getSignalFuture(owner).set(result);
        }
    }
}
