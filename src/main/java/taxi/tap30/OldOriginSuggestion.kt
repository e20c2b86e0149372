/*
 * Holds a suggested origin and extra candidate origins; either field may be null.
 */
package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class OldOriginSuggestion(
    val suggestedOrigin: Coordinates?,
    val additionalSuggestedOrigins: List<Coordinates>?
)
