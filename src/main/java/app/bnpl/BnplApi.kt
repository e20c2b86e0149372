/*
 * Retrofit declarations for the pay-later endpoints. Each returns its body wrapped in ApiResponse,
 * except cancelContract.
 */
package app.bnpl

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse

/**
 * The pay-later (BNPL) endpoints: registration, credit history, paying the debt and cancelling.
 */
internal interface BnplApi {

    @POST("v2/bnpl/register")
    suspend fun register(@Body request: RegisterRequestDto): ApiResponse<BNPLResponseDto>

    /**
     * Credit history is fetched in pages, chosen with the page and size query parameters.
     */
    @GET("v2/bnpl/credit/history")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<BNPLTransactionResponseDto>

    @POST("v2/bnpl/debt/pay")
    suspend fun payBNPLDebt(): ApiResponse<PayDebtResponseDto>

    /**
     * No body is read, so the caller learns only that the call completed or threw.
     */
    @DELETE("v2/bnpl/contract")
    suspend fun cancelContract()
}
