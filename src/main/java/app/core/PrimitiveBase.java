/*
 * Declares a non-final base class whose only member is a public no-argument constructor;
 * RangeUtils extends it.
 */
package app.core;

public class PrimitiveBase {
    public PrimitiveBase() {
    }
}
