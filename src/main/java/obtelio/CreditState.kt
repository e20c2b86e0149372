/*
 * Tells whether credit data exists, carrying it only in the Available case.
 */
package obtelio

import taxi.tap30.passenger.domain.entity.CreditData

sealed class CreditState {
    data class Available(val creditData: CreditData) : CreditState()
    object Unavailable : CreditState()
}
