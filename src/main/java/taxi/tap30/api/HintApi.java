/*
 * Retrofit suspend calls that fetch tutorial hints, mark one fulfilled by key, and report viewed
 * hints.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface HintApi {

    @GET("v2.1/support/tutorial/hint")
    Object getHints(Continuation<? super ApiResponse<GetHintsDto>> continuation);

    /**
     * key is URL-encoded into the path, so key intro requests
     * v2.1/support/tutorial/hint/intro/fulfill.
     */
    @PUT("v2.1/support/tutorial/hint/{key}/fulfill")
    Object fulfillHints(@Path("key") String key, Continuation<? super ApiResponse<VoidDto>> continuation);

    /**
     * ViewHintsRequest is serialized as the JSON body of the POST.
     */
    @POST("v2.1/support/tutorial/hint/view")
    Object viewHints(@Body ViewHintsRequest viewHintsRequest, Continuation<? super ApiResponse<VoidDto>> continuation);

}
