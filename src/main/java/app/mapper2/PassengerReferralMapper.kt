/*
 * Copies the referral menu title and promotion flag, by position, into PDReferral.
 */
package app.mapper2

import taxi.tap30.passenger.datastore.PDReferral
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

fun PassengerReferralInfo.toPassengerDriverDataStoreModel(): PDReferral {
    return PDReferral(
        referrerMenuTitle,
        isPromoted,
    )
}
