/*
 * Completion callback that removes its future key from the collection returned by a1_2.i(),
 * whether the future succeeds or fails; the owner argument is not stored.
 */
package app.ads;

public final class RemoveOnCompleteCallback implements com.google.android.gms.internal.ads.g2_2 {
    public final ListenableFuture key;

    public RemoveOnCompleteCallback(com.google.android.gms.internal.ads.a1_2 owner, ListenableFuture key) {
        this.key = key;
    }

    @Override
    public final void zzb(Throwable error) {
        com.google.android.gms.internal.ads.a1_2.i().remove(this.key);
    }

    @Override
    public final void zzh(Object result) {
        com.google.android.gms.internal.ads.a1_2.i().remove(this.key);
    }
}
