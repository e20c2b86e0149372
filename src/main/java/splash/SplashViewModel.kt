/*
 * Runs the splash-screen startup: on creation it checks Google Play services, and on success runs
 * the init use case, then either emits a navigation destination or records a status in the view
 * state. Init failures are sorted by type into force update, blocked user, terms approval, a shown
 * error, account deletion or a Failure state. A reconnect while the state is Failure, and any
 * terms-status change, call retry, which restarts from the Play services check. init skips its
 * work when the state is already Loading.
 */
package splash

import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import analytics.AnalyticsExceptionEvent
import analytics.AnalyticsManager
import analytics.report

import app.account.AccountManager2
import app.api.ThrowableErrorParser
import app.features.FeatureFlags
import app.init.InitUseCase
import app.init.TacRepository
import app.passenger.UserRepository
import app.remote.AppConfigService
import app.ride.observers.RideStatusObserver
import app.common.SingleLiveEvent
import app.task.Task
import app.util3.consumeAsError
import app.util.error

import com.google.android.gms.common.ConnectionResult

import retrofit2.HttpException

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dispatcher.CoroutineDispatcherProvider

import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success

import splash.startup.AppOpenLogger

import taxi.tap30.api.NetworkError
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.domain.entity.Init
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.splash.DownloadStatus
import taxi.tap30.passenger.feature.splash.usecase.UpdateDeviceInfoWorker

import viewmodel.base.StatefulViewModel

