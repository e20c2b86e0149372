/*
 * Declares the Retrofit endpoints for safety contacts, safety activation and location sharing as
 * Kotlin suspend functions seen from Java. Each takes a trailing Continuation and returns Object,
 * which is either the result or a suspension marker. Every contact call (add, change, delete or
 * fetch) replies with the full share setting wrapped in ApiResponse.
 */
package app.safety3;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import app.safety2.SafetyContactRequest;
import app.safety2.SafetyOptionRequest;
import app.safety2.SafetyShareSettingResponse;
import app.safety2.SendUserLocationRequest;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.domain.entity.ActiveSafety;

import kotlin.Unit;

public interface SafetyApi {
    @POST("v2/safety/contacts")
    Object addSafetyContact(@Body SafetyContactRequest safetyContactRequest, Continuation<? super ApiResponse<SafetyShareSettingResponse>> continuation);

    @PUT("v2/safety/contacts/options")
    Object changeSafetyContactOption(@Body SafetyOptionRequest safetyOptionRequest, Continuation<? super ApiResponse<SafetyShareSettingResponse>> continuation);

    /**
     * contactId is inserted into the URL path, so the contact to delete is named by the path alone
     * and no request body is sent.
     */
    @DELETE("v2/safety/contacts/{contactId}")
    Object deleteSafetyContact(@Path("contactId") String contactId, Continuation<? super ApiResponse<SafetyShareSettingResponse>> continuation);

    @GET("v2/safety/contacts")
    Object getSafetyShareSetting(Continuation<? super ApiResponse<SafetyShareSettingResponse>> continuation);

    @POST("v2/safety")
    Object requestSafety(Continuation<? super ApiResponse<ActiveSafety>> continuation);

    /**
     * The reply payload is Unit, so only success or failure matters to callers.
     */
    @POST("v2/safety/location")
    Object sendUserLocation(@Body SendUserLocationRequest sendUserLocationRequest, Continuation<? super ApiResponse<Unit>> continuation);
}
