/*
 * Manages list fields that hold ProtoList values at a given offset, reading them through d5_2.F
 * and storing replacements through d5_2.j. A mutable list is used in place. An immutable one is
 * copied into a writable list, which is stored back before it is returned. makeImmutableList
 * freezes the stored list in place.
 */
package app.core;

import com.google.android.gms.internal.measurement.d5_2;
import java.util.List;

public final class ProtobufListSchema extends ListSchema {
    public ProtobufListSchema(ConstructorMarker constructorMarker) {
        this();
    }

    public static <E> ProtoList<E> getProtoList(Object obj, long j) {
        return (ProtoList) d5_2.F(obj, j);
    }

    @Override // app.core.ListSchema
    public final <L> List<L> ensureMutableList(Object obj, long j) {
        ProtoList mutableCopyWithCapacity;
        ProtoList protoList = getProtoList(obj, j);
        if (protoList.isMutable()) {
            mutableCopyWithCapacity = protoList;
        } else {
            int size = protoList.size();
            // The copy's capacity is 10 for an empty list and twice the size otherwise; for
            // example, 4 elements give a capacity of 8.
            mutableCopyWithCapacity = protoList.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
            d5_2.j(obj, j, mutableCopyWithCapacity);
        }
        return mutableCopyWithCapacity;
    }

    @Override // app.core.ListSchema
    public final <E> void mergeList(Object obj, Object obj2, long j) {
        ProtoList protoList = getProtoList(obj, j);
        ProtoList protoList2 = getProtoList(obj2, j);
        int size2 = protoList.size();
        int size3 = protoList2.size();
        if (size2 > 0 && size3 > 0) {
            // An immutable target is copied with room for both lists; for example, sizes 2 and 3
            // give a capacity of 5.
            if (!protoList.isMutable()) {
                protoList = protoList.mutableCopyWithCapacity(size2 + size3);
            }
            protoList.addAll(protoList2);
        }
        // When the target is empty, the source list object itself is stored in the target.
        if (size2 > 0) {
            protoList2 = protoList;
        }
        d5_2.j(obj, j, protoList2);
    }

    @Override // app.core.ListSchema
    public final void makeImmutableList(Object obj, long j) {
        getProtoList(obj, j).makeImmutable();
    }

    public ProtobufListSchema() {
        super(null);
    }
}
