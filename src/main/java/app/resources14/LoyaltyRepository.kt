/*
 * Each call here has a matching call in LoyaltyApi, but results come back as plain lists and
 * models, with no ApiResponse wrapper for callers to open.
 */
package app.resources14

import api.models.FaqItem
import api.models.LoyaltyPurchasedItem
import api.models.LoyaltySignUp
import api.models.Season
import api.models.Transaction
import api.models.TransactionId
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.StoreCategory

/** The loyalty club's server data: seasons, stars history, store, purchases and sign-up. */
interface LoyaltyRepository {
    suspend fun getSeasons(): List<Season>

    suspend fun getTransactions(paginationToken: String, page: Int, pageSize: Int): List<Transaction>

    suspend fun getStoreItems(): List<StoreCategory>

    suspend fun getScoreOfRide(rideId: String): LoyaltyScoreOfRide

    suspend fun getLoyaltyHome(): LoyaltyHome

    suspend fun getLoyaltyFAQ(): List<FaqItem>

    suspend fun signUp(loyaltySignUp: LoyaltySignUp)

    /**
     * Reserving returns the TransactionId that finalizePurchase takes next, so a single purchase
     * calls the two in that order.
     */
    suspend fun getTransactionId(storeItemId: String): TransactionId

    suspend fun finalizePurchase(transactionId: TransactionId): LoyaltyPurchasedItem

    suspend fun getPurchaseHistoryList(page: Int, pageSize: Int): List<LoyaltyPurchasedItem>
}
