/*
 * Replaces the stored OTP options, and observers of GetOtpOptionsUseCase's flow receive the new
 * list.
 */
package registration

import taxi.tap30.passenger.domain.entity.OTPOption

class SetOtpOptionsUseCase constructor(private val otpOptionDataStore: OtpOptionDataStore) {
    fun execute(oTPOptions: List<OTPOption>) {
        otpOptionDataStore.setOTPOptions(oTPOptions)
    }
}
