/*
 * A static flag decides whether reported problems throw. When it is set, each strictModeViolation
 * overload throws a StrictModeException; when it is clear, the overload returns without effect.
 */
package mapsdk;

public class StrictModeGuard {

  public static volatile boolean strictModeEnabled;

  public static synchronized void setStrictModeEnabled(boolean strictModeEnabled) {
    StrictModeGuard.strictModeEnabled = strictModeEnabled;
  }

  public static void strictModeViolation(String errorMessage) {
    if (strictModeEnabled) {
      throw new StrictModeException(errorMessage);
    }
  }

  public static void strictModeViolation(String errorMessage, Throwable throwable) {
    if (strictModeEnabled) {
      // Example: message "bad" with a throwable whose toString is "X" gives the detail "bad - X".
      throw new StrictModeException(String.format("%s - %s", errorMessage, throwable));
    }
  }

  public static void strictModeViolation(Throwable throwable) {
    if (strictModeEnabled) {
      throw new StrictModeException(String.format("%s", throwable));
    }
  }

}
