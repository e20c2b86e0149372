package app.loyalty.domain

import api.models.LoyaltySignupError
import app.coroutine.AsyncUseCase
import app.datastore.LoyaltyStore
import app.resources14.LoyaltyRepository
import app.resources14.getAsLoyaltyErrorOrThrow
import com.google.gson.Gson
import retrofit2.HttpException
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess

/**
 * Loads the passenger's loyalty home and keeps it in the loyalty store. A passenger who has not
 * joined gets the sign-up offer the server sends with its refusal.
 */
class LoyaltyService(
    private val loyaltyRepository: LoyaltyRepository,
    private val loyaltyDataStore: LoyaltyStore,
    private val gson: Gson,
) : AsyncUseCase<Unit, LoyaltyHome>() {

    override suspend fun coroutine(parameter: Unit): LoyaltyHome {
        val loyalty = try {
            Loyalty.SignedUp(loyaltyRepository.getLoyaltyHome() as LoyaltyHomeSuccess)
        } catch (exception: HttpException) {
            val error = exception.getAsLoyaltyErrorOrThrow(gson) as? LoyaltySignupError ?: throw exception
            Loyalty.NotSignedUp(error.payload)
        }
        loyaltyDataStore.setLoyalty(loyalty)
        return loyalty.data
    }
}
