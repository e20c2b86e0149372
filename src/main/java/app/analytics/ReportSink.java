package app.analytics;

/**
 * Consumer of the reports produced by the SDK.
 */
public interface ReportSink {
	/**
	 * Callback handed to the sink together with a report.
	 */
	interface ReportCallback {
		/**
		 * Invoked by the sink once it is done with the report it was handed.
		 */
		void onComplete();
	}

	/**
	 * Hands a report to this sink together with a callback.
	 * @param flurryAgentEvent      The report to dispatch
	 * @param reportCallbackHandler The callback to notify
	 */
	void enqueueWithCallback(Report flurryAgentEvent, ReportCallback reportCallbackHandler);

	/**
	 * Hands a report to this sink.
	 * @param flurryAgentEvent The report to dispatch
	 */
	void enqueue(Report flurryAgentEvent);

	/**
	 * Asks the sink to push out anything it has buffered.
	 */
	void flush();

	/**
	 * @return Whether this sink is ready to take another report
	 */
	boolean isReady();

	/**
	 * @param identification The identification to compare to
	 * @param apiKey         The api key to compare to
	 * @return Whether this sink matches the given values
	 */
	boolean matches(String identification, String apiKey);

	/**
	 * Removes all reports from the sink.
	 */
	void clear();
}
