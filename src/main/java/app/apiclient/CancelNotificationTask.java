/*
 * Runnable that, on run, calls cancelAvailabilityErrorNotifications on r_2.l(client), passing
 * r_2.k(client), for the client given at construction.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.r_2;

public final class CancelNotificationTask implements Runnable {
    public final r_2 client;

    public CancelNotificationTask(r_2 client) {
        this.client = client;
    }

    @Override
    public final void run() {
        r_2.l(this.client).cancelAvailabilityErrorNotifications(r_2.k(this.client));
    }
}
