/*
 * Groups one ride rating with its chosen feedback reasons, comment, tip choice and extra key.
 */
package taxi.tap30.passenger.feature.ride.rate

import androidx.annotation.Keep
import app.di2.FeedbackItem

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class RateRideData(
    val rate: Int,
    val selectedReasons: List<FeedbackItem>,
    val comment: String,
    val wantsToTip: Boolean,
    val extraParamKey: String,
)
