/*
 * Two boolean switch values, one fixed and one flag-backed in ReferrerFlag.
 */
package app.core;

public interface ToggleFlagValues
{
    boolean isEnabledA();

    boolean isEnabledB();
}
