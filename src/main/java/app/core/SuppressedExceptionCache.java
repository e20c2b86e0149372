/*
 * Maps each throwable to the list of throwables suppressed under it. The map is concurrent,
 * created with capacity 16, load factor 0.75 and concurrency level 10. Keys put into the map are
 * built with referenceQueue. getSuppressed removes every reference it polls from that queue before
 * it looks anything up.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionCache {
    public final ConcurrentHashMap<ThrowableKey, List<Throwable>> suppressedExceptions = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getSuppressed(Throwable th, boolean z) {
        // Drop entries whose throwables have been garbage collected.
        for (Reference reference = this.referenceQueue.poll(); reference != null; reference = this.referenceQueue.poll()) {
            this.suppressedExceptions.remove(reference);
        }
        // The lookup key is built without the queue; only the key that is actually inserted
        // carries it.
        ThrowableKey throwableKey = new ThrowableKey(th, null);
        List<Throwable> list = this.suppressedExceptions.get(throwableKey);
        if (list != null) {
            return list;
        }
        Vector<Throwable> vector = new Vector<>(2);
        // putIfAbsent keeps concurrent callers on one list: a caller that loses the race gets the
        // list another thread stored first, not its own Vector.
        List<Throwable> listPutIfAbsent = this.suppressedExceptions.putIfAbsent(new ThrowableKey(th, this.referenceQueue), vector);
        return listPutIfAbsent == null ? vector : listPutIfAbsent;
    }
}
