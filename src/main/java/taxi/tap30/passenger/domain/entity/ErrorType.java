/*
 * How an error is presented: dialogue, snackbar, or log-out.
 */
package taxi.tap30.passenger.domain.entity;

public enum ErrorType {
  DIALOGUE,
  SNACK,
  LOG_OUT
}
