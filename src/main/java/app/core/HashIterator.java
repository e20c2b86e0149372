/*
 * Walks a v2_2 map by integer index, starting where map.p points and following map.a until the
 * index is negative; subclasses turn each index into a value through valueAt.
 */
package app.core;

import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.v2_2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator<T> implements Iterator<T> {
    /**
     * Snapshot compared with v2_2.c(map) on each next and remove; any mismatch throws
     * ConcurrentModificationException.
     */
    public int expectedModCount;
    public int nextIndex;
    /**
     * -1 means there is no element to remove: before any next and right after each remove.
     */
    public int lastReturned;
    public final v2_2 map;

    public HashIterator(v2_2 map) {
        this.map = map;
        this.expectedModCount = v2_2.c(map);
        this.nextIndex = map.p();
        this.lastReturned = -1;
    }

    public final void checkForComodification() {
        if (v2_2.c(this.map) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public T next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastReturned = this.nextIndex;
        T result = valueAt(this.nextIndex);
        this.nextIndex = this.map.a(this.nextIndex);
        return result;
    }

    @Override
    public void remove() {
        checkForComodification();
        n2_2.zzb(this.lastReturned >= 0, "no calls to next() since the last call to remove()");
        // Raised by 32 before removing, so the next check passes only if this removal shifts
        // v2_2.c(map) by that same amount.
        this.expectedModCount += 32;
        this.map.remove(this.map.c[this.lastReturned]);
        // nextIndex is recomputed from itself and the removed index through v2_2.h before
        // lastReturned is cleared.
        this.nextIndex = v2_2.h(this.nextIndex, this.lastReturned);
        this.lastReturned = -1;
    }

    public abstract T valueAt(int i);
}
