/*
 * Three integer state codes, numbered from 1 rather than 0.
 */
package app.ads;

public final class StateConstants {
	public static final int STATE_IDLE = 1;

	public static final int STATE_ACTIVE = 2;

	public static final int STATE_DONE = 3;
}
