/*
 * Holds the state of a direct-debit registration flow and turns user input and background data
 * into one immutable State. At start it loads the debit config, which sets the default choices and
 * then lets the contract state overwrite them. It also feeds in payment results, refetches the
 * contract when the app returns to the foreground, and prefills the phone number. Per-field
 * setters change State through applyState; setters for the chosen terms go through
 * updateRegistrationState, which only changes a config that has already loaded. submitContract and
 * the foreground check both move contractSubmission through Idle, Loading and Success or Failure.
 */
package directdebit.registration

import app.api.ThrowableErrorParser
import app.datamodel.DirectDebitConfig
import app.directdebit3.FetchContractUseCase
import app.directdebit3.GetDirectDebitConfigUseCase
import app.directdebit3.ObserveDirectDebitStateUseCase
import app.directdebit3.ObservePaymentResultsUseCase
import app.directdebit3.SubmitContractUseCase
import app.directdebit3.UpdatePaymentResultUseCase
import app.directdebit4.PaymentResult
import dispatcher.CoroutineDispatcherProvider
import app.model.PhoneNumber
import app.page.digitsOnly
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import app.user.ProfileProvider
import state.store.BackgroundStatusDataStore
import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tapsi.passenger.feature.directdebit.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import viewmodel.base.StatefulViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DirectDebitRegistrationViewModel(

    private val fetchContract: FetchContractUseCase,
    private val submitContractUseCase: SubmitContractUseCase,
    internal val getContractState: ObserveDirectDebitStateUseCase,
    private val getPaymentResults: ObservePaymentResultsUseCase,
    private val shownDirectDebitPaymentResults: UpdatePaymentResultUseCase,
    private val errorParser: ThrowableErrorParser,
    private val getDirectDebitConfig: GetDirectDebitConfigUseCase,
    private val backgroundStatusDataStore: BackgroundStatusDataStore,
    private val loadSavedUser: ProfileProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<DirectDebitRegistrationViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Only prefillPhoneNumber runs synchronously here; the other three start coroutines, so the
     * config, payment results and foreground changes arrive later.
     */
    init {
        updateWithConfig()
        updateWithPaymentResults()
        observeApplicationState()
        prefillPhoneNumber()
    }

    /**
     * When a bank is selected, the return inside also exits with true. When data or bank is null,
     * run gets null, sets bankError and returns false, so this is also false while the config is
     * still loading.
     */
    fun attemptSubmitPayment(): Boolean = currentState.registrationState.data?.selectedBank?.also {

        return true
    }.run {

        applyState {

            copy(bankError = true)
        }

        return false
    }

    /**
     * Both flags are recomputed together, so a field that is now valid has its error cleared while
     * the other keeps or gains its error.
     */
    fun attemptSubmitPhoneNumber(): Boolean {

        if (currentState.isPhoneNumberSsnVerified) return true

        applyState {

            copy(
                phoneNumberError = !currentState.isPhoneNumberVerified,
                ssnError = !currentState.isSsnVerified
            )
        }

        return false
    }

    /**
     * This is dropped like every updateRegistrationState call if the config has not loaded yet.
     */
    fun autoChargeAmountUpdated(autoChargeMaxThreshold: AutoChargeMaxThreshold) {

        updateRegistrationState { copy(selectedAutoChargeMaxThreshold = autoChargeMaxThreshold) }
    }

    fun autoChargeSelectionUpdated(selected: Boolean) {

        updateRegistrationState { copy(isAutoChargeSelected = selected) }
    }

    /**
     * Any earlier submission result or Loading is cleared first, so changing bank is treated as a
     * new attempt.
     */
    fun bankUpdated(bank: Bank) {

        // This also clears Loading, so after a bank change the foreground check in
        // observeApplicationState no longer refetches the contract.
        applyState { copy(contractSubmission = Idle) }

        updateRegistrationState { copy(selectedBank = bank) }
    }

    fun clearErrors() {

        applyState { copy(phoneNumberError = false, ssnError = false, bankError = false) }
    }

    fun contractDurationUpdated(contractDuration: ContractDuration) {

        updateRegistrationState { copy(selectedContractDuration = contractDuration) }
    }

    /**
     * This sets Loading for the foreground refetch in observeApplicationState and also makes
     * submitContract return early until the state leaves Loading.
     */
    fun contractOpened() {

        applyState { copy(contractSubmission = Loading) }
    }

    /**
     * Applies update to the loaded RegistrationState and wraps the result in Success. If
     * registrationState is still Idle, Loading or Failure, data is null and the state is kept
     * unchanged, so edits made before the config arrives are lost.
     */
    internal fun updateRegistrationState(update: State.RegistrationState.() -> State.RegistrationState) {

        applyState {
            copy(
                registrationState = currentState.registrationState.data?.let { Success(it.update()) }
                    ?: registrationState
            )
        }
    }

    private fun observeApplicationState() {

        launch {

            backgroundStatusDataStore
                .state
                .drop(1) // skip the value emitted on collection and only handle changes
                .collect {

                    with(it) {
                        if (this == BackgroundStatusDataStore.AppBackgroundState.FOREGROUND) {

                            // contractOpened() sets Loading before the user leaves the app to view
                            // the contract. On return to the foreground, the contract is fetched
                            // again. A registered contract counts as a successful submission; any
                            // other answer or a failure resets to Idle, so the screen never stays
                            // stuck in Loading.
                            if (currentState.contractSubmission is Loading) {

                                runCatching { withContext(ioDispatcher()) { fetchContract.execute() } }
                                    .onSuccess {
                                        applyState {
                                            copy(
                                                contractSubmission = if (it is DirectDebitState.Registered) {
                                                    Success(SubmitContractResponse.Success)
                                                } else {
                                                    Idle
                                                }
                                            )
                                        }
                                    }
                                    .onFailure { applyState { copy(contractSubmission = Idle) } }
                            }
                        }
                    }
                }
        }
    }

    private fun prefillPhoneNumber(){

         // The profile is read once during init, so later profile changes are not picked up here.
         loadSavedUser.get().phoneNumber?.let {
             // For example, "+989121234567" becomes "09121234567", which has the 11 characters
             // that isPhoneNumberVerified requires.
             phoneNumberUpdated(it.replace("+98", "0"))
         }
    }

    private fun updateWithConfig() {

        launch {

            withContext(ioDispatcher()) {

                // Waits for the first non-null config and then stops collecting, so later config
                // emissions do not reset the user's choices.
                getDirectDebitConfig.execute().filterNotNull().first().also { config ->

                    applyState {

                        // Each selection starts at the first item of its list. An empty list makes
                        // first() throw, which ends this coroutine before updateWithContractState
                        // runs. A config without auto-charge leaves the threshold null.
                        copy(
                            registrationState = Success(
                                State.RegistrationState(
                                    directDebitConfig = config,
                                    selectedContractDuration = config.selectableContractDuration.first(),
                                    selectedMaxTransactionAmount = config.selectableMaxTransactionAmounts.first(),
                                    selectedMaxDailyTransactionCount = config.selectableMaxDailyTransactionCount.first(),
                                    selectedAutoChargeMaxThreshold = config.selectableAutoChargeConfiguration?.maxThresholds?.first()
                                )
                            )
                        )
                    }
                }
            }
            // The contract's terms need the config applied first.
            updateWithContractState()
        }
    }

    /**
     * The collector receives this view model, so it changes State through the same methods as the
     * UI.
     */
    private fun updateWithContractState() {

        launch {

            // A registered contract's terms become the selected registration values, so the
            // contract pages start from what the user already has.
            getContractState.execute().collect(ContractStateCollector(this@DirectDebitRegistrationViewModel))
        }
    }

    private fun updateWithPaymentResults() {

        launch {

            withContext(ioDispatcher()) {

                getPaymentResults.execute().collect {

                    // Every emitted payment result replaces the previous one, and is marked shown
                    // in the store, so a later page does not show it again. shownPaymentResult()
                    // resets it to Idle once it has been displayed.
                    applyState { copy(paymentResult = Success(it)) }
                    // This runs for each result in turn, inside the IO context, right after State
                    // is updated.
                    shownDirectDebitPaymentResults.execute()
                }
            }
        }
    }

    fun maxDailyTransactionCountUpdated(maxDailyTransactionCount: MaxDailyTransactionCount) {

        updateRegistrationState { copy(selectedMaxDailyTransactionCount = maxDailyTransactionCount) }
    }

    /**
     * This is also true while the config has not loaded, because data is null then.
     */
    fun needsToSelectBank(): Boolean = currentState.registrationState.data?.selectedBank == null

    /**
     * Whitespace is trimmed and null clears the number. Length is only checked later, by
     * isPhoneNumberVerified.
     */
    fun phoneNumberUpdated(phoneNumber: String?) {

        applyState { copy(phoneNumber = phoneNumber?.trim()?.let { PhoneNumber(it) }) }
    }

    fun registrationCompleted() {

        applyState { copy(contractSubmission = Idle) }
    }

    fun shownPaymentResult() {

        applyState { copy(paymentResult = Idle) }
    }

    /**
     * Only the result of digitsOnly() is stored, and isSsnVerified then checks that result for
     * exactly 10 characters.
     */
    fun ssnUpdated(ssn: String?) {

        applyState { copy(ssn = ssn?.digitsOnly()) }
    }

    /**
     * Each missing input makes this return without a request and without setting an error flag, so
     * the error feedback comes from attemptSubmitPhoneNumber and attemptSubmitPayment.
     */
    fun submitContract() {

        // A second tap, or a return from the contract page that is still Loading, does not start a
        // duplicate request.
        if (currentState.contractSubmission is Loading) return

        with(currentState) {

            phoneNumber ?: return

            ssn ?: return

            val registrationData = registrationState.data ?: return

            val selectedBank = registrationData.selectedBank ?: return

            // A selected bank with a null id is treated like no bank at all.
            val bankId = selectedBank.id ?: return

            launch {

                // Submission goes to Loading before the request starts, so the Loading guard
                // above covers the time this request is in flight.
                applyState { copy(contractSubmission = Loading) }

                runCatching {

                    withContext(ioDispatcher()) {

                        // Auto-charge is enabled only when it is selected and a threshold exists.
                        // With the switch on but a config that has no auto-charge, the threshold
                        // is null and the request sends enable = false with no bound.
                        submitContractUseCase.execute(
                            SubmitContractRequest(
                                phoneNumber = phoneNumber.phoneNumber,
                                ssn = ssn,
                                bankId = bankId,
                                durationId = registrationData.selectedContractDuration.id,
                                maxDailyTransactionCount = registrationData.selectedMaxDailyTransactionCount.value,
                                maxTransactionAmount = registrationData.selectedMaxTransactionAmount.value,
                                autoCharge = registrationData.selectedAutoChargeMaxThreshold
                                    ?.takeIf { registrationData.isAutoChargeSelected }
                                    ?.let { threshold -> AutoCharge(enable = true, upperBoundThreshold = threshold.value) }
                                    ?: AutoCharge(enable = false, upperBoundThreshold = null)
                            )
                        )
                    }
                }
                    .onSuccess { applyState { copy(contractSubmission = Success(it)) } }
                    .onFailure { applyState { copy(contractSubmission = Failure(it, errorParser.parse(it))) } }
            }
        }
    }

    /**
     * This replaces the selected per-transaction amount and, like the other term setters, is
     * ignored before the config loads.
     */
    fun transactionLimitUpdated(maxTransactionAmount: MaxTransactionAmount) {

        updateRegistrationState { copy(selectedMaxTransactionAmount = maxTransactionAmount) }
    }

    /**
     * This has the same effect as registrationCompleted: any result or Loading goes back to Idle.
     */
    fun updateSubmitted() {

        applyState { copy(contractSubmission = Idle) }
    }

    /**
     * Holds everything the screen shows, and is replaced as a whole by copy on each change.
     * Nothing else in this view model reads totalSteps.
     */
    data class State(

        val phoneNumber: PhoneNumber? = null,
        val ssn: String? = null,
        val phoneNumberError: Boolean = false,
        val ssnError: Boolean = false,
        val bankError: Boolean = false,
        val registrationState: Resource<RegistrationState> = Idle,
        val contractSubmission: Resource<SubmitContractResponse> = Idle,
        val paymentResult: Resource<PaymentResult> = Idle,
        val totalSteps: Int = 3
    ) {

        /**
         * Built only after a config is present. Each selected value defaults to the config's first
         * option, and isAutoChargeSelected starts true.
         */
        data class RegistrationState(
            val directDebitConfig: DirectDebitConfig,
            val isAutoChargeSelected: Boolean = true,
            val selectedBank: Bank? = null,
            val selectedMaxDailyTransactionCount: MaxDailyTransactionCount,
            val selectedAutoChargeMaxThreshold: AutoChargeMaxThreshold?,
            val selectedContractDuration: ContractDuration,
            val selectedMaxTransactionAmount: MaxTransactionAmount
        )

        /**
         * This is empty when the config has not loaded or has no auto-charge configuration.
         */
        fun autoChargeAmounts(): List<AutoChargeMaxThreshold> =
            registrationState.data?.directDebitConfig?.selectableAutoChargeConfiguration?.maxThresholds
                ?: emptyList()

        /**
         * The identity check against null behaves like != here. It is false before the config
         * loads.
         */
        fun canSelectAutoCharge(): Boolean =
            registrationState.data?.directDebitConfig?.selectableAutoChargeConfiguration !== null

        val isPhoneNumberSsnVerified: Boolean
            get() = isPhoneNumberVerified && isSsnVerified

        /**
         * Only the length is checked. Prefilled numbers reach 11 characters after the +98 to 0
         * rewrite.
         */
        val isPhoneNumberVerified
            get() = phoneNumber?.phoneNumber?.length == 11

        val isSsnVerified
            get() = ssn?.length == 10

        /**
         * This and the three lists below return empty lists until the config loads, so the UI can
         * render before data arrives.
         */
        fun selectableBanks(): List<Bank> =
            registrationState.data?.directDebitConfig?.selectableBanks ?: emptyList()

        fun selectableContractDurations(): List<ContractDuration> =
            registrationState.data?.directDebitConfig?.selectableContractDuration ?: emptyList()

        fun selectableDailyTransactionCounts(): List<MaxDailyTransactionCount> =
            registrationState.data?.directDebitConfig?.selectableMaxDailyTransactionCount ?: emptyList()

        fun selectableTransactionLimits(): List<MaxTransactionAmount> =
            registrationState.data?.directDebitConfig?.selectableMaxTransactionAmounts ?: emptyList()
    }
}
