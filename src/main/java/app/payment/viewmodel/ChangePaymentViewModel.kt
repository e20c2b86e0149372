package app.payment.viewmodel

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment3.PaymentData
import payment3.PaymentResult
import payment3.RideAndPaymentSetting
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.api.Hint
import taxi.tap30.passenger.domain.entity.PaymentMethod

class ChangePaymentViewModel(
    getRideAndPaymentSettingUseCase: GetRideAndPaymentSettingUseCase,
    private val errorParser: ErrorParser<Throwable?, UserFacingRideApiError?>,
    private val selectedItemProvider: SelectedItemProvider,
    private val balanceSufficiency: BalanceSufficiency,
    private val tipAndTopUpVisibility: TipAndTopUpVisibility,
    private val getFeatureEducationHints: GetFeatureEducationHintsUseCase,
    private val getRideUseCase: GetRideUseCase,
    private val cancelTipUseCase: CancelTipUseCase,
    private val updatePaymentUseCase: UpdatePaymentUseCase,
) : ViewModel() {

    private val getRideAndPaymentSetting = getRideAndPaymentSettingUseCase
    /**
     * Null until the user picks a method; confirmChangePayment does nothing while it is null.
     */
    private val selectedPaymentMethodFlow = MutableStateFlow<PaymentMethod?>(null)
    private val topUpValueFlow = MutableStateFlow(0)

    /**
     * -1 means no tip position has been chosen yet.
     */
    private val selectedTipIndexFlow = MutableStateFlow(-1)


    init {
        getSelectedMethod()
        observeBalance()
        observePaymentSetting()
        observeOnBoardingData()
    }

    fun cancelTip() {
        viewModelScope.launch {
            applyState(SetLoadingUpdate)
            onBg {
                kotlin.runCatching {
                    // The ride id is force-unwrapped inside runCatching, so a missing id becomes a
                    // failure and is reported through SetPaymentErrorUpdate instead of crashing.
                    cancelTipUseCase.execute(RideObservers.getRideId(getRideUseCase)!!)
                }.also {
                    // The payment method state is reset only on success; on failure just the error
                    // event is set.
                    if (it.isSuccess) {
                        applyState(SetSuccessEventUpdate)
                        resetPaymentState()
                    }
                }.onFailure {
                    applyState(SetPaymentErrorUpdate(it, this@ChangePaymentViewModel))
                }
            }
        }
    }

    fun confirmTip() {
        viewModelScope.launch {
            applyState(SetLoadingUpdate)
            // Unlike cancelTip, this call is not wrapped in runCatching. A thrown exception ends
            // the coroutine before the success event and the reset run, so the state stays in
            // Loading.
            UseCasesConfig.addTipUseCase.execute(
                rideId = RideObservers.getRideId(UseCasesConfig.getRideUseCase)!!,
                tipValue = currentState.selectedTipValue.asTaxiTapPrice(),
            )
            applyState(SetSuccessEventUpdate)
            resetPaymentState()
        }
    }

    fun getItemHeight(itemCount: Int, fullHeight: Int, collapsedHeight: Int) =
        selectedItemProvider.getItemHeight(
            count = itemCount,
            fullHeight = fullHeight,
            collapsedHeight = collapsedHeight
        )

    fun collapseRv(newSelectedPosition: Int) {
        // The new index is stored, but SetSelectedTipUpdate always sets selectedTipValue to 0
        // whatever the position is.
        selectedTipIndexFlow.value = newSelectedPosition
        applyState(SetSelectedTipUpdate)
    }

    private fun getSelectedMethod() {
        viewModelScope.launch {
            onBg {
                // This flow re-emits whenever the setting, the selected method or the top-up value
                // changes, so the selected item is rebuilt from all three together. It will not
                // emit until each of them has produced a value.
                val selectedMethodFlow = combine(
                    getRideAndPaymentSetting.execute(), selectedPaymentMethodFlow, topUpValueFlow
                ) { result, selectedMethod, topUpValue ->
                    Triple(result, selectedMethod, topUpValue)
                }

                selectedMethodFlow
                    .collect { (rideSetting, selectedPaymentMethod, topUpValue) ->
                        applyState(
                            SetSelectedItemUpdate(
                                this@ChangePaymentViewModel,
                                rideSetting,
                                selectedPaymentMethod,
                                topUpValue
                            )
                        )
                    }
            }
        }
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            selectedPaymentMethodFlow.emit(paymentMethod)
        }
    }

    /**
     * Call this when user has selected a value to top-up.
     *
     * @param topUpValue Top-up toman value.
     *
     */
    fun updateTopUpValue(topUpValue: Int) {
        viewModelScope.launch {
            topUpValueFlow.emit(topUpValue)
        }
    }

    /**
     * Updates payment setting if method is valid.
     */
    fun updatePayment() {
        // Loading is applied before the coroutine starts, so the state shows it even before
        // confirmChangePayment runs its checks.
        applyState(SetLoadingUpdate)
        viewModelScope.launch {
            confirmChangePayment()
        }
    }

    private suspend fun confirmChangePayment() {
        // Returns without touching the event when no method is selected or paymentData is null, so
        // the Loading set by updatePayment stays in place for this path.
        if (((selectedPaymentMethodFlow.value != null)
                    && (currentState.paymentData != null))
                .not()
        ) {
            return
        }
        val updatePaymentResult =
            safeExecute {
                updatePaymentUseCase.execute(
                    UpdatePaymentUseCase.Payment(
                        paymentMethod = selectedPaymentMethodFlow.value!!,
                        isAutomatic = currentState.paymentData.data!!.isPaymentSelectedAutomatically,
                        rideNo = RideObservers.getRideId(getRideUseCase)!!,
                        topUpValue = topUpValueFlow.value.asTaxiTapPrice()
                    )
                )
            }

        applyState(
            if (updatePaymentResult is Try.Success) {
                SetSuccessEventUpdate
            } else {
                SetPaymentErrorUpdate(updatePaymentResult.getThrowable(), this)
            }
        )
        // Runs after both the success and the failure branch, so selectedMethodResource goes back
        // to Idle whatever the outcome.
        resetPaymentState()
    }

    private fun resetPaymentState() {
        applyState(ResetMethodStateUpdate)
    }

    fun resetState() {
        applyState(ResetStateUpdate)
    }

    private fun observeBalance() {
        viewModelScope.launch {
            // Recomputes the payment status on any change of setting, method or top-up value. A
            // null method is passed through to balanceSufficiency as it is.
            combine(
                getRideAndPaymentSetting.execute(), selectedPaymentMethodFlow, topUpValueFlow
            ) { result, selectedMethod, topUpValue ->
                Triple(result, selectedMethod, topUpValue)
            }.collect { (setting, method, topUpValue) ->
                val paymentResult = balanceSufficiency.getPaymentStatus(
                    rideSetting = setting,
                    selectedMethod = method,
                    topUpValue = topUpValue
                )
                applyState(SetPaymentStatusUpdate(paymentResult, method, this@ChangePaymentViewModel, topUpValue))
            }
        }
    }

    private fun observePaymentSetting() {
        viewModelScope.launch {
            onBg {
                combine(
                    getRideAndPaymentSetting.execute(), topUpValueFlow
                ) { setting, topUpValue ->
                    Pair(setting, topUpValue)
                }.collect { (setting, topUpValue) ->
                    applyState(SetPaymentDataUpdate(setting.toPaymentData(topUpValue), this@ChangePaymentViewModel))
                }
            }
        }
    }

    private fun observeOnBoardingData() {
        viewModelScope.launch {
            onBg {
                getFeatureEducationHints.execute(GetFeatureEducationHintsUseCase.Type.GallaRoRegistration)
                    .filterNotNull()
                    .collect { hint ->
                        applyState(SetFeatureHintsUpdate(hint))
                    }
            }
        }
    }

    private object ResetMethodStateUpdate : Lambda<ChangePaymentViewModel.State>(1),
        (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
        override fun invoke(prev: ChangePaymentViewModel.State) = prev.copy(
            selectedMethodResource = Idle
        )
    }

    private object SetSelectedTipUpdate : Lambda<ChangePaymentViewModel.State>(1),
        (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
        override fun invoke(prev: ChangePaymentViewModel.State) = prev.copy(
            selectedTipValue = 0
        )
    }

    private object SetLoadingUpdate : Lambda<ChangePaymentViewModel.State>(1),
        (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
        override fun invoke(prev: ChangePaymentViewModel.State) = prev.copy(
            event = Loading
        )
    }

    private object SetSuccessEventUpdate : Lambda<ChangePaymentViewModel.State>(1),
        (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {

        override fun invoke(prev: ChangePaymentViewModel.State) = prev.copy(
            event = Success(Unit)
        )

    }

    private class SetPaymentErrorUpdate(
        private val e: Throwable,
        private val viewModel: ChangePaymentViewModel
    ) :
        Lambda<ChangePaymentViewModel.State>(1), (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {

        override fun invoke(prev: ChangePaymentViewModel.State) = prev.copy(
            event = Failure(e, viewModel.errorParser.parse(e))
        )


    }

    private object ResetStateUpdate : Lambda<ChangePaymentViewModel.State>(1),
        (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {

        /**
         * Returns a fresh default State and ignores prev, so all fields go back to Idle, null,
         * false or 0.
         */
        override fun invoke(prev: ChangePaymentViewModel.State) =
            ChangePaymentViewModel.State()

    }

    private class SetSelectedItemUpdate(
        private val viewModel: ChangePaymentViewModel,
        private val ride: RideAndPaymentSetting,
        private val method: PaymentMethod?,
        private val position: Int
    ) : Lambda<ChangePaymentViewModel.State>(1), (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
        override fun invoke(prev: ChangePaymentViewModel.State): ChangePaymentViewModel.State =
            prev.copy(
                selectedItem = viewModel.selectedItemProvider.getSelectedItem(
                    rideAndPaymentSetting = ride,
                    selectedMethod = method,
                    topUpValue = position
                )
            )

    }

    private class SetPaymentStatusUpdate(
        private val paymentResult: PaymentResult,
        private val method: PaymentMethod?,
        private val viewModel: ChangePaymentViewModel,
        private val topUpValue: Int
    ) : Lambda<ChangePaymentViewModel.State>(1), (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
        override fun invoke(prev: ChangePaymentViewModel.State): ChangePaymentViewModel.State {
            // true when a method other than the ride's current payment method is selected
            val isMethodChanged = method != null &&
                    method != viewModel.currentState.paymentData.data?.ridePaymentMethod
            // A tip carried by a PaymentResult.WithTip wins; any other result keeps the tip
            // already in the current state, so a tip set earlier is not cleared by a balance
            // update.
            val tipValue = (paymentResult as? PaymentResult.WithTip)?.tip
                ?: viewModel.currentState.selectedTipValue
            return prev.copy(
                isPayableStatus = Pair(paymentResult, isMethodChanged),
                topUpValue = topUpValue,
                selectedTipValue = tipValue
            )
        }
    }

    private class SetPaymentDataUpdate(
        private val paymentData: PaymentData,
        private val viewModel: ChangePaymentViewModel
    ) : Lambda<ChangePaymentViewModel.State>(1), (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
        /**
         * isTipOrTopUpActive is worked out from the selected method at the moment this update
         * runs, not when the setting was emitted. A later method selection updates it only when
         * the setting or the top-up value emits again.
         */
        override fun invoke(prev: ChangePaymentViewModel.State) = prev.copy(
            paymentData = Success(paymentData),
            isTipOrTopUpActive = viewModel.tipAndTopUpVisibility.execute(viewModel.selectedPaymentMethodFlow.value)
        )
    }

    private class SetFeatureHintsUpdate(
        private val hint: Hint.FeatureEducationHint
    ) : Lambda<ChangePaymentViewModel.State>(1), (ChangePaymentViewModel.State) -> ChangePaymentViewModel.State {
        override fun invoke(prev: ChangePaymentViewModel.State) = prev.copy(
            featureHint = hint,
            shouldShowEducationHint = true
        )
    }

    data class State(
        val paymentData: Resource<PaymentData, UserFacingRideApiError> =
            Idle,
        val isPayableStatus: Pair<PaymentResult, Boolean>? = null,
        val selectedItem: SetPaymentDescription? = null,
        val isTipOrTopUpActive: Boolean = false,
        val selectedMethodResource: Resource<PaymentMethod, UserFacingRideApiError> = Idle,
        val event: Resource<Unit, UserFacingRideApiError?> = Idle,
        val isTipEnabled: Boolean = false,
        val topUpValue: Int = 0,
        val selectedTipValue: Int = 0,
        private val featureHint: Hint.FeatureEducationHint? = null,
        val shouldShowEducationHint: Boolean = false,
    ) {
        val bnplEducationHint: BnplEducationHint? =
            featureHint?.let {
                BnplEducationHint.create(it)
            }

        val isWalletActiveAndHint: WalletAndHint = WalletAndHint(
            isWalletActive = paymentData.data?.settings?.any { it is WalletItem && it.item.isActive },
            hint = bnplEducationHint
        )

        fun isHintQualified(hint: BnplEducationHint) =
            hint.isEnabled && (hint.target == PaymentMethods::class || hint.target == BNPLPayment::class)

        /**
         * False when paymentData has no data yet. Otherwise true if any setting has the WALLET
         * type, whether or not it is active.
         */
        val isWalletAvailable = paymentData.data?.settings?.any {
            it.type == WALLET
        } ?: false
    }

    data class WalletAndHint(
        val isWalletActive: Boolean? = false,
        val hint: BnplEducationHint? = null
    ) {

        fun shouldShowEducationHint(): Boolean {
            // Requires a non-null, enabled hint that targets PaymentMethods, a wallet known to be
            // active (null does not count), and hint.shouldShow. Unlike isHintQualified, a
            // BNPLPayment target is not accepted here.
            return hint != null
                    && hint.isEnabled
                    && hint.target == PaymentMethods::class
                    && isWalletActive == true && hint.shouldShow
        }
    }

}
