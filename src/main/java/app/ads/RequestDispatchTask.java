/*
 * Runnable that hands the starter an f1_2 built from the request alone, with the seven other
 * constructor arguments all null.
 */
package app.ads;

import com.google.android.gms.internal.ads.f1_2;

public final class RequestDispatchTask implements Runnable {
    public final DelayedStarter owner;
    public final AdRequestInfo request;

    public RequestDispatchTask(DelayedStarter delayedStarter, AdRequestInfo request) {
        this.owner = delayedStarter;
        this.request = request;
    }

    @Override
    public final void run() {
        this.owner.deliverResult(new f1_2(this.request, null, null, null, null, null, null, null));
    }
}
