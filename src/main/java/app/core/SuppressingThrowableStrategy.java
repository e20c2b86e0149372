/*
 * Records a suppressed throwable for a throwable by adding it to the list that a
 * SuppressedExceptionCache keeps for it, after rejecting self-suppression and a null value.
 */
package app.core;

import java.util.Objects;

public final class SuppressingThrowableStrategy extends ThrowableSuppressionStrategy {
    public final SuppressedExceptionCache suppressionCache = new SuppressedExceptionCache();

    @Override // app.core.ThrowableSuppressionStrategy
    public final void addSuppressed(Throwable th, Throwable th2) {
        // The identity check runs first, so a null th2 with a null th throws
        // IllegalArgumentException rather than NullPointerException.
        if (th2 == th) {
            throw new IllegalArgumentException("Self suppression is not allowed.", th2);
        }
        Objects.requireNonNull(th2, "The suppressed exception cannot be null.");
        this.suppressionCache.getSuppressed(th, true).add(th2);
    }
}
