/*
 * Handles a failed connection for a cd_2 client by passing null to cd_2.d, and to cd_2.c when
 * cd_2.h is non-null, all under the lock from cd_2.g, then waking threads waiting on that lock.
 */
package app.ads;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.internal.ads.cd_2;

public final class ConnectionFailureListener implements c_2.b_2 {
    public final cd_2 client;

    public ConnectionFailureListener(cd_2 client) {
        this.client = client;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        synchronized (cd_2.g(this.client)) {
            cd_2.d(this.client, null);
            if (cd_2.h(this.client) != null) {
                cd_2.c(this.client, null);
            }
            // notifyAll is legal only while holding that monitor, so it must stay inside the
            // synchronized block.
            cd_2.g(this.client).notifyAll();
        }
    }
}
