/*
 * Timer task that calls startConnection on the stored InstallReferrerFetcher when the timer fires.
 */
package app.push.internal;

import java.util.TimerTask;

public final class ConnectionStartTask extends TimerTask {
	public InstallReferrerFetcher connection;
	public ConnectionStartTask(InstallReferrerFetcher c) {
		connection = c;
	}

	@Override
	public void run() {
		connection.startConnection();
	}
}
