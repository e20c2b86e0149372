/*
 * Holds the state behind BNPL registration. The small first view model only records, once at
 * construction, whether the user already has a contract. The second drives the registration form.
 * It seeds the phone number from the saved profile, then at init starts three coroutines that fill
 * in education data, re-read the phone number and follow provider config. Text input arrives
 * through ssnUpdated. registerClicked sends the stored ssn and turns the returned contract into
 * RegistrationCreditInfo, and clearedState puts the result back to Idle.
 */
package app.bnpl.home

import app.api.ThrowableErrorParser
import app.bnpl2.GetProviderConfig
import app.bnpl2.GetSavedProfile
import app.bnpl2.HasBNPLContract
import app.bnpl2.RegisterBnpl
import app.education.GetBnplEducationUseCase
import app.page.digitsOnly
import bnpl.RegistrationCreditInfo
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.ProviderInfo
import viewmodel.base.StatefulViewModel

/**
 * isRegistered is computed a single time when the view model is built and is never refreshed
 * afterward.
 */
class BnplRegistrationViewModel(
    checkBNPLRegistration: HasBNPLContract,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,

    ) : StatefulViewModel<BnplRegistrationViewModel.BnplRegistrationState>(
    initialState = BnplRegistrationState(
        checkBNPLRegistration()
    ),
    coroutineDispatcherProvider
) {

    data class BnplRegistrationState(
        val isRegistered: Boolean,
    )
}

/**
 * The phone number is read from the saved profile already in the constructor, so State always has
 * a non-null value; a missing profile or phone number gives an empty string.
 */
class BNPLRegistrationViewModel(
    private val educationDisabled: Boolean,
    private val bnplEducationUseCase: GetBnplEducationUseCase,
    private val userProfileProvider: GetSavedProfile,
    private val registerBnplUseCase: RegisterBnpl,
    private val providerConfigUseCase: GetProviderConfig,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<BNPLRegistrationViewModel.State>(
        State(
            phoneNumber = userProfileProvider()?.phoneNumber?.digitsOnly() ?: "",
        ), coroutineDispatcherProvider
    ) {

    val TACLink = "https://ride-service.example/terms/bnpl"

    init {
        observeOnBoardingData()
        observeProfileData()
        observeProviderConfig()
    }

    /**
     * Resetting registerState to Idle means a consumer that has already handled a Success or
     * Failure will not see it again.
     */
    fun clearedState() {
        applyState {
            copy(registerState = Idle)
        }
    }

    /**
     * Null emissions are dropped. When educationDisabled is true the flow is still collected, but
     * education stays Idle.
     */
    private fun observeOnBoardingData() {
        launch {
            withContext(ioDispatcher()) {
                bnplEducationUseCase
                    .execute(GetBnplEducationUseCase.Key.Registration)
                    .filterNotNull()
                    .collect { educationData ->
                        if (!educationDisabled) {
                            applyState { this.copy(education = Success(educationData)) }
                        }
                    }
            }
        }
    }

    private fun observeProfileData() {
        launch {
            withContext(ioDispatcher()) {
                // Reads the profile again off the main dispatcher and overwrites the value set in
                // the constructor.
                applyState { this.copy(phoneNumber = userProfileProvider()?.phoneNumber?.digitsOnly() ?: "") }
            }
        }
    }

    private fun observeProviderConfig() {
        launch {
            withContext(ioDispatcher()) {
                // Collection lasts as long as the view model's scope, and each emission replaces
                // providerConfig.
                providerConfigUseCase().collect {
                    applyState { this.copy(providerConfig = it) }
                }
            }
        }
    }

    fun registerClicked() {
        // Loading is set before the coroutine starts, so the UI reflects the click immediately.
        applyState { this.copy(registerState = Loading) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // The ssn sent is whatever ssnUpdated last stored at the moment this coroutine
                    // runs.
                    registerBnplUseCase.execute(currentState.ssn)
                }.onSuccess {
                    applyState {
                        copy(
                            registerState = Success(
                                RegistrationCreditInfo(
                                    dueDate = it.contract!!.dueDate,
                                    threshold = it.contract!!.threshold,
                                )
                            )
                        )
                    }
                }.onFailure {
                    // The raw throwable is kept alongside the parsed message so that both are
                    // available to whoever reads the Failure.
                    applyState { copy(registerState = Failure(it, errorParser.parse(it))) }
                }
            }
        }
    }

    fun ssnUpdated(ssn: String) {
        applyState {
            this.copy(ssn = ssn)
        }
    }

    /**
     * education and registerState start as Idle, and ssn stays empty until ssnUpdated is called.
     */
    data class State(
        val education: Resource<Hint.FeatureEducationHint> = Idle,
        val ssn: String = "",
        val phoneNumber: String,
        val providerConfig: ProviderInfo? = null,
        val registerState: Resource<RegistrationCreditInfo> = Idle
    )
}
