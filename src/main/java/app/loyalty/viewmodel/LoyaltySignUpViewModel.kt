/*
 * Signs the user up for loyalty using the birth date held in selectedBirthDate and a
 * rules-acceptance flag, then refreshes loyalty data, reporting Idle, Loading, Failure or Success
 * through signUpCompletable.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.MutableLiveData
import api.models.LoyaltySignUp
import app.api.ThrowableErrorParser
import app.loyalty.domain.LoyaltyService
import app.resources14.LoyaltyRepository
import resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.TimeEpoch
import viewmodel.base.BaseViewModel

class LoyaltySignUpViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val getLoyalty: LoyaltyService,
    private val errorParser: ThrowableErrorParser,
) : BaseViewModel() {

    var selectedBirthDate = MutableLiveData<TimeEpoch?>()

    fun clearBirthDay() {
        selectedBirthDate.value = null
    }

    var signUpCompletable = MutableLiveData<Resource<Unit>>().apply {
        value = Resource.Idle
    }

    fun signUp(acceptedRules: Boolean) {
        // Set synchronously, before the coroutine starts, so observers see Loading at once.
        signUpCompletable.value = Resource.Loading
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // A birth date must be selected first; a null value throws inside runCatching
                    // and is reported as Failure.
                    loyaltyRepository.signUp(LoyaltySignUp(selectedBirthDate.value!!, acceptedRules))
                    // If this refresh throws, Failure is reported even though the sign-up call
                    // returned.
                    getLoyalty.coroutine(Unit)
                }
            }.onFailure {
                signUpCompletable.value = Resource.Failure(it, errorParser.parse(it))
                it.printStackTrace()
            }.onSuccess {
                signUpCompletable.value = Resource.Success(Unit)
            }
        }
    }
}
