/*
 * Tip request body whose source defaults to "APP" when not given, and whose amount may be null.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep

@Keep
data class SubmitTipRequestDto(
    val amount: Number?,
    val rideId: String,
    val source: String = "APP"
)
