/*
 * Backs a credit top-up screen by holding one CreditViewState and keeping it in step with stored
 * credit, the direct debit contract and its config, pending payment statuses, the current ride and
 * the app returning to the foreground. The constructor starts these stream collections and an
 * initial credit fetch, and each collector writes its own part of the state through applyState.
 * User input, such as the typed amount, predefined amounts and the payment method, edits the same
 * state and is ignored while a payment is Loading. pay checks the amount against the minimum, runs
 * PayCoroutine on the IO dispatcher and records Success or a parsed Failure, which the screen
 * returns to Idle through its shown and cleared callbacks.
 */
package app.directdebit.credit

import app.api.ThrowableErrorParser
import app.credit2.CreditDataStore
import app.credit2.GetCredit
import app.datastore.TippingStore
import app.directdebit3.FetchContractUseCase
import app.directdebit3.GetDirectDebitConfigUseCase
import app.directdebit3.LogOnlineChargeEventUseCase
import app.directdebit3.ObserveDirectDebitStateUseCase
import app.directdebit3.PayDirectDebitUseCase
import app.directdebit3.PayIPGUseCase
import app.directdebit4.isActive
import app.page.digitsOnly
import app.ride.observers.RideSource
import app.user.UserStatusStore
import app.util3.toIntOrZero
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import state.store.BackgroundStatusDataStore
import state.store.BackgroundStatusDataStore.AppBackgroundState
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.PaymentStatus
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tapsi.passenger.feature.directdebit.Contract
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import viewmodel.base.StatefulViewModel

/**
 * autoChargeEnabled is read only by fillRemainingAmount; when it is false, the amount is never
 * prefilled from the ride.
 */
