/*
 * Response wrapper that holds the details of a single inbox message.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep

@Keep
data class GetInboxMessageDetailsDto(
    val message: InboxMessageDetail
)
