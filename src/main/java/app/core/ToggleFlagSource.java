/*
 * Two boolean switches, read through accessors named A and B.
 */
package app.core;

public interface ToggleFlagSource
{
    boolean isEnabledA();

    boolean isEnabledB();
}
