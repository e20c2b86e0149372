/*
 * Converts the API purchased-item DTO into the domain LoyaltyPurchasedItem; a missing expiration
 * date stays null instead of becoming a TimeEpoch.
 */
package app.resources14

import api.models.LoyaltyPurchasedItem
import taxi.tap30.api.LoyaltyPurchasedItemDto
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun LoyaltyPurchasedItemDto.mapToLoyaltyPurchasedItem(): LoyaltyPurchasedItem {
    return LoyaltyPurchasedItem(
        item = item,
        purchaseDate = purchaseDate,
        expirationDate = expirationDate?.toLong()?.let { expirationDate -> TimeEpoch(expirationDate) }
    )
}
