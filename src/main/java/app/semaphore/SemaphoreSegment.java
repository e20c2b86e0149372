/*
 * A fixed-size segment of semaphore waiter slots that are read and changed atomically, built on
 * the coroutine library's linked Segment.
 */
package app.semaphore;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    /**
     * The slot count comes from SemaphoreKt.SEGMENT_SIZE, the same value getMaxSlots reports, not
     * from the segmentSize argument.
     */
    public AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreKt.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int segmentSize) {
        super(id, prev, segmentSize);
    }

    @Override
    public int getMaxSlots() {
        return SemaphoreKt.SEGMENT_SIZE;
    }

    public final Object get(int index) {
        return slots.get(index);
    }

    public final void set(int index, Object value) {
        slots.set(index, value);
    }

    /**
     * Returns false, leaving the slot unchanged, when the slot no longer holds expected.
     */
    public final boolean cas(int index, Object expected, Object value) {
        return slots.compareAndSet(index, expected, value);
    }

    public final Object getAndSet(int index, Object value) {
        return slots.getAndSet(index, value);
    }

    /**
     * The slot is overwritten with CANCELLED whatever it held. onSlotCleaned then lets the Segment
     * base count the slot as cleaned.
     */
    public final void cancel(int index) {
        Symbol cancelled = SemaphoreKt.CANCELLED;
        slots.set(index, cancelled);
        onSlotCleaned();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + getId() + ", hashCode=" + hashCode() + "]";
    }
}
