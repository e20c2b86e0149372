/*
 * Adapts ReferralApi to ReferralService and maps response DTOs to domain entities. Referral info
 * is cached per instance after its first fetch. Referred users and driver referrals go to the API
 * on every call.
 */
package app.passenger.data

import app.mapper.toPassengerReferralInfo
import app.mapper.toReferredUser
import app.remote.ReferralService
import taxi.tap30.api.ReferDriverRequestDto
import taxi.tap30.api.ReferralApi
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser

class RemoteDorviRaRepository(
    private val referralApi: ReferralApi
) : ReferralService {

    // Kept after the first successful fetch and returned on later calls
    private var cachedReferralInfo: PassengerReferralInfo? = null

    override suspend fun getPassengerReferralInfo(): PassengerReferralInfo {

        cachedReferralInfo?.let { return it }

        // The cache is set in also, after the fetch and mapping succeed, so a failure leaves it
        // null and the next call retries.
        return referralApi.getPassengerReferralInfo()
            .data.passengerReferralInfo.toPassengerReferralInfo()
            .also { cachedReferralInfo = it }
    }


    override suspend fun getReferredUsers(page: Int): List<ReferredUser> =
        referralApi.getReferredUsers(page).data.referredUsers.map { it.toReferredUser() }

    override suspend fun referDriver(name: String, phoneNumber: String) {
        // The arguments are positional, with phoneNumber first, so they must match the DTO
        // constructor's order.
        referralApi.referDriver(ReferDriverRequestDto(phoneNumber, name))
    }
}
