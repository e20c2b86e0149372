/*
 * Supplies one boolean switch and one long-valued setting.
 */
package app.core;

public interface ServiceFlagValues
{
    boolean isEnabled();

    long getLongFlag();
}
