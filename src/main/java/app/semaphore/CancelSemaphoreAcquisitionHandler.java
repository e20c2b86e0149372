/*
 * A cancellation callback bound to one slot of a SemaphoreSegment. When the waiting coroutine is
 * cancelled, it marks that slot as cancelled through segment.cancel and ignores the cause.
 */
package app.semaphore;

import kotlin.Unit;

import kotlinx.coroutines.CancelHandler;

public final class CancelSemaphoreAcquisitionHandler extends CancelHandler {
    public final SemaphoreSegment segment;
    public final int index;

    public CancelSemaphoreAcquisitionHandler(SemaphoreSegment segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    /**
     * This generic entry point casts the cause to Throwable, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object cause) {
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "CancelSemaphoreAcquisitionHandler[" + segment + ", " + index + "]";
    }

    @Override
    public void invoke(Throwable cause) {
        segment.cancel(index);
    }
}
