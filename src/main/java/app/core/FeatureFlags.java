/*
 * Declares the four boolean switches and the long threshold that ConfigFlags reads through its
 * static accessors.
 */
package app.core;

public interface FeatureFlags {

    boolean isEnabled();

    boolean isVerbose();

    boolean isDebug();

    boolean isLoggingEnabled();

    long getThreshold();
}