class SplashViewModel(
    private val context: Context,
    private val appRepository: AppConfigService,
    private val accountManager: AccountManager2,
    private val userRepository: UserRepository,
    private val checkGooglePlay: GooglePlayServicesAvailabilityUseCase,
    private val tacRepository: TacRepository,
    private val initUseCase: InitUseCase,
    private val destinationBuilder: DestinationResolver,
    private val getRideStatusV22Interface: RideStatusObserver,
    private val getPaymentSetting: Task,
    private val appOpenEventLoggerUseCase: AppOpenLogger,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<SplashViewModel.SplashViewState>(SplashViewState(), coroutineDispatcherProvider) {

    /**
     * Navigation targets for the screen, assigned from coroutines this view model launches after
     * init, the Play services check or account deletion.
     */
    val destinationLiveData = SingleLiveEvent<Destination>()

    fun checkGooglePlayServices() {
        launch {
            // The check runs on the IO dispatcher. A thrown exception is only printed, so neither
            // state nor destination changes until something calls retry.
            runCatching { withContext(ioDispatcher()) { checkGooglePlay.coroutine(Unit) } }
                .onSuccess {
                    handleGooglePlayState(it)
                }
                .onFailure { it.printStackTrace() }
        }
    }

    /**
     * Only ConnectionResult.SUCCESS leads to initialization; any other code sends
     * UpdateGooglePlayService. Because isDownloaderAvailable returns false, the second branch
     * runs, which also sets the Download status.
     */
    private fun handleGooglePlayState(it: Int) {
        when (it) {
            ConnectionResult.SUCCESS -> {
                startInitialization()
            }
            else -> {
                launch {
                    if (isDownloaderAvailable()) {
                        destinationLiveData.value = Destination.UpdateGooglePlayService(downloadStatus = DownloadStatus.NEED_DOWNLOAD)
                    } else {
                        destinationLiveData.value = Destination.UpdateGooglePlayService(downloadStatus = DownloadStatus.NEED_DOWNLOAD)
                        applyState {
                            copy(splashState = Success(SplashStatus.Download))
                        }
                    }
                }
            }
        }
    }

    private fun getDestination(activeRide: Ride?, activeRating: ActiveRating?, activeTip: ActiveTip?, blockStateDto: BlockStateDto?) = destinationBuilder.getDestination(activeRide, activeRating, activeTip, blockStateDto)

    fun init(){
        launch {
            // A call that arrives while a previous init is still Loading returns here, so the use
            // case is not run a second time in parallel.
            if (currentState.splashState is Loading) {
                return@launch
            }
            applyState { copy(splashState = Loading) }
            runCatching {
                // The use case runs on IO; its result or exception is handled back on the
                // launching context.
                withContext(ioDispatcher()) { initUseCase.execute() }
            }
                .onSuccess { initInfo ->
                    appOpenEventLoggerUseCase.execute(hasActiveRide = initInfo.activeRide != null)
                    handleInit(initInfo)
                }
                .onFailure { handleInitError(it) }
            // Runs after success and failure alike, so each init that passes the Loading guard
            // enqueues a new, non-unique one-time device-info work request.
            scheduleDeviceInfoWorker()
        }
    }

    /**
     * Reached when init throws SecurityException. Success navigates to Destination.Idle; failure
     * shows a Failure state with the parsed error message.
     */
    private fun deleteUserAccount() {
        launch {
            runCatching {
                withContext(ioDispatcher()) { accountManager.deleteAccount() }
            }.onSuccess {
                destinationLiveData.value = Destination.Idle
            }.onFailure {
                it.printStackTrace()
                applyState { copy(splashState = Failure(it, it.error()?.message)) }
            }
        }
    }

    fun isDownloaderAvailable():Boolean {
        return false
    }

    /**
     * init only launches a coroutine, so getRideStatusV22 is called immediately rather than after
     * init finishes.
     */
    fun startInitialization() {
        init()
        getRideStatusV22Interface.getRideStatusV22()
    }

    /**
     * Collects for the view model's lifetime. Only a Failure state triggers a retry: Connected
     * while the state is Success(SplashStatus.Error) does nothing, because that is a Success
     * wrapper.
     */
    private fun observeInternetChanges() {
        launch {
            withContext(ioDispatcher()) {
                appRepository.observeInternetChanged().collect { internetState ->
                    if (internetState is InternetStatus.Connected && currentState.splashState is Failure) {
                        retry()
                    }
                }
            }
        }
    }

    /**
     * HTTP errors are decoded by consumeAsError into a NetworkError. Block, unknown and terms
     * cases are stored as Success states so the UI shows a dedicated screen, not a retryable
     * failure. Other network types and non-HTTP, non-security errors go to sendInitialError.
     */
    private fun handleInitError(throwable: Throwable ) {
        throwable.printStackTrace()
        when (throwable) {
            is HttpException -> {
                throwable.consumeAsError { _, networkError ->
                    when (networkError) {
                        is NetworkError.ForceType -> {
                            destinationLiveData.value = Destination.ForceUpdate(networkError.payload)
                        }
                        is NetworkError.UserBlockType -> {
                            applyState {
                                copy(splashState = Success(SplashStatus.UserBlocked(networkError)))
                            }
                        }
                        is NetworkError.UnknownNetworkErrorType -> {
                            applyState {
                                copy(splashState = Success(SplashStatus.Error(errorParser.parse(throwable))))
                            }
                            // Unknown network errors are reported here. The other HTTP cases
                            // handled in this when do not report; only those passed to
                            // sendInitialError are reported there.
                            AnalyticsManager.report(AnalyticsExceptionEvent(throwable))
                        }
                        is NetworkError.TacApprove -> {
                            applyState {
                                val tacInfo = networkError.payload
                                // Copies text, url and version into the local TacInfo type held by
                                // the view state.
                                val tacInfo2 = TacInfo(tacInfo.text, tacInfo.url, tacInfo.version)
                                copy(splashState = Success(SplashStatus.NeedsTacApprove(tacInfo2)))
                            }
                        }
                        else -> {
                            sendInitialError(throwable)
                        }
                    }
                }
            }
            is SecurityException -> {
                deleteUserAccount()
            }
            else -> {
                sendInitialError(throwable)
            }
        }
    }

    /**
     * Initializing is set before the destination is emitted. The resolver receives whatever ride,
     * rating and tip init returned, any of which may be null.
     */
    private fun handleInit(initInfo:  Init) {
        applyState {
            copy(splashState = Success(SplashStatus.Initializing))
        }
        // With the passenger block feature off, block state is passed as null, so the destination is resolved
        // from ride, rating and tip only.
        if (FeatureFlags.passengerBlock.enabled) {
            destinationLiveData.value = getDestination(
                initInfo.activeRide,
                initInfo.activeRating,
                initInfo.activeTip,
                initInfo.blockState
            )
        } else {
            destinationLiveData.value = getDestination(
                initInfo.activeRide,
                initInfo.activeRating,
                initInfo.activeTip,
                null
            )
        }
    }

    /**
     * The report carrying the user id is only produced when the saved user loads; if
     * loadSavedUser throws, the Failure state is still set and the error is reported without it.
     */
    private fun sendInitialError(throwable: Throwable) {
        // Loading the saved user runs on IO. When it succeeds, the error is reported once with the
        // user id and once more without it.
        launch {
            withContext(ioDispatcher()) {
                runCatching { userRepository.loadSavedUser() }
                    .onSuccess {
                        report(AnalyticsExceptionEvent(throwable, it.id.toString()))
                        applyState {
                            copy(
                                splashState = Failure(
                                    throwable,
                                    throwable.error()?.message
                                )
                            )
                        }
                        report(AnalyticsExceptionEvent(throwable))
                    }
                    .onFailure {
                        applyState {
                            copy(
                                splashState = Failure(
                                    throwable,
                                    throwable.error()?.message
                                )
                            )
                        }
                        report(AnalyticsExceptionEvent(throwable))
                    }
            }
        }
    }

    /**
     * The Play services check starts initialization. The internet and terms observers and the
     * payment fetch are started in the same call, independent of its result.
     */
    override fun onCreate() {
        super.onCreate()
        checkGooglePlayServices()
        observeInternetChanges()
        observeTacChanges()
        fetchPaymentSetting()
    }

    private fun fetchPaymentSetting() {
        // Any exception thrown synchronously by execute is swallowed, and the result is ignored.
        runCatching { getPaymentSetting.execute() }
    }

    private fun observeTacChanges() {
        launch {
            // Every emission triggers a retry, whatever its value.
            tacRepository.tacStatusChanges().collect {
                retry()
            }
        }
    }

    private fun scheduleDeviceInfoWorker() {
        WorkManager.getInstance(context)
            .enqueue(OneTimeWorkRequest.Builder(UpdateDeviceInfoWorker::class.java).build())
    }

    /**
     * Restarts from the Play services check instead of calling init directly, so a change in Play
     * services availability is checked again.
     */
    fun retry() {
        checkGooglePlayServices()
    }

    /**
     * The state starts as Idle. It moves to Loading during init, then to Success with a
     * SplashStatus or to Failure.
     */
    data class SplashViewState(var splashState: Resource<SplashStatus> = Idle)

    /**
     * Statuses carried inside Success. UserBlocked and NeedsTacApprove hold the data the UI needs,
     * and Error holds the parsed message, which may be null.
     */
    sealed class SplashStatus {
        data class UserBlocked(val userBlockType: NetworkError.UserBlockType) : SplashStatus()
        object Download : SplashStatus()
        object Initializing : SplashStatus()
        data class Error(val message: String?) : SplashStatus()
        data class NeedsTacApprove(val info: TacInfo) : SplashStatus()
    }

    /**
     * version is an Int copied from the terms payload.
     */
    data class TacInfo(val text: String, val url: String, val version: Int)

}
