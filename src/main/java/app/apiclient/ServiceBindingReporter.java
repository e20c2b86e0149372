/*
 * Reports service-binding results to a client held only weakly, so a collected client turns the
 * report into a no-op. The work runs under the client's lock and must arrive on the thread whose
 * looper r_2.m(client).n provides.
 */
package app.apiclient;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class ServiceBindingReporter implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public final WeakReference<r_2> clientRef;
    public final Api<?> api;
    public final boolean signInRequired;

    public ServiceBindingReporter(r_2 client, Api<?> api, boolean signInRequired) {
        this.clientRef = new WeakReference<>(client);
        this.api = api;
        this.signInRequired = signInRequired;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        r_2 client = this.clientRef.get();
        if (client == null) {
            return;
        }
        Preconditions.checkState(Looper.myLooper() == r_2.m(client).n.getLooper(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        r_2.r(client).lock();
        try {
            // Returns without action unless r_2.y(client, 0) is true; the finally block still
            // releases the lock.
            if (!r_2.y(client, 0)) {
                return;
            }
            // Only a failed result is passed on with this reporter's api and sign-in flag; the
            // r_2.z check below runs for success and failure alike.
            if (!result.isSuccess()) {
                r_2.v(client, result, this.api, this.signInRequired);
            }
            if (r_2.z(client)) {
                r_2.w(client);
            }
        } finally {
            r_2.r(client).unlock();
        }
    }

    public static boolean getSignInRequired(ServiceBindingReporter reporter) {
        return reporter.signInRequired;
    }
}
