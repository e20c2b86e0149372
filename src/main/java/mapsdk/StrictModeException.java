/*
 * Unchecked exception that puts a fixed explanatory sentence before the given detail.
 */
package mapsdk;

public class StrictModeException extends RuntimeException {

  public StrictModeException(String message) {
    super(String.format("Map detected an error that would fail silently otherwise: %s", message));
  }
}
