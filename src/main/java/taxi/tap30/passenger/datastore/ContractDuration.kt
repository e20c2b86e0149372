/*
 * Describes a contract duration option; isPreferred may be null, while selectable must always be
 * present.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class ContractDuration(
    val id: String,
    val title: String,
    val isPreferred: Boolean?,
    val selectable: Boolean
)
