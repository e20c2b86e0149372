/*
 * Stores bitmaps in a concurrent map under ids drawn from an atomic counter, so callers keep an
 * int handle and later fetch or remove the bitmap by it.
 */
package app.ads;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@KeepAnnotation
public final class BitmapCache {

    public Map<Integer, Bitmap> bitmaps = new ConcurrentHashMap();
    public AtomicInteger nextId = new AtomicInteger(0);

    public BitmapCache() {}

    public final Bitmap getBitmap(Integer bitmapId) {
        return (Bitmap) this.bitmaps.get(bitmapId);
    }

    public final int putBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            AdLogger.debug("Bitmap is null. Skipping putting into the Memory Map.");
            // A null bitmap returns -1 and uses no id; stored ids start at 0, so the first two
            // puts return 0 and 1.
            return -1;
        }
        int id = this.nextId.getAndIncrement();
        this.bitmaps.put(id, bitmap);
        return id;
    }

    public final void removeBitmap(Integer id) {
        this.bitmaps.remove(id);
    }
}
