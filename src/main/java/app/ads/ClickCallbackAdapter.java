/*
 * Adapts an UnconfirmedClickListener to the nj_2 type by forwarding both callbacks, with their
 * arguments unchanged, to the wrapped listener.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd.UnconfirmedClickListener;

public final class ClickCallbackAdapter extends com.google.android.gms.internal.ads.nj_2 {
    public final UnconfirmedClickListener listener;

    /**
     * A null listener is accepted here but makes each callback throw NullPointerException.
     */
    public ClickCallbackAdapter(UnconfirmedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onUnconfirmedClickReceived(String url) {
        listener.onUnconfirmedClickReceived(url);
    }

    @Override
    public final void onUnconfirmedClickCancelled() {
        listener.onUnconfirmedClickCancelled();
    }
}
