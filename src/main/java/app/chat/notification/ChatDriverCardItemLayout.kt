package app.chat.notification

import app.chat.layout.ChatLayoutItem
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

/**
 * Chat list entry showing a driver card; driverImage may be null when no image is available.
 */
data class ChatDriverCardItemLayout(
    val title: String,
    val description: String,
    val driverImage: String?,
    val plateNumber: DriverPlateNumber
) : ChatLayoutItem
