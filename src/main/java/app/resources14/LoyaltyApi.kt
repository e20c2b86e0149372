/*
 * Retrofit turns these suspend declarations into HTTP calls, filling each {name} path segment and
 * each query parameter from the arguments and resolving the relative paths against the client's
 * base URL. Every call but signUp returns its body inside ApiResponse, while signUp returns a bare
 * VoidDto. Buying a store item takes two calls in order: reserveItem yields a TransactionId, then
 * purchaseItem is called with that transaction's id.
 */
package app.resources14

import api.models.FaqResponse
import api.models.LoyaltySignUp
import api.models.PurchaseHistoryResponse
import api.models.SeasonsResponse
import api.models.StoreCategories
import api.models.TransactionId
import api.models.TransactionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.LoyaltyPurchasedItemDto
import taxi.tap30.api.VoidDto
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess

/**
 * The loyalty club on the server: seasons, star history, the store and purchases, the home page,
 * FAQ and sign-up.
 */
interface LoyaltyApi {
    @GET("v2/loyalty/seasons")
    suspend fun getSeasons(): ApiResponse<SeasonsResponse>

    /**
     * Sends the pagination token together with the page number and size; the token is a non-null
     * String, so every request carries it.
     */
    @GET("v2/loyalty/transactions")
    suspend fun getTransactions(
        @Query("paginationToken") paginationToken: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<TransactionsResponse>

    @GET("v2/loyalty/store")
    suspend fun getStoreItems(): ApiResponse<StoreCategories>

    @GET("v2/loyalty/ride/{rideId}/score")
    suspend fun getLoyaltyScoreOfRide(@Path("rideId") rideId: String): ApiResponse<LoyaltyScoreOfRide>

    @GET("v2/loyalty/home")
    suspend fun getHome(): ApiResponse<LoyaltyHomeSuccess>

    @GET("v2/loyalty/faq")
    suspend fun getLoyaltyFAQ(): ApiResponse<FaqResponse>

    /**
     * The sign-up model is sent as the request body, converted by whichever converter the Retrofit
     * client is built with.
     */
    @POST("v2/loyalty/signup")
    suspend fun signUp(@Body loyaltySignUp: LoyaltySignUp): VoidDto

    @POST("v2/loyalty/store/{storeItemId}/reserve")
    suspend fun reserveItem(@Path("storeItemId") storeItemId: String): ApiResponse<TransactionId>

    @POST("v2/loyalty/transaction/{transactionId}/purchase")
    suspend fun purchaseItem(@Path("transactionId") transactionId: String): ApiResponse<LoyaltyPurchasedItemDto>

    @GET("v2/loyalty/purchases")
    suspend fun getPurchaseHistory(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<PurchaseHistoryResponse>
}
