/*
 * Runnable that completes a future with the value stored under one key in a collection taken from
 * the owner, cast to dj_2.
 */
package app.ads;

import com.google.android.gms.internal.ads.dj_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.l_2;

public final class AssetResolver implements Runnable {
    public final l_2 owner;
    public final l2_2 future;
    public final String key;

    public AssetResolver(l_2 owner, l2_2 future, String key) {
        this.owner = owner;
        this.future = future;
        this.key = key;
    }

    @Override
    public final void run() {
        // The lookup happens only when run is called, so the future gets the collection's contents
        // at that moment.
        this.future.set((dj_2) l_2.a(this.owner).zzdv().get(this.key));
    }
}
