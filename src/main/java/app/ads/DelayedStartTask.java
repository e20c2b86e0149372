/*
 * When run, calls DelayedStarter.setState with 1 on the starter it was built with.
 */
package app.ads;

public final class DelayedStartTask implements Runnable {
    public final DelayedStarter starter;

    public DelayedStartTask(DelayedStarter delayedStarter) {
        this.starter = delayedStarter;
    }

    @Override
    public final void run() {
        DelayedStarter.setState(this.starter, 1);
    }
}
