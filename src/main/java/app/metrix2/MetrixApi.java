/*
 * Retrofit service interface: each method returns an unexecuted Call that the caller must execute
 * or enqueue, with path placeholders filled from the annotated arguments.
 */
package app.metrix2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ir.dorravo.AttributionData;
import ir.dorravo.network.ResponseModel;
import parcel.ParcelEvents;

public interface MetrixApi {

    /**
     * The absolute URL here overrides the Retrofit base URL, while the other two endpoints are
     * resolved against it.
     */
    @GET("https://tracker.dorravo.ir/{metrixTracker}")
    Call<Void> fetchTracker(@Path("metrixTracker") String metrixTracker);

    @GET("/apps/{appId}/users/{userId}/attribution-info")
    Call<AttributionData> fetchAttributionData(@Path("appId") String appId, @Path("userId") String userId);

    /**
     * The event is serialized as the JSON body, and the four string arguments are sent as request
     * headers.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/engagement_event")
    Call<ResponseModel> sendEngagementEvent(@Header("X-Application-Id") String appId,
                                           @Header("Authorization") String authKey,
                                           @Header("MTX-Platform") String platformName,
                                           @Header("MTX-SDK-Version") String sdkVersion,
                                           @Body ParcelEvents event);
}
