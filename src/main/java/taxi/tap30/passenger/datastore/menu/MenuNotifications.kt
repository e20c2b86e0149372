/*
 * Groups the badge counts for the menu's prebooking, inbox, FAQ and loyalty club entries, each in
 * its own nested type, and only prebooking also carries a nullable time.
 */
package taxi.tap30.passenger.datastore.menu

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class MenuNotifications(
    val prebooking: PrebookingNotifications,
    val inbox: InboxNotifications,
    val faq: FaqNotifications,
    val loyaltyClub: LoyaltyClubNotifications
) {
    @Keep
    data class PrebookingNotifications(
        val badgeNumber: Int,
        val time: TimeEpoch?
    )

    @Keep
    data class InboxNotifications(
        val badgeNumber: Int
    )

    @Keep
    data class FaqNotifications(
        val badgeNumber: Int
    )

    @Keep
    data class LoyaltyClubNotifications(
        val badgeNumber: Int
    )

    companion object {
        /**
         * Starting value with every badge at zero; prebooking time is TimeEpoch(0L) rather than
         * null, so this default never has a null time.
         */
        val default = MenuNotifications(
            prebooking = PrebookingNotifications(0, TimeEpoch(0L)),
            inbox = InboxNotifications(0),
            faq = FaqNotifications(0),
            loyaltyClub = LoyaltyClubNotifications(0)
        )
    }
}
