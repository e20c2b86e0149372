package app.ads;

/**
 * Receives the exception when an engine request fails.
 */
public interface RequestListener
{
	void onException(EngineException exception);
}
