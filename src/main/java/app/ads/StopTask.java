/*
 * Runnable that calls stop on the held zzapg. forService is a static factory returning such a task
 * for a given service.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzapg;

public final class StopTask implements Runnable {
    public final zzapg service;

    public StopTask(zzapg zzapg) {
        this.service = zzapg;
    }

    public static Runnable forService(zzapg zzapg) {
        return new StopTask(zzapg);
    }

    @Override
    public final void run() {
        this.service.stop();
    }
}
