/*
 * Consumer that passes a shared AtomicBoolean, a shared ConcurrentMap and each element to
 * DistinctOps.DistinctOp.markSeen; both objects are fixed by the constructor, so every call works
 * on the same flag and map.
 */
package java9.util.stream;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import java9.util.function.Consumer;


public final class DistinctConsumer implements java9.util.function.Consumer {
    public final AtomicBoolean flag;
    public final ConcurrentMap map;

    public DistinctConsumer(AtomicBoolean flag, ConcurrentMap map) {
        this.flag = flag;
        this.map = map;
    }

    @Override
    public final void accept(Object element) {
        DistinctOps.DistinctOp.markSeen(this.flag, this.map, element);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return java9.util.function.Consumer.super.andThen(consumer);
    }
}
