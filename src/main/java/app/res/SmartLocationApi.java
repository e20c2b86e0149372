/*
 * Retrofit service for location suggestions: origin, pickup and destination proposals from
 * coordinates, plus a feedback post about a suggestion. Every method takes a Continuation, so each
 * is a Kotlin suspend call; results come wrapped in ApiResponse, except feedback, which returns
 * nothing.
 */
package app.res;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import taxi.tap30.SuggestionFeedbackRequest;
import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.OldOriginSuggestion;
import taxi.tap30.api.OriginSuggestionDto;
import taxi.tap30.api.PickupSuggestionDto;

public interface SmartLocationApi {
    /**
     * Newer origin endpoint: coordinates go as query parameters and the result is an
     * OriginSuggestionDto.
     */
    @GET("v2.1/smartLocation/suggestOrigin")
    Object suggestOrigin(@Query("passengerLatitude") double passengerLatitude, @Query("passengerLongitude") double passengerLongitude, Continuation<? super ApiResponse<OriginSuggestionDto>> continuation);

    /**
     * Older origin endpoint that takes coordinates in the path and returns an OldOriginSuggestion.
     */
    @GET("v2/smartLocation/suggestOrigin/{lat}/{lng}")
    Object originSuggestion(@Path("lat") double lat, @Path("lng") double lng, Continuation<? super ApiResponse<OldOriginSuggestion>> continuation);

    /**
     * Needs both passenger and destination coordinates, as four doubles in this order.
     */
    @GET("v2/smartLocation/suggestPickup")
    Object pickupSuggestion(@Query("passengerLatitude") double passengerLatitude, @Query("passengerLongitude") double passengerLongitude, @Query("destinationLatitude") double destinationLatitude, @Query("destinationLongitude") double destinationLongitude, Continuation<? super ApiResponse<PickupSuggestionDto>> continuation);

    @GET("v2/smartLocation/suggestDestination/{lat}/{lng}")
    Object suggestDestination(@Path("lat") double lat, @Path("lng") double lng, Continuation<? super ApiResponse<DraneRelResponse>> continuation);

    @POST("v2/smartLocation/feedback")
    Object suggestionFeedback(@Body SuggestionFeedbackRequest suggestionFeedbackRequest, Continuation<? super Void> continuation);
}
