/*
 * Implements MapFieldSchema over MapField objects passed as plain Object: several operations cast
 * and hand back the same object, and merging copies only when the target cannot be changed.
 */
package app.core;

import com.google.android.gms.internal.measurement.o4_2;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldHelperImpl implements MapFieldSchema {
    /**
     * Freezes the given field in place and returns that same object, not a copy.
     */
    @Override
    public final Object newMapField(Object mapField) {
        ((MapField) mapField).makeImmutable();
        return mapField;
    }

    @Override
    public final Map<?, ?> forMapData(Object mapField) {
        return (MapField) mapField;
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object mapField) {
        o4_2 metadata = (o4_2) mapField;
        throw new NoSuchMethodError();
    }

    @Override
    public final Map<?, ?> toImmutable(Object mapField) {
        return (MapField) mapField;
    }

    @Override
    public final Object mutableCopy(Object mapField) {
        return MapField.emptyMapField().mutableCopy();
    }

    @Override
    public final Object mergeFrom(Object mapField, Object other) {
        MapField mine = (MapField) mapField;
        MapField otherField = (MapField) other;
        // An empty other leaves mine untouched, so an immutable target is returned as is without
        // copying.
        if (!otherField.isEmpty()) {
            // Copy-on-write: an immutable target is replaced by its mutable copy before merging,
            // so the caller must use the returned object, not the one passed in.
            if (!mine.isMutable()) {
                mine = mine.mutableCopy();
            }
            mine.mergeFrom(otherField);
        }
        return mine;
    }

    @Override
    public final int getSerializedSize(int number, Object mapField, Object metadata) {
        MapField<?, ?> mapField2 = (MapField) mapField;
        o4_2 entryMetadata = (o4_2) metadata;
        // An empty map adds nothing to the serialized size, so 0 is returned without reading the
        // metadata.
        if (mapField2.isEmpty()) {
            return 0;
        }
        Iterator<? extends Map.Entry<?, ?>> iterator = mapField2.entrySet().iterator();
        if (!iterator.hasNext()) {
            return 0;
        }
        Map.Entry<?, ?> entry = (Map.Entry) iterator.next();
        entry.getKey();
        entry.getValue();
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isImmutable(Object mapField) {
        return !((MapField) mapField).isMutable();
    }
}
