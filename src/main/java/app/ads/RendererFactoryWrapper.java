/*
 * Renderer factory that builds an a1_2 from the request's zzcfk and zzbyq fields plus the stored
 * config, or returns null when zzcfk is absent.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.zzaej;
import com.google.android.gms.internal.ads.zzang;

@KeepAnnotation
public final class RendererFactoryWrapper implements RendererFactory {

    public RendererFactoryConfig factory;

    public RendererFactoryWrapper(RendererFactoryConfig config) {
        this.factory = config;
    }

    @Override
    public final Renderer create(Context context, zzang requestContext, zzaej request) {
        // Callers must handle a null renderer for such requests.
        if (request.zzcfk == null) {
            return null;
        }
        return new a1_2(context, requestContext, request.zzcfk, request.zzbyq, this.factory);
    }
}
