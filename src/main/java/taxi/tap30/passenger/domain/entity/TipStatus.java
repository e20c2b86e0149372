/*
 * Tip payment states: untipped, pending or paid, kept for reflection.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

@Keep
public enum TipStatus {
  UNTIPPED, PENDING, PAID
}
