/*
 * Wraps one Boolean, accepted, in a data class that code shrinking keeps.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

@Keep
data class ChangePriceResult(val accepted: Boolean)
