/*
 * Content observer that drops its handler argument and passes null to the superclass; every change
 * callback sets the flag from AdIdBinder.getChangedFlag() to true.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;

public final class InstallationEvent extends ContentObserver {
    public InstallationEvent(Handler handler) {
        super(null);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        AdIdBinder.getChangedFlag().set(true);
    }
}
