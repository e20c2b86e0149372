/*
 * Defines the analytics events sent during phone-number login and sign-up. Most are fixed keys
 * without parameters. The factory functions build events that carry user data. Confirm-code and
 * complete-registration events add a server-synchronized timestamp and set webEngageTrack on the
 * new event.
 */
package app.auth

import analytics.AnalyticsEvent
import app.common.syncDeviceTimeWithServer
import app.common.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

val changeDigitPhoneNumberEvent = AnalyticsEvent(
    "login_number"
)

val confirmPhoneNumberEvent = AnalyticsEvent(
    "login_number_confirm"
)

/**
 * The time field is taken from the device clock after syncDeviceTimeWithServer adjusts it. Role is
 * fixed to PASSENGER, and the flag is set through apply before the event is returned.
 */
fun confirmCodeEvent(userId: Int, isRegistrationComplete: Boolean) =
    AnalyticsEvent(
        "confirm_code", mutableMapOf(
        "userId" to userId.toString(),
        "role" to "PASSENGER",
        "isRegistrationComplete" to isRegistrationComplete,
        "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
    )
    ).apply {
      webEngageTrack = true
    }

val changeRegisterCodeEvent = AnalyticsEvent(
    "login_code"
)

val confirmRegisterCodeEvent = AnalyticsEvent(
    "login_code_confirm"
)

val editPhoneNumberEvent = AnalyticsEvent(
    "login_edit_number"
)

val clickResendRegisterCodeEvent = AnalyticsEvent(
    "login_send_again"
)

/**
 * The function block sets metrixKey and passes only the user id, as a string, in params.
 */
fun loginAnalyticsEvent(userId: Int) = AnalyticsEvent(
    "login", function = {
  metrixKey = "abmgj"
  params = mapOf("userId" to userId.toString())
}

)

fun registerAnalyticsEvent(userId: Int) = AnalyticsEvent(
    "register", function = {
  metrixKey = "zpfin"
  params = mapOf("userId" to userId.toString())

})

/**
 * A null userId is sent as the literal "not set", so the map never holds a null id.
 */
fun completeRegistrationEvent(userId: Int?, firstName: String, lastName: String) =
    AnalyticsEvent(
        "complete_registration", mutableMapOf(
        "userId" to (userId?.toString() ?: "not set"),
        "firstName" to firstName,
        "lastName" to lastName,
        "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
    )
    ).apply {
      webEngageTrack = true
    }


val confirmUserSignUpEvent = AnalyticsEvent(
    key = "signup_info_confirm"
)

val tacRulesReadEvent = AnalyticsEvent(
    key = "signup_rules_read"
)
