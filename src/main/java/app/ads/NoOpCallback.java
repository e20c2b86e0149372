/*
 * A SuccessCallback that accepts any value, null included, and does nothing.
 */
package app.ads;

public final class NoOpCallback<T> implements SuccessCallback<T> {
    @Override
    public final void onSuccess(T value) {}
}
