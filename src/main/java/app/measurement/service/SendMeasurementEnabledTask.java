/*
 * Passes a zzn request to the object returned by q_2.q(measurement) via zzb, then calls q_2.r on
 * the measurement object. Failures are logged through zzq().zze().
 */
package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

public final class SendMeasurementEnabledTask implements Runnable {
    public final com.google.android.gms.measurement.internal.q_2 measurement;
    public final zzn request;

    public SendMeasurementEnabledTask(com.google.android.gms.measurement.internal.q_2 measurement, zzn request) {
        this.measurement = measurement;
        this.request = request;
    }

    @Override
    public final void run() {
        com.google.android.gms.measurement.internal.c_2 service = com.google.android.gms.measurement.internal.q_2.q(measurement);
        // When the result is null, neither zzb nor r is called.
        if (service == null) {
            measurement.zzq().zze().zza("Failed to send measurementEnabled to service");
            return;
        }
        try {
            service.zzb(request);
            // r runs only after zzb returns without throwing, so a failed send skips it.
            com.google.android.gms.measurement.internal.q_2.r(measurement);
        } catch (RemoteException e) {
            measurement.zzq().zze().zza("Failed to send measurementEnabled to the service", e);
        }

    }
}
