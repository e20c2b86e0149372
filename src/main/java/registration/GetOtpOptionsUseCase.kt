/*
 * Exposes the stored OTP options as a StateFlow, so callers see later updates.
 */
package registration

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.OTPOption

class GetOtpOptionsUseCase constructor(private val otpOptionDataStore: OtpOptionDataStore) {
    fun execute(): StateFlow<List<OTPOption>> = otpOptionDataStore.getOTPOptions()
}
