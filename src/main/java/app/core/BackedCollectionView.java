/*
 * Exposes a v2_2 map as a Collection with no state of its own: iteration, size and clear all call
 * straight into the map, so the view always reflects it.
 */
package app.core;

import com.google.android.gms.internal.measurement.v2_2;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class BackedCollectionView extends AbstractCollection {
    public final v2_2 map;

    public BackedCollectionView(v2_2 map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return this.map.t();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
