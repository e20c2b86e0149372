/*
 * Carries out the switch to background using the values captured in a BackgroundDispatchTask. It
 * logs the transition and, if flag zzbu is on, sets zzr().zzr. Unless zzs().zzh() is true, it
 * updates zzb with the session time and records the session state through zza. In every case it
 * finishes by logging an "_ab" event with origin "auto" at the captured timestamp.
 */
package app.measurement.service;

import android.os.Bundle;

public final class BackgroundTransitionTask implements Runnable {
    public final BackgroundDispatchTask task;

    public BackgroundTransitionTask(BackgroundDispatchTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        SessionTracker owner = this.task.owner;
        long t = this.task.timestamp;
        long sessionIdentifier = this.task.sessionTime;

        owner.host.zzc();
        owner.host.zzq().zzv().zza("Application going to the background");

        if (owner.host.zzs().zza(ConfigFlags.zzbu)) {
            owner.host.zzr().zzr.zza(true);
        }

        Bundle params = new Bundle();
        if (!owner.host.zzs().zzh()) {
            owner.host.zzb.update(sessionIdentifier);
            boolean hadFinishedSession = false;
            // With flag zzbl on, params gains "_et" from elapsedTime and the values from zzh(),
            // and zza is told a session finished. Otherwise params stays empty and zza gets false.
            if (owner.host.zzs().zza(ConfigFlags.zzbl)) {
                params.putLong("_et", owner.host.elapsedTime(sessionIdentifier));
                BundleUtils.zza(owner.host.zzh().zza(true), params, true);
                hadFinishedSession = true;
            }
            owner.host.zza(false, hadFinishedSession, sessionIdentifier);
        }
        owner.host.zze().logEvent("auto", "_ab", t, params);
    }
}
