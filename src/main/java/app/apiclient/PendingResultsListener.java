/*
 * Holds the PendingResultRegistry it was constructed with, nothing more.
 */
package app.apiclient;

public final class PendingResultsListener {
    public final PendingResultRegistry registry;

    public PendingResultsListener(PendingResultRegistry registry) {
        this.registry = registry;
    }
}
