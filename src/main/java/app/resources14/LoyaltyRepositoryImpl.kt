/*
 * Adapts the loyalty API to the repository interface: each method forwards to the api and unwraps
 * the response's data, sometimes picking out a nested list or mapping entries to
 * LoyaltyPurchasedItem. Only ride scores are remembered, in a map keyed by ride id. A purchase
 * takes two calls: reserve an item to get a TransactionId, then pass it to finalizePurchase.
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

internal class LoyaltyRepositoryImpl(private val api: LoyaltyApi) :
    LoyaltyRepository {

    // Ride scores are fetched once per ride id and then served from memory.
    private val scoreCache: MutableMap<String, LoyaltyScoreOfRide> = mutableMapOf()

    override suspend fun getSeasons(): List<Season> = api.getSeasons().data.seasons

    override suspend fun getTransactions(paginationToken: String, page: Int, pageSize: Int): List<Transaction> =
        api.getTransactions(paginationToken, page, pageSize).data.transactions

    override suspend fun getStoreItems(): List<StoreCategory> =
        api.getStoreItems().data.storeCategories

    override suspend fun getScoreOfRide(rideId: String): LoyaltyScoreOfRide {
        val cachedResponse = scoreCache[rideId]
        if (cachedResponse != null) return cachedResponse
        // apply stores the fetched score and still returns it, so a second request for the same
        // ride id skips the network; if the call throws, nothing is cached.
        return api.getLoyaltyScoreOfRide(rideId).data.apply { scoreCache[rideId] = this }
    }

    override suspend fun getLoyaltyHome(): LoyaltyHome = api.getHome().data

    override suspend fun getLoyaltyFAQ(): List<FaqItem> = api.getLoyaltyFAQ().data.faqList

    override suspend fun signUp(loyaltySignUp: LoyaltySignUp) {
        // The response is ignored.
        api.signUp(loyaltySignUp)
    }

    override suspend fun getTransactionId(storeItemId: String): TransactionId {
        // The returned TransactionId is what finalizePurchase expects next.
        return api.reserveItem(storeItemId).data
    }

    override suspend fun finalizePurchase(transactionId: TransactionId): LoyaltyPurchasedItem {
        // Only the id of the TransactionId is sent.
        return api.purchaseItem(transactionId.id).data.mapToLoyaltyPurchasedItem()
    }

    override suspend fun getPurchaseHistoryList(page: Int, pageSize: Int): List<LoyaltyPurchasedItem> {
        return api.getPurchaseHistory(page, pageSize).data.purchaseHistory.map { it.mapToLoyaltyPurchasedItem() }
    }
}
