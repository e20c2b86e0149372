/*
 * Where a payment comes from: app, back office or corporate.
 */
package taxi.tap30.passenger.domain.entity;

public enum PaymentSource {
  APP,
  BACK_OFFICE,
  CORPORATE;
}
