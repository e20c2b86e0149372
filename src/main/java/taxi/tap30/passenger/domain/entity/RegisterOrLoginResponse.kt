/*
 * Holds a list of OTP options plus an integer countdown.
 */
package taxi.tap30.passenger.domain.entity

data class RegisterOrLoginResponse(
    val OTPOptions: List<OTPOption>,
    val countDown: Int
)
