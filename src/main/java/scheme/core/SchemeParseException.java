package scheme.core;

/**
 * Thrown when a scheme string cannot be parsed.
 */
public final class SchemeParseException extends Exception {
	/**
	 * Carries only a fixed message; the failing position is not recorded.
	 */
	public SchemeParseException() {
		super("Internal scheme parse error");
	}
}
