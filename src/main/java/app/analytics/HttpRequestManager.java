/*
 * Process-wide queue for HTTP requests, built on the generic request queue and handed out as a
 * lazily created single instance.
 */
package app.analytics;

import androidx.annotation.NonNull;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class HttpRequestManager extends RequestQueue<HttpRequest> {
	public HttpRequestManager() {
		// Pending requests wait in a priority queue ordered by RequestComparator, starting with
		// room for 11.
		super("HttpRequestManager", TimeUnit.MILLISECONDS, new PriorityBlockingQueue<RequestRunnable<HttpRequest>>(
				11, new RequestComparator()));
	}

	public static HttpRequestManager instance;

	@NonNull
	public static synchronized HttpRequestManager getInstance() {
		if (instance == null) {
			instance = new HttpRequestManager();
		}
		return instance;
	}
}
