/*
 * Completes the given l2_2 future exceptionally with whatever EngineException the request listener
 * receives.
 */
package app.ads;

import com.google.android.gms.internal.ads.l2_2;

public final class FailureForwarder implements RequestListener {
    public final l2_2 future;

    public FailureForwarder(l2_2 future) {
        this.future = future;
    }

    @Override
    public final void onRequest(EngineException engineException) {
        this.future.setException(engineException);
    }
}
