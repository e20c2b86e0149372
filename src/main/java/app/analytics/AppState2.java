package app.analytics;

/**
 * Various types of states the app can be in
 */
public enum AppState2 {
	/**
	 * The codes are not contiguous; there is no state with code 1.
	 */
	UNKNOWN(-1),
	FOREGROUND(0),
	BACKGROUND(2);

	public int code;

	AppState2(int code) {
		this.code = code;
	}
}
