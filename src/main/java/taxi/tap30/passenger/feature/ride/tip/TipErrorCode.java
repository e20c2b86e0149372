/*
 * Tip error codes; the one constant flags an amount above the allowed limit.
 */
package taxi.tap30.passenger.feature.ride.tip;

import androidx.annotation.Keep;

@Keep
public enum TipErrorCode {
    TIP_AMOUNT_IS_MORE_THAN_ALLOWED
}
