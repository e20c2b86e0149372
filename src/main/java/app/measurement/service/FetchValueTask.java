/*
 * Computes a value on the thread that runs it and hands it back through a shared AtomicReference.
 * It asks zzs().fetchValue for the key from zzf(), stores the result and then notifies any waiter
 * on that same reference.
 */
package app.measurement.service;

import java.util.concurrent.atomic.AtomicReference;

public final class FetchValueTask implements Runnable {
    public final AppMeasurementHost appMeasurement;
    public final AtomicReference result;

    public FetchValueTask(AppMeasurementHost appMeasurement, AtomicReference result) {
        this.appMeasurement = appMeasurement;
        this.result = result;
    }

    @Override
    public final void run() {
        // Holding the monitor of result is required for notify to be called, and a waiter must
        // lock the same object.
        synchronized (this.result) {
            try {
                this.result.set(this.appMeasurement.zzs().fetchValue(this.appMeasurement.zzf().getKey()));
            } finally {
                // wakes the thread waiting for the result
                this.result.notify();
            }
        }
    }
}
