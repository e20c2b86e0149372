/*
 * Four independent boolean switches, read through accessors named A to D.
 */
package app.core;

public interface FeatureFlagSource
{
    boolean isEnabledA();

    boolean isEnabledB();

    boolean isEnabledC();

    boolean isEnabledD();
}
