/*
 * Two boolean flags, kept by @Keep from renaming during code shrinking.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class CalleVelConfig(
        val enable: Boolean,
        val bottomSheetAutoOpen: Boolean,
)
