/*
 * Holds the state for a screen where the passenger changes the payment method, adds a tip or tops
 * up. It combines ride and payment settings with the chosen method and a top-up amount into
 * payment info and a balance status. Tip submission, tip cancellation and method changes are
 * passed on to use cases. Two private flows, the selected method and the top-up value, are the
 * shared inputs; the collectors started in init react to them. Errors become in-app alerts, or a
 * Failure resource for method updates.
 */
package app.payment.viewmodel

import alert.InAppAlert.InAppAlertMessage
import app.pricing2.SubmitTipUseCase
import app.pricing2.CancelTip
import app.ride.observers.RideSource
import dispatcher.CoroutineDispatcherProvider
import app.api.ThrowableErrorParser
import app.education.GetBnplEducationUseCase
import app.bnpl2.PaymentPromotionSource
import alert.InAppAlertWriter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.GetTopUpInfo
import payment.PaymentInfoFactory
import payment.PaymentMethodEligibility
import payment.PaymentMethodResolver
import payment.PaymentStatusCalculator
import payment.RideAndPaymentSettingUseCase
import payment.TipInfoUseCase
import payment.UpdatePaymentMethod
import payment3.PaymentData
import payment3.PaymentResult
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.RideStatus
import viewmodel.base.StatefulViewModel

