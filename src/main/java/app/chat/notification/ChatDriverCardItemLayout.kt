/*
 * Defines a chat list item holding the driver card's texts, optional image and plate number.
 */
package app.chat.notification

import app.chat.layout.AdapterItem
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

data class ChatDriverCardItem(
    val title: String,
    val description: String,
    val driverImage: String?,
    val plateNumber: DriverPlateNumber
) : AdapterItem
