/*
 * Holds a timestamp and a session time for its owning SessionTracker. When run, it wraps itself in
 * a BackgroundTransitionTask and passes that to owner.host.zzp().zza, which does the actual work.
 */
package app.measurement.service;

public final class BackgroundDispatchTask implements Runnable {
    public final SessionTracker owner;
    public long timestamp;
    public long sessionTime;

    public BackgroundDispatchTask(SessionTracker owner, long timestamp, long sessionTime) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.sessionTime = sessionTime;
    }

    @Override
    public final void run() {
        this.owner.host.zzp().zza(new BackgroundTransitionTask(this));
    }
}
