package app.safety3;

import bm.d_2;

import fq.a_2;
import fq.b_2;
import fq.f_2;
import fq.o_2;
import fq.p_2;
import fq.s_2;

import app.safety2.SafetyContactRequest;
import app.safety2.SafetyOptionRequest;
import app.safety2.SafetyShareSettingResponse;
import app.safety2.SendUserLocationRequest;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.domain.entity.ActiveSafety;

import vl.c0_2;

/**
 * Each method suspends via the trailing continuation and returns an ApiResponse; the annotation
 * picks the HTTP verb and path under v2/safety.
 */
public interface SafetyApi {
    @o_2("v2/safety/contacts")
    Object addSafetyContact(@a_2 SafetyContactRequest safetyContactRequest, d_2<? super ApiResponse<SafetyShareSettingResponse>> continuation);

    @p_2("v2/safety/contacts/options")
    Object changeSafetyContactOption(@a_2 SafetyOptionRequest safetyOptionRequest, d_2<? super ApiResponse<SafetyShareSettingResponse>> continuation);

    /**
     * The contactId argument fills the {contactId} placeholder in the path.
     */
    @b_2("v2/safety/contacts/{contactId}")
    Object deleteSafetyContact(@s_2("contactId") String contactId, d_2<? super ApiResponse<SafetyShareSettingResponse>> continuation);

    @f_2("v2/safety/contacts")
    Object getSafetyShareSetting(d_2<? super ApiResponse<SafetyShareSettingResponse>> continuation);

    /**
     * Takes no body; the answer is the resulting ActiveSafety.
     */
    @o_2("v2/safety")
    Object requestSafety(d_2<? super ApiResponse<ActiveSafety>> continuation);

    /**
     * The reply payload is c0_2, so only success or failure matters to callers.
     */
    @o_2("v2/safety/location")
    Object sendUserLocation(@a_2 SendUserLocationRequest sendUserLocationRequest, d_2<? super ApiResponse<c0_2>> continuation);
}