class DebitCreditViewModel(
    private val autoChargeEnabled: Boolean,
    private val creditDataStore: CreditDataStore,
    private val userDataStore: UserStatusStore,
    private val getCredit: GetCredit,
    private val payDirectDebitUseCase: PayDirectDebitUseCase,
    private val payIPGUseCase: PayIPGUseCase,
    private val fetchContractUseCase: FetchContractUseCase,
    val getContractState: ObserveDirectDebitStateUseCase,
    private val getDirectDebitConfig: GetDirectDebitConfigUseCase,
    private val tipDataStore: TippingStore,
    private val backgroundStatusDataStore: BackgroundStatusDataStore,
    private val getRideUseCase: RideSource,
    val errorParser: ThrowableErrorParser,
    private val onlineChargeEventLoggerUseCase: LogOnlineChargeEventUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,

) : StatefulViewModel<DebitCreditViewModel.CreditViewState>(CreditViewState(), coroutineDispatcherProvider) {

    init {
        subscribeToCreditDataStore()
        // getCredit waits for the auth status to be past initialization before fetching, so
        // calling it here does not fetch for a user who is still initializing.
        getCredit()
        observeDirectDebitState()
        observeCreditPayment()
        observeApplicationState()
        observeCurrentRide()
    }

    // credit retry...

    fun fetchCredit() {
        launch {
            runCatching { withContext(ioDispatcher()) {
                // Three attempts in all: the counter is checked after incrementing, so failures
                // one and two each wait 2000 ms and the third failure rethrows. A fetch that keeps
                // failing therefore takes about 4 seconds before its error is printed.
                val maxRetry = 3
                val retryCoolDown = 2000L
                var retryCount = 0

                // Retries the request, waiting between failed attempts
                do {
                    try {
                        // The fetched credit is stored in the credit data store, whose stream
                        // updates the state.
                        getCredit.execute()
                        // Returning out of withContext ends the loop on the first success, so
                        // later attempts never run.
                        return@withContext
                    } catch (e: Exception) {
                        if (++retryCount >= maxRetry) throw e
                        delay(retryCoolDown)
                    }
                } while (true)
            } }.onFailure { it.printStackTrace() }
        }
    }

    fun paymentMethodChanged(isDirectDebitSelected: Boolean) {
        // The payment method choice cannot change while a payment runs.
        if (currentState.payment is Loading) return

        applyState {
            // Direct debit stays selected only when the view state is Available; any other state
            // forces false, whatever the argument.
            copy(isDirectDebitSelected = currentState.directDebitCreditState is DirectDebitViewState.Available && isDirectDebitSelected)
        }
    }

    fun amountChanged(amount: String) {
        // Prevent amount change if loading payment
        if (currentState.payment is Loading) return

        applyState {
            // Non-digits are dropped, so "1,500 T" becomes "1500"; pay and canPay parse this
            // string.
            copy(payableAmount = amount.filter { it.isDigit() })
        }
    }

    /**
     * Like shownPaymentCompleted and urlOpened, this returns payment to Idle, so a result that was
     * already handled is not shown again.
     */
    fun clearErrors() {
        applyState { copy(payment = Idle) }
    }

    fun shownPaymentCompleted() {
        applyState {
            copy(payment = Idle)
        }
    }

    fun shownRegistrationCompleted() {
        // This holds only until observeDirectDebitState next emits Unavailable, which sets the
        // flag back to true.
        applyState { copy(shouldShowDirectDebitFullPage = false) }
    }

    fun urlOpened() {
        applyState { copy(payment = Idle) }
    }

    fun pay() {
        // Prevent payment if it's loading
        if (currentState.payment is Loading) return

        // An empty, non-numeric or too large string parses as 0 and returns here under the default
        // minimum of 100; "99" returns too, while "100" goes on to pay.
        val amount = currentState.payableAmount.toIntOrNull() ?: 0
        if (amount < currentState.minimumChargeAmount) return

        launch {
            // Loading is set first, so the guards here and in the input handlers reject repeat
            // taps and edits while the request runs.
            applyState { copy(payment = Loading) }
            runCatching {
                withContext(ioDispatcher()) {
                    PayCoroutine(this@DebitCreditViewModel, amount)()
                }
            }.onSuccess {
                // The event is logged with the charged amount. Success is applied before
                // amountChanged("") because amountChanged returns early while payment is Loading,
                // and the clear would otherwise be lost.
                onlineChargeEventLoggerUseCase.execute(amount)
                applyState { copy(payment = Success(it)) }
                amountChanged("")
            }.onFailure { error ->
                error.printStackTrace()
                applyState {
                    // The parsed message goes into Failure together with the throwable;
                    // clearErrors later returns payment to Idle.
                    val errorMessage = errorParser.parse(error)
                    copy(payment = Failure(error, errorMessage))
                }
            }
        }
    }

    suspend fun payIPG(payableAmount: Int): PayEffect {
        return payIPGUseCase.execute(payableAmount)
    }

    suspend fun directDebitPay(payableAmount: Int): PayEffect {
        // The use case's result is not passed on: if it returns without throwing, the payment
        // counts as Completed, and if it throws, the exception reaches the caller.
        payDirectDebitUseCase.execute(payableAmount)
        return PayEffect.Completed
    }

    /**
     * Toggles a predefined amount on top of the typed amount. With payableAmount "500" and 200
     * selected, choosing 1000 subtracts 200 and adds 1000, giving "1300" with 1000 selected.
     * Choosing 1000 again subtracts it, giving "300", and clears the selection to 0.
     */
    fun gallaRoPredefinedItemChanged(newAmount: Int) {
        if (currentState.payment is Loading) return
        if (currentState.preDefinedSelectedAmount > 0) {
            applyState {
                copy(
                    payableAmount =
                    (currentState.payableAmount.toIntOrZero() - currentState.preDefinedSelectedAmount).toString()
                )
            }
        }
        if (newAmount != currentState.preDefinedSelectedAmount) {
            applyState {
                copy(payableAmount = (currentState.payableAmount.toIntOrZero() + newAmount).toString())
            }
            applyState { copy(preDefinedSelectedAmount = newAmount) }
        } else {
            applyState { copy(preDefinedSelectedAmount = 0) }
        }
    }

    fun fillRemainingAmount() {
        if (!autoChargeEnabled) {
            return
        }
        val credit = currentState.credit.data
        val rideInfo = currentState.rideInfo.data

        if (credit != null && rideInfo != null) {
            // With a passenger share of 12000 and a credit of 5000, the amount becomes "7000". A
            // credit of 15000 gives -3000, which is raised to 0, so the typed amount is left
            // alone.
            val lowerBound = rideInfo.passengerShare - credit.amount
            val remainingAmount = lowerBound.coerceAtLeast(0)
            if (remainingAmount > 0) {
                amountChanged(remainingAmount.toString())
            }
        }
    }

    // credit status..

    fun getCredit() {
        launch {
            withContext(ioDispatcher()) {
                // Waits until the user's auth status is past initialization
                userDataStore.getUserAuthStatusStream().filter { it.isPastInit }.first()
                // The credit is fetched only when none is stored yet, and a failed fetch is caught
                // inside fetchCredit.
                if (!creditDataStore.hasCredit()) {
                    runCatching {
                        fetchCredit()
                    }
                }
            }
        }
    }

    private fun updateCurrentRide(ride: Ride) {
        val oldRideData = currentState.rideInfo.data
        val newRideData =
            CreditRideInfo(
                rideId = ride.id,
                price = ride.passengerPrice,
                passengerShare = ride.passengerShare,
            )

        applyState {
            copy(
                rideInfo = Success(newRideData)
            )
        }
        // The amount is refilled only for the first ride or when the share changes, so repeated
        // emissions of the same ride do not overwrite an amount the user edited.
        if (oldRideData == null || newRideData.passengerShare != oldRideData.passengerShare) {
            fillRemainingAmount()
        }
    }

    private fun observeCurrentRide() {
        launch {
            // Null rides are skipped, so rideInfo keeps the last ride instead of being cleared.
            getRideUseCase.getRide().filterNotNull().collect { updateCurrentRide(it) }
        }
    }

    private fun observeApplicationState() {
        launch {
            backgroundStatusDataStore.state
                .drop(1)
                .collect {
                when(it) {
                    AppBackgroundState.FOREGROUND -> {
                        // getCredit fetches only when no credit is stored, so coming back to the
                        // foreground does not refresh credit that is already held, while the
                        // contract is fetched every time.
                        getCredit()
                        getDirectDebit()
                    }
                    AppBackgroundState.BACKGROUND -> return@collect
                }
            }
        }
    }

    private fun observeCreditPayment() {
        launch {
            withContext(ioDispatcher()) {
                creditDataStore.paymentStatus()
                    .filterNotNull()
                    .collect { paymentStatus ->
                        applyState {
                            // Rejected becomes a Failure with an empty Exception and the status
                            // title as its message; Successful becomes Success(Completed).
                            when (paymentStatus) {
                                is PaymentStatus.Rejected -> copy(
                                    payment = Failure(Exception(), paymentStatus.title)
                                )

                                PaymentStatus.Successful -> copy(
                                    payment = Success(PayEffect.Completed)
                                )
                            }
                        }
                        // Clearing the stored status after applying it keeps that status from
                        // being applied again, and filterNotNull drops the null written back.
                        creditDataStore.setPaymentStatus(null)
                    }
            }
        }
    }

    private fun observeDirectDebitState() {
        launch {
            withContext(ioDispatcher()) {
                getContractState
                    .execute()
                    .combine(getDirectDebitConfig.execute()) { state, config -> state to (config != null) }
                    .collect { (directDebitState, offered) ->
                        val it = directDebitState.toViewState(offered)
                        applyState {
                            copy(
                                directDebitCreditState = it,
                                shouldShowDirectDebitAutoChargePromotion = (it is DirectDebitViewState.Available) && it.status == Contract.Status.Active && it.autoCharge?.enable == false,
                                autoChargeUpperBoundThreshold = (it as? DirectDebitViewState.Available)?.autoCharge?.upperBoundThreshold,
                                isDirectDebitSelected = (it is DirectDebitViewState.Available && it.status == Contract.Status.Active) || (directDebitState is DirectDebitState.Loading),
                                shouldShowDirectDebitFullPage = when (it) {
                                    // Loading keeps the current flag, so a refresh neither shows
                                    // nor hides the page; Unavailable shows it and Available hides
                                    // it.
                                    DirectDebitViewState.Loading -> shouldShowDirectDebitFullPage
                                    DirectDebitViewState.Unavailable -> true
                                    is DirectDebitViewState.Available -> false
                                },
                            )
                        }
                    }
            }
        }
    }

    // A registered contract is shown with its details; with direct debit offered (its app config
    // section) and no contract, the page offers registering one; else it is unavailable.
    private fun DirectDebitState.toViewState(offered: Boolean): DirectDebitViewState = when (this) {
        DirectDebitState.Loading -> DirectDebitViewState.Loading
        // An unregistered state with the config present maps to Loading. It therefore keeps the
        // full page flag, counts as enabled in isDirectDebitFeatureEnabled, and hides the
        // promotion in shouldShowAutoChargePromotion.
        DirectDebitState.Unregistered -> if (offered) DirectDebitViewState.Loading else DirectDebitViewState.Unavailable
        is DirectDebitState.Registered -> DirectDebitViewState.Available(
            contract.status,
            contract.maxTransactionAmount,
            contract.autoCharge,
            autoChargeMinThreshold
        )
    }

    // An active contract without auto charge, while the direct debit state is not loading
    fun shouldShowAutoChargePromotion(contract: Contract, state: CreditViewState): Boolean {
        // Whether the contract is active and has auto charge comes from the contract argument;
        // only the Loading check reads the state.
        return contract.isActive() && !contract.autoCharge.enable &&
            state.directDebitCreditState !is DirectDebitViewState.Loading
    }

    fun isDirectDebitUnavailable(state: CreditViewState): Boolean {
        return state.directDebitCreditState is DirectDebitViewState.Unavailable
    }

    private fun getDirectDebit() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    // The contract fetched here reaches the state through the contract state
                    // stream that observeDirectDebitState collects.
                    fetchContractUseCase.execute()
                }
            }.onSuccess {

            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun subscribeToCreditDataStore() = launch {
        // Each stored credit becomes the state's credit, then the remaining amount is filled
        // from it.
        creditDataStore.observeCredit().collect(CreditDataCollector(this@DebitCreditViewModel))
    }

    // update step...

    private fun handleSelectStep(stepAmount: Int) {
        // Unlike gallaRoPredefinedItemChanged, this sets the selected amount without adding it to
        // payableAmount.
        applyState {
            copy(
                preDefinedSelectedAmount = stepAmount
            )
        }
    }

    // Resets the selected predefined amount to 0
    private fun resetState() {
        applyState {
            copy(
                preDefinedSelectedAmount = 0
            )
        }
    }

    private fun applyAmountDigits(digits: String) {
        applyState { copy(payableAmount = digits.digitsOnly()) }
    }

    /**
     * The state is replaced as a whole through copy in applyState. payableAmount holds the typed
     * digits as a string and is parsed only where a number is needed.
     */
    data class CreditViewState(
        val credit: Resource<CreditData> = Idle,
        val directDebitCreditState: DirectDebitViewState = DirectDebitViewState.Unavailable,
        val payableAmount: String = "",// base on user behavior
        val preDefinedSelectedAmount: Int = 0,
        val rideInfo: Resource<CreditRideInfo> = Idle,
        val tippingInfo: Resource<CreditTippingInfo> = Idle,
        val isDirectDebitSelected: Boolean = true,
        val payment: Resource<PayEffect> = Idle,
        val minimumChargeAmount: Int = 100,
        val shouldShowDirectDebitAutoChargePromotion: Boolean = false,
        val shouldShowDirectDebitFullPage: Boolean = false,
        val autoChargeUpperBoundThreshold: Int? = null,
        val canShowAutoChargeButton: Boolean = false,
    ) {
        val canPay: Boolean
            get() {
                // "" and strings too large for Int count as 0, so with the default minimum "99"
                // gives false and "100" gives true.
                val payableAmount = payableAmount.toIntOrNull() ?: 0
                return payableAmount >= minimumChargeAmount
            }

        val isDirectDebitFeatureEnabled: Boolean
            /**
             * Loading counts as enabled, so the feature is offered while the contract is still
             * being resolved.
             */
            inline get() = directDebitCreditState is DirectDebitViewState.Available || directDebitCreditState is DirectDebitViewState.Loading

        val isDirectDebitActive: Boolean
            /**
             * After the type check, the smart cast to Available lets status be read.
             */
            inline get() = directDebitCreditState is DirectDebitViewState.Available && directDebitCreditState.status == Contract.Status.Active
    }
}
