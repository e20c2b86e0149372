/*
 * Static entry point that hands back the TaskWrapper held by WrapperHolder.
 */
package app.core;

public final class FlagsAccess
{
  public static TaskWrapper getFlags()
  {
    return WrapperHolder.getWrapper();
  }
}
