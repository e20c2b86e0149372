/*
 * Sink that forwards each object element to a wrapped Consumer. Lifecycle calls use SinkDefaults,
 * so begin and end do nothing and cancellation is never requested; the int, long and double accept
 * overloads go to SinkDefaults reject methods, which throw IllegalStateException, so only object
 * values may be pushed through it.
 */
package java9.util.stream;

import java9.util.function.Consumer;


public final class ConsumerSink implements Sink {
    public final java9.util.function.Consumer consumer;
    public ConsumerSink(java9.util.function.Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void begin(long size) {
        SinkDefaults.defaultBegin(this, size);
    }

    @Override
    public void end() {
        SinkDefaults.defaultEnd(this);
    }

    @Override
    public boolean cancellationRequested() {
        return SinkDefaults.defaultCancellationRequested(this);
    }

    @Override
    public void accept(int value) {
        SinkDefaults.rejectInt(this, value);
    }

    @Override
    public void accept(long value) {
        SinkDefaults.rejectLong(this, value);
    }

    @Override
    public void accept(double value) {
        SinkDefaults.rejectDouble(this, value);
    }

	@Override
	public final void accept(Object t) {
		consumer.accept(t);
	}

    @Override
    public Consumer andThen(Consumer after) {
        return Sink.super.andThen(after);
    }
}
