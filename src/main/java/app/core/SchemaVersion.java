/*
 * Holds the int constant 1 as VERSION, assigned in a static block.
 */
package app.core;

public final class SchemaVersion
{
  public static final int VERSION;
  
  static
  {
    VERSION = 1;
  }
}
