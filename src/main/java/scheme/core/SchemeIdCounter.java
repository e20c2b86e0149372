/*
 * Holds one mutable static int counter, shared process-wide.
 */
package scheme.core;

public final class SchemeIdCounter {
  public static int counter;
}
