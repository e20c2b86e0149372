/*
 * Summary of one inbox message for list display. The thumbnail may be null, and the seen and
 * isImportant flags mark its state.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class InboxMessage(
    val id: String,
    val title: String,
    val shortMessage: String,
    val createdAt: TimeEpoch,
    val thumbnail: String?,
    val isImportant: Boolean,
    val seen: Boolean
)
