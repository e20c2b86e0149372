/*
 * Encodes a bitmap as PNG and stores the bytes, the image/png mime type and the value 1 in a new
 * xa_2 placed on the object returned by a1_2.b for the encoder.
 */
package app.ads;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.xa_2;

import java.io.ByteArrayOutputStream;

public final class BitmapEncodeTask implements Runnable {
    public final a1_2 encoder;
    public final Bitmap bitmap;

    public BitmapEncodeTask(a1_2 encoder, Bitmap bitmap) {
        this.encoder = encoder;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality argument 0.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        // Compression runs before the lock is taken; only the four assignments happen while
        // holding the object from a1_2.a.
        synchronized (a1_2.a(this.encoder)) {
            a1_2.b(this.encoder).zzecm = new xa_2();
            a1_2.b(this.encoder).zzecm.zzedl = byteArrayOutputStream.toByteArray();
            a1_2.b(this.encoder).zzecm.mimeType = "image/png";
            a1_2.b(this.encoder).zzecm.zzamf = 1;
        }
    }
}
