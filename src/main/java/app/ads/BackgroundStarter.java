/*
 * Each execute call starts a new BackgroundThread, given this starter and the string.
 */
package app.ads;

public final class BackgroundStarter implements BackgroundAction {
    public BackgroundStarter(ThreadedActions owner) {
    }

    @Override
    public final void execute(String str) {
        new BackgroundThread(this, str).start();
    }
}
