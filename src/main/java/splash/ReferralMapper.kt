/*
 * Copies the five passenger referral fields of ReferralData into a datastore Referral under
 * shorter names, without changing any value.
 */
package splash

import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.ReferralData

fun ReferralData.toReferralDataStore(): Referral {
    return Referral(
        title = passengerReferralTitle,
        message = passengerReferralMessage,
        imageText = passengerReferralImageText,
        passengerShareMessage = passengerShareReferralMessage,
        isShowInNotification = passengerReferralShowInNotification,
    )
}
