/*
 * Holds the current OTP options in memory, starting with an empty list. SetOtpOptionsUseCase
 * writes them and GetOtpOptionsUseCase reads them.
 */
package registration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.OTPOption

class OtpOptionDataStore {
    private val optionsFlow =
        MutableStateFlow<List<OTPOption>>(listOf())

    fun getOTPOptions(): StateFlow<List<OTPOption>> = optionsFlow

    fun setOTPOptions(oTPOptionList: List<OTPOption>) {
        optionsFlow.tryEmit(oTPOptionList)
    }
}
