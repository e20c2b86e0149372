/*
 * Connectivity that reports online on every check and does nothing on shutdown.
 */
package app.network;

public final class AlwaysOnlineConnectivity implements Connectivity {
    public static final AlwaysOnlineConnectivity INSTANCE = new AlwaysOnlineConnectivity();

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public void shutdown() {
    }
}
