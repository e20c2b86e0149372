/*
 * A contract duration option with id, title, nullable preference and selectability.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

@Keep
data class ContractDuration(
    val id: String,
    val title: String,
    val isPreferred: Boolean?,
    val selectable: Boolean
)
