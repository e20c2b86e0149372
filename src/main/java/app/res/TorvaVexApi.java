/*
 * Retrofit service for TorvaVex requests: two POST variants fetch it from the same request body,
 * and a DELETE that carries a body cancels it.
 */
package app.res;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.home.CancelTorvaVexRequest;
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto;

public interface TorvaVexApi {
    /**
     * Retrofit's plain DELETE annotation does not allow a body, so the generic HTTP annotation
     * with hasBody set is used to send the cancel request.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2.3/ride/cancelTorvaVex")
    Object cancelPreviewToDispatch(@Body CancelTorvaVexRequest cancelTorvaVexRequest, Continuation<? super ApiResponse<TorvaVexDto>> continuation);

    /**
     * Same request body as getTorvaVex but an older path and the legacy response type.
     */
    @POST("v2.2/ride/preview")
    Object getLegacyTorvaVex(@Body TorvaVexRequest torvaVexRequest, Continuation<? super ApiResponse<LegacyTorvaVexDto>> continuation);

    @POST("v2.4/ride/preview")
    Object getTorvaVex(@Body TorvaVexRequest torvaVexRequest, Continuation<? super ApiResponse<TorvaVexDto>> continuation);
}
