/*
 * Payment endpoints that combine a Single-based payment page load with suspend calls that start an
 * online payment and change a ride's payment method.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface PaymentApi {

    /**
     * The token is sent as a query parameter, and a null token omits it.
     */
    @GET("v2/payment")
    Single<ApiResponse<LoadPaymentResponseDto>> loadPaymentWebView(@Query("token") String token);


    @POST("v2/payment/online")
    Object initiatePayment(@Body InitPaymentRequestDto request, Continuation<? super ApiResponse<InitPaymentResponseDto>> continuation);

    /**
     * Uses the v2.3 ride route, so ride abc sends PUT v2.3/ride/abc/payment with the JSON body.
     */
    @PUT("v2.3/ride/{rideId}/payment")
    Object updatePaymentMethod(@Path("rideId") String rideId,
                               @Body UpdatePaymentMethodRequestDto request,
                               Continuation<? super ApiResponse<UpdatePaymentMethodResponseDto>> continuation);

}
