/*
 * Single-method contract that hands out an install id as a string.
 */
package crashlytics;

public interface InstallIdProvider {
  public String getCrashlyticsInstallId();
}
