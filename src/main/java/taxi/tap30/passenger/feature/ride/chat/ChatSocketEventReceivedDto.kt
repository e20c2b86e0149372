/*
 * Carries only the method string of a received chat socket event.
 */
package taxi.tap30.passenger.feature.ride.chat

import androidx.annotation.Keep

@Keep
data class ChatSocketEventReceivedDto(val method: String)
