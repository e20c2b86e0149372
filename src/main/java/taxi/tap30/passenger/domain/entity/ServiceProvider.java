/*
 * Two service provider values: SHATEL and BITEL.
 */
package taxi.tap30.passenger.domain.entity;

public enum ServiceProvider {
  SHATEL,
  BITEL;
}
