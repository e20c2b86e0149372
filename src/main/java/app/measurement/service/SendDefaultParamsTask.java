/*
 * Sends a bundle of default event parameters and a zzn request to the object returned by
 * q_2.q(measurement). It logs an error through zzq().zze() when that object is null or the call
 * throws.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

public final class SendDefaultParamsTask implements Runnable {
    public final com.google.android.gms.measurement.internal.q_2 measurement;
    public final Bundle defaultParams;
    public final zzn request;

    public SendDefaultParamsTask(com.google.android.gms.measurement.internal.q_2 measurement, Bundle defaultParams, zzn request) {
        this.measurement = measurement;
        this.defaultParams = defaultParams;
        this.request = request;
    }

    @Override
    public final void run() {
        com.google.android.gms.measurement.internal.c_2 service = com.google.android.gms.measurement.internal.q_2.q(measurement);
        // When the result is null, nothing can receive the parameters, so they are logged as
        // failed and dropped without a retry.
        if (service == null) {
            measurement.zzq().zze().zza("Failed to send default event parameters to service");
            return;
        }

        try {
            service.zza(defaultParams, request);
            return;
        } catch (RemoteException e) {
            measurement.zzq().zze().zza("Failed to send default event parameters to service", e);
            return;
        }
    }
}
