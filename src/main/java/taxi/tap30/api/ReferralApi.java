/*
 * Suspend calls for referral data: a paged list of referred drivers, the passenger's referral
 * info, and referring a driver by phone number.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ReferralApi {

    /**
     * Only page is sent, so page 2 requests referredDrivers?page=2; the request sets no page size.
     */
    @GET("v2.1/referral/PDReferral/referredDrivers")
    Object getReferredUsers(@Query("page") int page,
                            Continuation<? super ApiResponse<GetReferredUsersResponseDto>> continuation);

    @GET("v2.1/referral/PDReferral/passengerAppInfo")
    Object getPassengerReferralInfo(Continuation<? super ApiResponse<GetPassengerReferralInfoResponseDto>> continuation);

    /**
     * Uses v2, while the two reads above use v2.1; only VoidDto comes back.
     */
    @PUT("v2/referral/referByPhoneNumber")
    Object referDriver(@Body ReferDriverRequestDto requestDto, Continuation<? super VoidDto> continuation);

}
