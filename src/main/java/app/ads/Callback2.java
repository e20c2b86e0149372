/*
 * Declares a single no-argument completion callback, onFinished.
 */
package app.ads;

public interface Callback2
{
	void onFinished();
}
