/*
 * Sink that passes each object element to the wrapped SpinedBuffer's accept. begin, end and
 * cancellationRequested use SinkDefaults, so the size hint is ignored and cancellation is never
 * requested; the int, long and double overloads throw IllegalStateException through SinkDefaults,
 * so only objects can be pushed in.
 */
package java9.util.stream;

import java9.util.function.Consumer;


public final class SpinedBufferSink implements Sink {
    public final SpinedBuffer buffer;
	public SpinedBufferSink(SpinedBuffer buffer) {
		this.buffer = buffer;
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
		buffer.accept(t);
	}

	@Override
	public Consumer andThen(Consumer consumer) {
		return Sink.super.andThen(consumer);
	}
}
