/*
 * Two entry points into the app flow: splash and auth.
 */
package taxi.tap30.core.usecase;

public enum EntryPoint {
  SPLASH,
  AUTH,
}
