/*
 * Four boolean switch values that FeatureFlagsHolder's static accessors read.
 */
package app.core;

public interface FeatureFlagValues
{
    boolean isEnabledA();

    boolean isEnabledB();

    boolean isEnabledC();

    boolean isEnabledD();
}
