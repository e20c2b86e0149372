/*
 * Connection callbacks that update the cache manager's stored service while holding the lock
 * object returned by cd_2.g, then wake every thread waiting on that lock. On connect, the result
 * of zzhl on the object from cd_2.h is passed to cd_2.d. On suspension, null is passed to cd_2.d
 * instead.
 */
package app.ads;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.ads.cd_2;

public final class CacheConnectionCallbacks
        implements com.google.android.gms.common.internal.c_2.a_2 {
    public final cd_2 cacheManager;

    public CacheConnectionCallbacks(cd_2 cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (cd_2.g(this.cacheManager)) {
            try {
                if (cd_2.h(this.cacheManager) != null) {
                    cd_2.d(this.cacheManager, cd_2.h(this.cacheManager).zzhl());
                }
            } catch (DeadObjectException deadObjectException) {
                AdLogger.error("Unable to obtain a cache service instance.", deadObjectException);
                // A dead remote object yields no service, so cd_2.e is called; waiters are still
                // woken below.
                cd_2.e(this.cacheManager);
            }
            // notifyAll sits outside the try, so waiting threads wake on both success and failure.
            cd_2.g(this.cacheManager).notifyAll();
            return;
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        synchronized (cd_2.g(this.cacheManager)) {
            cd_2.d(this.cacheManager, null);
            cd_2.g(this.cacheManager).notifyAll();
            return;
        }
    }
}
