/*
 * Content observer that, on each change notification delivered through the given handler, runs the
 * base handling and then calls zzgb on its owner.
 */
package app.ads;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final com.google.android.gms.internal.ads.nc_2 owner;

    public ContentChangeObserver(com.google.android.gms.internal.ads.nc_2 owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.owner.zzgb();
    }
}
