/*
 * Callback that, on success, casts the result to q2_2 and passes it the stored name and JSON via
 * zza; failures are ignored and the owner argument is not kept.
 */
package app.ads;

public final class JsonResultCallback
        implements com.google.android.gms.internal.ads.g2_2 {
    public final String name;
    public final mo.JsonObject2 json;

    public JsonResultCallback(com.google.android.gms.internal.ads.r_2 owner, String name, mo.JsonObject2 json) {
        this.name = name;
        this.json = json;
    }

    @Override
    public final void zzh(Object result) {
        ((com.google.android.gms.internal.ads.q2_2) result).zza(this.name, this.json);
    }

    @Override
    public final void zzb(Throwable throwable) {
    }
}
