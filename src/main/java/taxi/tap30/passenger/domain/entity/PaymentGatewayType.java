/*
 * Payment gateway kinds: IPG, or a gateway that is not supported.
 */
package taxi.tap30.passenger.domain.entity;

public enum PaymentGatewayType {
  IPG,
  NOT_SUPPORTED;
}
