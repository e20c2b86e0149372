/*
 * Full content of one inbox message, with an optional image and a list of linked attachments.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class InboxMessageDetail(
    val id: String,
    val subject: String,
    val createdAt: TimeEpoch,
    val imageUrl: String?,
    val body: String,
    val isImportant: Boolean,
    val attachments: List<Attachment>
) {
    @Keep
    data class Attachment(
        val link: String,
        val title: String
    )
}
