/*
 * Domain-facing safety operations that mirror the six network calls. They take domain values such
 * as Contact and Coordinates and resolve to the unwrapped share setting, active safety or Unit
 * rather than an ApiResponse.
 */
package app.safety3;

import kotlin.coroutines.Continuation;

import app.safety2.Contact;
import app.safety2.SafetyShareSetting;

import taxi.tap30.passenger.domain.entity.ActiveSafety;
import taxi.tap30.passenger.domain.entity.Coordinates;

import kotlin.Unit;

public interface SafetyRepository {
    Object addSafetyContact(Contact contact, Continuation<? super SafetyShareSetting> continuation);

    /**
     * The option arrives here as a bare String rather than a request object.
     */
    Object changeSafetyContactOption(String option, Continuation<? super SafetyShareSetting> continuation);

    Object deleteSafetyContact(String contactId, Continuation<? super SafetyShareSetting> continuation);

    Object getSafetyShareSetting(Continuation<? super SafetyShareSetting> continuation);

    Object requestSafety(Continuation<? super ActiveSafety> continuation);

    Object sendUserLocation(Coordinates coordinates, Continuation<? super Unit> continuation);
}
