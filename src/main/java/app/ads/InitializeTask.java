/*
 * Runnable that calls AdsInitializer.initialize with the host's initArgument, read when run
 * executes rather than at construction.
 */
package app.ads;

public final class InitializeTask implements Runnable
{

    public final InitializationHost host;

    public InitializeTask(InitializationHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AdsInitializer.initialize(this.host.initArgument);
    }
}
