/*
 * All three calls are independent GETs with no shared state; each suspends through its trailing
 * Continuation until its ApiResponse is decoded.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * API to fetch user's credit, credit history and payment setting
 */
public interface CreditApi {

    @GET("v2/user/credit")
    Object getUserCredit(Continuation<? super ApiResponse<UserCreditResponseDto>> continuation);

    /**
     * Paging values are path segments in limit-then-page order, so limit 20 and page 3 request
     * v2/user/credit/history/20/3; swapping the arguments changes the page size.
     */
    @GET("v2/user/credit/history/{limit}/{page}")
    Object getUserCreditHistory(@Path("limit") int limit,
                                @Path("page") int page,
                                Continuation<? super ApiResponse<UserCreditHistoryResponseDto>> continuation);

    /**
     * Served from the v2.2 route, unlike the v2 credit endpoints above.
     */
    @GET("v2.2/user/payment/setting")
    Object getUserPaymentSetting(Continuation<? super ApiResponse<PaymentSettingResponseDto>> continuation);
}
