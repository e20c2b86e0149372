/*
 * Runnable that creates an MD5 MessageDigest and passes it to cb_2.b, then counts down cb_2.e in
 * finally.
 */
package app.ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestWarmupTask implements Runnable {
    public DigestWarmupTask() {
    }

    public DigestWarmupTask(DigestHelper helper) {
        this();
    }

    @Override
    public final void run() {
        try {
            com.google.android.gms.internal.ads.cb_2.b(MessageDigest.getInstance("MD5"));
        } catch (NoSuchAlgorithmException e) {
            // No digest available; waiters are still released below.
        } finally {
            com.google.android.gms.internal.ads.cb_2.e.countDown();
        }
    }
}
