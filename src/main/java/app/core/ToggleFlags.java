/*
 * Two boolean switches that ToggleFlagsHolder's static accessors read.
 */
package app.core;

public interface ToggleFlags
{
    boolean isEnabledA();

    boolean isEnabledB();
}
