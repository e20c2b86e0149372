package splash

import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.ReferralData

/**
 * Copies the referral texts and the notification flag field by field into the datastore model.
 */
fun ReferralData.toReferralDataStore(): Referral {
    return Referral(
        passengerReferralTitle = passengerReferralTitle,
        passengerReferralMessage = passengerReferralMessage,
        passengerReferralImageText = passengerReferralImageText,
        passengerShareReferralMessage = passengerShareReferralMessage,
        passengerReferralShowInNotification = passengerReferralShowInNotification,
    )
}
