/*
 * Runs one ad request on whatever thread executes it and always hands the listener a response,
 * substituting a zzaej built with 0 when the request yields nothing.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.y_2;
import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzaej;

public final class AdLoadTask implements Runnable {
    public final d0_2 requestor;
    public final zzaef request;
    public final y_2 listener;

    public AdLoadTask(d0_2 requestor, zzaef request, y_2 listener) {
        this.requestor = requestor;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        zzaej response;
        try {
            response = this.requestor.zzb(this.request);
        } catch (Exception e) {
            services.AdServices.getErrorReporter().report(e, "AdRequestServiceImpl.loadAdAsync");
            AdLogger.error("Could not fetch ad response due to an Exception.", e);
            response = null;
        }
        // A null result, whether returned by zzb or set by the catch, becomes new zzaej(0), so zza
        // never receives null.
        if (response == null) {
            response = new zzaej(0);
        }
        try {
            this.listener.zza(response);
        } catch (RemoteException e2) {
            AdLogger.error("Fail to forward ad response.", e2);
        }
    }
}
