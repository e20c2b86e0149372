/*
 * How much a ride needs something: required, optional or not required.
 */
package taxi.tap30.passenger.domain.entity;

public enum RideOptionality {
  REQUIRED,
  OPTIONAL,
  NOT_REQUIRED
}
