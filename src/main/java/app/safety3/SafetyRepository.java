package app.safety3;

import bm.d_2;

import app.safety2.Contact;
import app.safety2.SafetyShareSetting;

import taxi.tap30.passenger.domain.entity.ActiveSafety;
import taxi.tap30.passenger.domain.entity.Coordinates;

import vl.c0_2;

/**
 * Domain-level counterpart of SafetyApi: takes domain types and yields SafetyShareSetting or
 * ActiveSafety instead of ApiResponse wrappers.
 */
public interface SafetyRepository {
    Object addSafetyContact(Contact contact, d_2<? super SafetyShareSetting> continuation);

    /**
     * The option is passed as a bare String.
     */
    Object changeSafetyContactOption(String option, d_2<? super SafetyShareSetting> continuation);

    Object deleteSafetyContact(String contactId, d_2<? super SafetyShareSetting> continuation);

    Object getSafetyShareSetting(d_2<? super SafetyShareSetting> continuation);

    Object requestSafety(d_2<? super ActiveSafety> continuation);

    Object sendUserLocation(Coordinates coordinates, d_2<? super c0_2> continuation);
}
