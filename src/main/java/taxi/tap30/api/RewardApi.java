/*
 * Suspend calls to list the user's rewards, update one by redeem id, and redeem a voucher code.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RewardApi {

    @GET("v2/reward/userReward")
    Object getAllRewards(Continuation<? super ApiResponse<GetAllRewardsResponseDto>> continuation);

    /**
     * redeemId fills the path and the request DTO is the body, so id abc sends PUT
     * v2/reward/userReward/abc; the result is VoidDto.
     */
    @PUT("v2/reward/userReward/{redeemId}")
    Object updateReward(@Path("redeemId") String redeemId,
                        @Body UpdateRewardApiRequest request,
                        Continuation<? super VoidDto> continuation);

    /**
     * The voucher travels inside RedeemVoucherRequestDto, sent as JSON to v2/redeem.
     */
    @POST("v2/redeem")
    Object redeem(@Body RedeemVoucherRequestDto voucherCode,
                  Continuation<? super ApiResponse<RedeemVoucherResponseDto>> continuation);

}
