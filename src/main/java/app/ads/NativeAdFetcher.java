/*
 * Interruptible task that loads a native ad on another thread and hands the outcome to a
 * ResultDispatcher posted through n1_2.zzcrm. runTask submits the loader via TaskRunner, keeps the
 * future in pendingAd and waits up to 60 seconds. onStop may run on another thread and cancel that
 * same future, which is why both methods hold lock around pendingAd. When the wait fails or yields
 * null, a placeholder result is built from the request context, carrying an error code.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.h_2;
import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.gb_2;
import com.google.android.gms.internal.ads.l_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.zzaej;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@KeepAnnotation
public final class NativeAdFetcher extends InterruptibleTask {
    /**
     * Guards pendingAd between runTask and onStop.
     */
    public final Object lock = new Object();
    public final AdRequestContext requestParams;
    public final zzaej adConfig;
    public final NativeAdCallback callback;
    public final l_2 adLoader;
    /**
     * Null until runTask submits; afterwards it is the in-flight load that onStop or a timeout
     * cancels.
     */
    public Future<f1_2> pendingAd;

    /**
     * Builds an l_2 from the context, manager, an r1_2 over the context and the remaining
     * arguments, then delegates to the other constructor.
     */
    public NativeAdFetcher(Context context, h_2 adManager, AdRequestContext requestContext, gb_2 adDependency, NativeAdCallback callback, bh_2 adEnvironment) {
        this(requestContext, callback, new l_2(context, adManager, new r1_2(context), adDependency, requestContext, adEnvironment));
    }

    public NativeAdFetcher(AdRequestContext requestContext, NativeAdCallback callback, l_2 adLoader) {
        this.requestParams = requestContext;
        // Cached from requestContext.responseInfo; the placeholder reads fields from both this and
        // requestParams.
        this.adConfig = requestContext.responseInfo;
        this.callback = callback;
        this.adLoader = adLoader;
    }

    public static NativeAdCallback getCallback(NativeAdFetcher fetcher) {
        return fetcher.callback;
    }

    @Override
    public final void onStop() {
        synchronized (this.lock) {
            // If runTask has not submitted yet this is null, so an early stop cancels nothing.
            if (this.pendingAd != null) {
                this.pendingAd.cancel(true);
            }
            return;
        }
    }

    @Override
    public final void runTask() {
        // Error code for the placeholder. It stays 0 when get fails with an execution,
        // interruption or cancellation error, becomes 2 on timeout, and -2 once get returns, which
        // only matters when it returned null.
        int i = 0;
        f1_2 result = null;
        try {
            Future<f1_2> localFuture;
            synchronized (this.lock) {
                // Assigned under lock so onStop sees either no future or this one.
                localFuture = this.pendingAd = TaskRunner.submit(this.adLoader);
            }
            // 60000 ms is the 60-second ceiling on waiting for the loader.
            result = localFuture.get(60000L, TimeUnit.MILLISECONDS);
            i = -2;
        } catch (TimeoutException localTimeoutException) {
            i = 2;
            AdLogger.warn("Timed out waiting for native ad.");
            // Cancelling with interruption stops the timed-out load instead of letting it run on
            // unseen.
            this.pendingAd.cancel(true);
        } catch (ExecutionException e) {
        } catch (InterruptedException e) {
        } catch (CancellationException e) {
        }
        // Nothing was loaded: build an empty response that carries the error code.
        if (result == null) {
            // Example: after a timeout i is 2, so the placeholder carries 2 as its fourth
            // argument, with orientation and the other fields copied from adConfig and
            // requestParams.
            result = new f1_2(
                    this.requestParams.requestInfo.zzccv,
                    null, null, i, null, null,
                    this.adConfig.orientation, this.adConfig.zzbsu,
                    this.requestParams.requestInfo.zzccy,
                    false, null, null, null, null,
                    null, this.adConfig.zzcer,
                    this.requestParams.adSize, this.adConfig.zzcep,
                    this.requestParams.responseTime, this.adConfig.zzceu,
                    this.adConfig.zzcev, this.requestParams.mediationInfo,
                    null, null, null, null,
                    this.requestParams.responseInfo.zzcfh, this.requestParams.responseInfo.zzcfi,
                    null, null, this.adConfig.zzcfl,
                    this.requestParams.renderingInfo, this.requestParams.responseInfo.zzzl,
                    false, this.requestParams.responseInfo.zzcfp,
                    null, this.requestParams.responseInfo.zzzm,
                    this.requestParams.responseInfo.zzcfq);
        }

        // The result, loaded or placeholder, reaches the callback side only through this post, not
        // on the current thread.
        n1_2.zzcrm.post(new ResultDispatcher(this, result));
    }


}
