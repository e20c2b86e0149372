/*
 * Static fallbacks Sink implementations call for parts they leave alone: begin and end do nothing,
 * cancellation is never requested, and the int, long and double accept variants always throw
 * IllegalStateException.
 */
package java9.util.stream;

public final class SinkDefaults {
	public static void rejectInt(Sink self, int value) {
		throw new IllegalStateException("called wrong accept method");
	}

	public static void rejectLong(Sink self, long value) {
		throw new IllegalStateException("called wrong accept method");
	}

	public static void rejectDouble(Sink self, double value) {
		throw new IllegalStateException("called wrong accept method");
	}

	public static void defaultBegin(Sink self, long size) {
		// no-op
	}

	public static void defaultEnd(Sink self) {
		// no-op
	}

	public static boolean defaultCancellationRequested(Sink self) {
		return false;
	}
}
