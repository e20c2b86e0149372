/*
 * Holds a ride's tip, which may be null, and whether adding one is allowed.
 */
package app.directdebit.credit

import taxi.tap30.passenger.domain.entity.Tip

data class CreditTippingInfo(
    val tip: Tip?,
    val canAddTip: Boolean
)
