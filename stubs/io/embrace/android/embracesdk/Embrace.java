// Stand-in for the Embrace monitoring SDK's entry point (io.embrace, not served by the
// registry): keeps whether it was started, for which user, and whether app start-up has ended;
// it reports nothing anywhere.
package io.embrace.android.embracesdk;

import android.app.Application;

public final class Embrace {
    private static final Embrace instance = new Embrace();
    private boolean started;
    private boolean startupEnded;
    private String userIdentifier;

    private Embrace() {
    }

    public static Embrace getInstance() {
        return instance;
    }

    public synchronized void start(Application application) {
        started = true;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public synchronized void endAppStartup() {
        startupEnded = true;
    }

    public synchronized boolean isStartupEnded() {
        return startupEnded;
    }
}
