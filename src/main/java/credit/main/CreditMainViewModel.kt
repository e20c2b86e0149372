/*
 * Holds the user's credit and current ride for a credit screen, and derives one-shot UI events
 * from them: the extra charge needed, tipping info, payment submission results and a tutorial
 * prompt. onCreate starts a one-time credit fetch and three long-running collectors; credit goes
 * into State, while ride emissions are routed through updateCurrentRide to the UI dispatcher. The
 * required-charge calculation reads the credit held in State, so it produces nothing until credit
 * data is present. bankResultUpdated repeats the one-shot fetches of credit and ride info.
 */
package credit.main

import android.content.Context
import androidx.lifecycle.LiveData
import app.api.ThrowableErrorParser
import app.common.ErrorWrapper
import app.credit.StringResources
import app.credit2.CreditDataStore
import app.credit2.GetCredit
import app.datastore.TippingStore
import app.remote.AppConfigService
import app.ride.observers.RideSource
import app.ride2.RideExtraInfoUseCase
import app.common.SingleLiveEvent
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment2.InitPaymentUseCase
import preferences.intPref
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import retrofit2.HttpException
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSource
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.additionalRequiredCredit
import viewmodel.base.StatefulViewModel

class CreditMainViewModel(


    private val creditDataStore: CreditDataStore,

    getUserCredit: GetCredit,
    getPaymentTransaction: InitPaymentUseCase,
    updateRideStatus: RideExtraInfoUseCase,
    getRideUseCase: RideSource,
    private val errorParser: ThrowableErrorParser,
    private val tipDataStore: TippingStore,
    private val appRepository: AppConfigService,
    private val context: Context,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<CreditMainViewModel.State>(State(), coroutineDispatcherProvider) {
    private val userCreditUseCase = getUserCredit
    private val paymentTransactionUseCase = getPaymentTransaction
    private val updateRideStatusUseCase = updateRideStatus
    private val rideUseCase = getRideUseCase

    /**
     * Triggers one fresh credit fetch and one ride-info fetch, whose results pass through
     * updateCredit and updateCurrentRide like the streamed values.
     */
    fun bankResultUpdated() {
        fetchUserCredit()
        fetchRideChanges()
    }

    /**
     * The use case result is a pair whose first element is the Ride; a failure is only printed, so
     * state and events stay as they were.
     */
    private fun fetchRideChanges() {
        launch {
            withContext(ioDispatcher()) {
                kotlin
                    .runCatching { updateRideStatusUseCase.coroutine(Unit) }
            }
                .onSuccess { updateCurrentRide(it.first) }
                .onFailure { it.printStackTrace() }
        }
    }

    /**
     * A failed fetch is only printed, so credit keeps its previous value, which is Idle on first
     * load.
     */
    private fun fetchUserCredit() {
        launch {
            withContext(ioDispatcher()) {
                kotlin
                    .runCatching { userCreditUseCase.execute() }
            }
                .onSuccess { updateCredit(it) }
                .onFailure { it.printStackTrace() }
        }
    }

    /**
     * Runs for the life of the scope; null rides are skipped. updateLastRide collects the same
     * ride flow, so each non-null ride reaches updateCurrentRide from both collectors.
     */
    private fun listenToRideStatusChanges() {
        launch {
            withContext(ioDispatcher()) {
                rideUseCase
                    .ride
                    .collect {
                        it?.let { ride -> updateCurrentRide(ride) }
                    }
            }
        }
    }

    /**
     * Collection stays on the IO dispatcher, but each credit value is applied to state on the UI
     * dispatcher.
     */
    private fun observeUserCreditChanges() {
        launch {
            withContext(ioDispatcher()) {
                creditDataStore
                    .observeCredit()
                    .collect {

                        withContext(uiDispatcher()) {

                            updateCredit(it)

                        }


                    }
            }
        }
    }

    /**
     * Persisted counter read and written through intPref with default 0, so the limit survives new
     * view model instances, unlike creditTutorialShown below.
     */
    private var showCreditTutorial by intPref("show_credit_tutorial_counter", 0)

    private var creditTutorialShown = false

    // The tutorial is shown at most twice overall and at most once per view model.
    fun showCreditTutorialIfNeeded() {
        if (showCreditTutorial < 2 && !creditTutorialShown) {
            creditTutorialShown = true
            showCreditTutorial++
            creditTutorialState.setValue(Success(Unit))
        }

    }

    /**
     * Replacing credit does not recompute the required charge; that happens only on the next ride
     * update.
     */
    fun updateCredit(data: CreditData) = applyState { copy(credit = Success(data)) }

    /**
     * The one-shot fetch gives an initial credit value, while the observer picks up later changes
     * from the store.
     */
    override fun onCreate() {
        super.onCreate()
        fetchUserCredit()
        observeUserCreditChanges()
        listenToRideStatusChanges()
        updateLastRide()
    }


    private fun updateCurrentRide(data: Ride) {
        launch {
            // SingleLiveEvent is set with setValue, so ride updates arriving from IO collectors
            // are moved to the UI dispatcher first.
            withContext(uiDispatcher()) {
                updateRequiredChargeAmount(data)
            }
        }
    }

    /**
     * With the minimum of 10000, an amount of 10000 passes and 9999 fails.
     */
    fun isCreditAmountSufficient(amount: Int) = amount >= minimumCreditIncrease
    internal val minimumCreditIncrease = 10000

    /**
     * Each event stream is written only through its private SingleLiveEvent and exposed as
     * read-only LiveData.
     */
    private val requiredChargeAmountState = SingleLiveEvent<Resource<Long>>()
    val requiredChargeAmount: LiveData<Resource<Long>>
        get() = requiredChargeAmountState
    private val submitPaymentState = SingleLiveEvent<Resource<String>>()
    val submitPayment: LiveData<Resource<String>>
        get() = submitPaymentState

    private val tipDataState = SingleLiveEvent<Resource<TippingInfo>>()
    val tipData: LiveData<Resource<TippingInfo>>
        get() = tipDataState

    private val creditTutorialState = SingleLiveEvent<Resource<Unit>>()
    val creditTutorial: LiveData<Resource<Unit>>
        get() = creditTutorialState

    /**
     * Amounts under the minimum fail locally with a localized message and never reach the network;
     * otherwise Loading is posted before the request starts.
     */
    fun paymentRequested(amount: Int) {
        if (amount < minimumCreditIncrease) {
            submitPaymentState.setValue(
                Failure(
                    Exception(),
                    context.getString(StringResources.minimum_credit_increase)
                )
            )
            return
        }
        submitPaymentState.setValue(Loading)
        launch {
            withContext(ioDispatcher()) {
                kotlin
                    .runCatching {
                        // The amount sent is divided by 10 with integer division, so 25000 becomes
                        // 2500 and 10005 becomes 1000.
                        paymentTransactionUseCase.execute(
                            PaymentInfo(
                                amount = amount / 10,
                                source = PaymentSource.APP
                            )
                        )
                    }
            }
                .onSuccess {
                    // The result is built from the response's first two components as
                    // "<first>?token=<second>".
                    submitPaymentState.setValue(
                        Success(
                            data = "${it.component1()}?token=${it.component2()}",
                        )
                    )
                }
                .onFailure {
                    it.printStackTrace()
                    // The elvis fallback also runs when the body parses but yields no message,
                    // because the inner let then returns null.
                    if (it is HttpException) {

                        // An HTTP error uses its body's error message when it parses; otherwise
                        // the error parser supplies the message.
                        it.response()?.errorBody()?.string()?.let { responseBody ->
                            ErrorWrapper(it, responseBody).getError()?.message?.let { error ->
                                submitPaymentState.setValue(Failure(it, error))
                            }
                        } ?: submitPaymentState.setValue(Failure(it, errorParser.parse(it)))
                    } else {
                        submitPaymentState.setValue(
                            Failure(
                                it,
                                errorParser.parse(it)
                            )
                        )
                    }
                }
        }
    }


    /**
     * Each new ride stores its id in state and refreshes the required charge before its tipping
     * stream is observed.
     */
    private fun updateLastRide() {

        launch {
            withContext(ioDispatcher()) {
                rideUseCase
                    .ride
                    .collectLatest {
                        if (it != null) {

                            applyState {

                                copy(rideId = it.id)
                            }

                            updateCurrentRide(it)

                            // This inner collect runs until a later ride arrives, which cancels it
                            // and starts observing that ride's tipping stream.
                            tipDataStore
                                .observeTippingInfo(it.id)
                                .collect { tipInfo ->

                                    withContext(uiDispatcher()) {
                                        // Tip decisions use the ride captured at emission time; a
                                        // later status change reaches here only as a new emission,
                                        // which restarts this collector.
                                        updateTipData(it, tipInfo)
                                    }
                                }
                        }
                    }
            }

        }
    }

    /**
     * Only cash rides that have a driver assigned or arrived, or are on board, can need a charge.
     * For example, a required credit of 500 at an exchange rate of 10 posts Success(5000), and
     * toLong truncates any fraction. Zero or negative required credit, and every other status or
     * payment method, post Idle. Without credit data nothing is posted, so the previous event
     * stands.
     */
    private fun updateRequiredChargeAmount(data: Ride) {
        val requiredStatuses = setOf(
            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD
        )
        // The early return also covers the ride updates that arrive before any credit has loaded.
        val creditData = currentState.credit.data ?: return
        if (requiredStatuses.contains(data.status) && data.paymentMethod == PaymentMethod.Cash) {
            val requiredCredit = data.additionalRequiredCredit(creditData.amount)
            if (requiredCredit > 0) {
                requiredChargeAmountState.setValue(
                    Success(
                        data = (requiredCredit * creditData.creditExchangeRate).toLong()
                    )
                )
            } else requiredChargeAmountState.setValue(Idle)
        } else requiredChargeAmountState.setValue(Idle)
    }

    /**
     * Tipping is offered only while on board, when the cached app config has tipping enabled and
     * info exists; a missing config counts as disabled.
     */
    private fun updateTipData(ride: Ride, info: TippingInfo?) =
        if (ride.status == RideStatus.ON_BOARD && appRepository.cachedAppConfig?.tipConfig?.enabled == true && info != null
        ) {
            tipDataState.setValue(Success(info))
        } else {
            tipDataState.setValue(Idle)
        }

    /**
     * rideId is set only by updateLastRide and is left unchanged when the ride flow emits null.
     */
    data class State(
        val credit: Resource<CreditData> = Idle,
        val rideId: RideId? = null,
    )

    /**
     * The tutorial check runs each time the view appears, but its limits keep it from repeating.
     */
    fun viewShown() {
        showCreditTutorialIfNeeded()
    }

}