class ChangePaymentViewModel(
    private val getPaymentMethodsInfo: PaymentInfoFactory,
    private val getBalanceSufficiency: PaymentStatusCalculator,
    private val checkSelectedPaymentMethod: PaymentMethodResolver,
    private val tipAndTopUpVisibility: PaymentMethodEligibility,
    private val updatePaymentMethod: UpdatePaymentMethod,
    private val getTopUpInfo: GetTopUpInfo,
    private val getTipInfo: TipInfoUseCase,
    private val getRideUseCase: RideSource,
    private val submitTipUseCase: SubmitTipUseCase,
    private val cancelTipUseCase: CancelTip,
    private val getRideAndPaymentSetting: RideAndPaymentSettingUseCase,
    private val getPaymentPromotionHint: PaymentPromotionSource,
    private val getBnplEducationHint: GetBnplEducationUseCase,
    private val setInAppAlertUseCase: InAppAlertWriter,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<ChangePaymentViewModel.State>(State(), coroutineDispatcherProvider) {
    /**
     * Starts as null and is fed by loadSelectedMethod and paymentMethodChanged; only
     * observeBalance reads it.
     */
    private val selectedPaymentMethodFlow = MutableStateFlow<PaymentMethod?>(null)
    /**
     * Seeded from the state's selectedTopUpValue, which is 0 by default. It drives both
     * observePaymentSetting and observeBalance, and the state field itself is never updated from
     * it.
     */
    private val topUpValueFlow = MutableStateFlow(currentState.selectedTopUpValue)

    /**
     * Resource fields start as Idle. paymentStatus pairs the computed result with a flag that is
     * true when the chosen method differs from the ride's own method.
     */
    data class State(
        val paymentData: Resource<PaymentData> = Idle,
        val paymentStatus: Pair<PaymentResult, Boolean>? = null,
        val selectedMethod: PaymentMethod? = null,
        val tipTopUpVisibility: Boolean = false,
        val changePaymentStatus: Resource<PaymentMethod> = Idle,
        val tipPayStatus: Resource<Unit> = Idle,
        val transactionUrl: PaymentTransaction? = null,
        val suggestedList: List<Int> = listOf(),
        val tipPriceList: List<Int> = listOf(),
        val selectedTopUpValue: Int = 0,
        val selectedTipValue: Int = 0,
        val education: Hint.FeatureEducationHint? = null,
        val promotion: Hint.PaymentMethodPromotionHint? = null,
        val onBoardingShown: Boolean = false
    )

    /**
     * Non-zero only when the current status is PaymentResult.InSufficient; any other result, or no
     * status yet, gives 0. updatePaymentMethod reads it when sending the change.
     */
    val passengerShare: Int get() = (currentState.paymentStatus?.first as? PaymentResult.InSufficient)?.passengerShare?.toInt() ?: 0

    /**
     * Each observe and load call launches its own collector. updateTipTopUpVisibility instead sets
     * visibility at once, using the method-less check, until paymentMethodChanged replaces it.
     */
    init {
        observeOnBoardingData()
        observePromotionData()
        observePaymentSetting()
        loadSelectedMethod()
        updateTipTopUpVisibility()
        observeTopUpInfo()
        observeTipInfo()
        observeBalance()
    }

    private fun observeTipInfo() {
        launch {
            getTipInfo.execute().collect(TippingInfoCollector(this@ChangePaymentViewModel))
        }
    }

    private fun observeOnBoardingData() {
        launch {
            withContext(ioDispatcher()) {
                // The hint is kept only while a ride exists and its status is not FINISHED;
                // otherwise null is stored, which hides it.
                combine(getBnplEducationHint.execute(), getRideUseCase.getRide()) { bnpl, ride ->
                    bnpl.takeIf { it != null && (ride != null) && (ride?.status != RideStatus.FINISHED) }
                }.collect {
                    applyState { copy(education = it) }
                }
            }
        }
    }

    fun onBNPLOnBoarded() {
        // Clears the hint locally, but the next emission from either combined flow can set
        // education again.
        applyState { copy(education = null, onBoardingShown = true) }
    }

    private fun observePromotionData() {
        launch {
            withContext(ioDispatcher()) {
                // Same ride rule as the education hint: no ride, or a finished ride, stores null.
                combine(getPaymentPromotionHint.execute(), getRideUseCase.getRide()) { promotion, ride ->
                    promotion?.takeIf { (ride != null) && (ride?.status != RideStatus.FINISHED) }
                }.collect {
                    applyState { copy(promotion = it) }
                }
            }
        }
    }

    private fun observeTopUpInfo() {
        launch {
            // Null emissions are dropped, so suggestedList keeps the last non-null list.
            getTopUpInfo.execute().filterNotNull().collect { topUp ->
                applyState { copy(suggestedList = topUp) }
            }
        }
    }

    // Recomputes the balance status whenever the ride settings, the selected method or the top-up value change.
    private fun observeBalance() {
        launch {
            combine(
                getRideAndPaymentSetting.execute(),
                selectedPaymentMethodFlow,
                topUpValueFlow
            ) { paymentSettingRide, paymentMethod, topUpValue ->
                // The flag tells whether a method other than the ride's own is chosen.
                getBalanceSufficiency.getPaymentStatus(paymentSettingRide, paymentMethod, topUpValue) to
                    (paymentMethod != null && paymentMethod != paymentSettingRide.ridePaymentMethod)
            }.collect {
                applyState {
                    copy(paymentStatus = it)
                }
            }
        }
    }

    private fun observePaymentSetting() {
        launch {
            withContext(ioDispatcher()) {
                // Payment info is rebuilt on every settings or top-up change and is always wrapped
                // as Success; this path never sets Loading or Failure.
                combine(getRideAndPaymentSetting.execute(), topUpValueFlow) { setting, topUpValue ->
                    getPaymentMethodsInfo.getPaymentInfo(setting, topUpValue)
                }.collect {
                    applyState { copy(paymentData = Success(it)) }
                }
            }
        }
    }

    private fun loadSelectedMethod() {
        launch {
            withContext(ioDispatcher()) {
                // Each settings emission picks the selected method anew and overwrites any method
                // chosen earlier through paymentMethodChanged.
                getRideAndPaymentSetting.execute().map { checkSelectedPaymentMethod.getSelectedItem(it, null) }.collect {
                    // tryEmit on a MutableStateFlow always succeeds, so this acts like setting
                    // value.
                    selectedPaymentMethodFlow.tryEmit(it)
                    applyState { copy(selectedMethod = it) }
                }
            }
        }
    }

    fun cancelTip() {
        launch {
            // The state is reset before the request runs and is not restored if cancellation
            // fails.
            applyState { copy(tipPayStatus = Idle, selectedTipValue = 0) }
            withContext(ioDispatcher()) {
                // Reads the current ride once; if there is none, nothing is sent and no alert
                // appears.
                getRideUseCase.getRide().value?.let {
                    // Failures are caught and shown as an in-app alert with the parsed message
                    // instead of propagating.
                    runCatching {
                        cancelTipUseCase.execute(it.id)
                    }.exceptionOrNull()?.also { e ->
                        setInAppAlertUseCase.setInAppAlert(InAppAlertMessage(errorParser.parse(e)))
                    }
                }
            }
        }
    }

    fun setTipValue(tipValue: Int) {
        launch {
            // Only Loading is set here; neither success nor failure changes tipPayStatus inside
            // this method.
            applyState { copy(tipPayStatus = Loading) }
            withContext(ioDispatcher()) {
                getRideUseCase.getRide().value?.let { ride ->
                    runCatching { submitTipUseCase.execute(tipValue, ride.id) }.exceptionOrNull()?.also { e ->
                        setInAppAlertUseCase.setInAppAlert(InAppAlertMessage(errorParser.parse(e)))
                    }
                }
            }
        }
    }

    fun paymentMethodChanged(paymentMethod: PaymentMethod) {
        // Visibility is recomputed for the given method before the balance flow sees it.
        applyState { copy(tipTopUpVisibility = tipAndTopUpVisibility.execute(paymentMethod)) }
        selectedPaymentMethodFlow.tryEmit(paymentMethod)
        // For BNPL or Cash the top-up falls back to 0, which re-runs payment info and balance. For
        // example, a top-up of 50000 is dropped when switching to Cash.
        clearTopUpForMethod(paymentMethod)
    }

    private fun clearTopUpForMethod(method: PaymentMethod) {
        if (method in listOf(PaymentMethod.BNPL, PaymentMethod.Cash)) {
            clearTopUpValue()
        }
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        // Set synchronously, so the UI sees Loading before the background call starts.
        applyState { copy(changePaymentStatus = Loading) }
        launch {
            withContext(ioDispatcher()) {
                // passengerShare is read when the call runs. The result is destructured as the
                // confirmed method and an optional transaction.
                runCatching { updatePaymentMethod.execute(paymentMethod, passengerShare) }
            }.onSuccess { (method, transaction) ->
                applyState { copy(changePaymentStatus = Success(method), selectedMethod = method, transactionUrl = transaction) }
            }.onFailure {
                // Failure keeps both the throwable and the parsed message for display.
                applyState { copy(changePaymentStatus = Failure(it, errorParser.parse(it))) }
            }
        }
    }

    fun setTopUpValue(topUpValue: Int) {
        // Assigning the value it already holds does not re-emit, because StateFlow drops equal
        // values.
        topUpValueFlow.value = topUpValue
    }

    private fun updateTipTopUpVisibility() {
        applyState { copy(tipTopUpVisibility = tipAndTopUpVisibility.execute()) }
    }

    fun clearTopUpValue() {
        topUpValueFlow.value = 0
    }

    fun clearedState() {
        applyState { copy(changePaymentStatus = Idle) }
    }

    fun resetPaymentState() {
        // Resets state fields only; topUpValueFlow keeps its current amount until clearTopUpValue
        // or setTopUpValue is called.
        applyState { copy(tipPayStatus = Idle, selectedTopUpValue = 0, selectedTipValue = 0) }
    }

    fun showSuccessMessage(message: String) {
        // The message is shown as given, without parsing.
        launch { setInAppAlertUseCase.setInAppAlert(InAppAlertMessage(message)) }
    }
}
