/*
 * Event handler that ignores the event object and map. On each event it calls zzdt on the object
 * that n_2.a returns for the stored owner.
 */
package app.ads;

import com.google.android.gms.internal.ads.n_2;

import events.EventHandler;

import java.util.Map;

public final class ReadyListener implements EventHandler {
    public final n_2 owner;

    public ReadyListener(n_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        n_2.a(this.owner).zzdt();
    }
}
