/*
 * Holds the shared state for one signal collection: a lock, a future typed to SignalResult, a
 * session id, a context and a base URL. The helper objects created in the constructor are given
 * this instance. Static accessors expose each field so that code outside the class can read them
 * without touching the fields directly.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.l2_2;

@KeepAnnotation
public final class SignalCollector {

    public final Object lock = new Object();
    /**
     * Created once per collector and never replaced within this class.
     */
    public l2_2<SignalResult> signalFuture = new l2_2<>();
    public String sessionId;
    public final Context context;
    public String baseUrl;

    public SignalCollector(Context context, String sessionId, String baseUrl) {
        new ResponseCompletionListener(this);
        new ReportManager(this);
        new RequestTracker(this);
        this.context = context;
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
    }

    public static Object getLock(SignalCollector collector) {
        return collector.lock;
    }

    public static l2_2 getSignalFuture(SignalCollector collector) {
        return collector.signalFuture;
    }

    public static String getSessionId(SignalCollector collector) {
        return collector.sessionId;
    }

    public static Context getContext(SignalCollector collector) {
        return collector.context;
    }

    public static String getBaseUrl(SignalCollector collector) {
        return collector.baseUrl;
    }
}
