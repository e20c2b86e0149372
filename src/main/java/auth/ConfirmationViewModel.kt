/*
 * Holds the state of a one-time-code confirmation screen: the phone number, the countdown, the
 * results of code requests and code submissions, and the offered OTP options.
 * applyConfirmationData must store a phone number before signIn or sendConfirmationCode run,
 * because both force-unwrap it inside runCatching, so a missing number ends up as a Failure.
 * signIn requests a code on the IO dispatcher and, on success, restarts the countdown and stores
 * the server's countdown and options. sendConfirmationCode submits the typed code with device
 * details, then logs events and runs the payment-setting task before publishing Success.
 */
package auth

import analytics.log
import app.auth.loginAnalyticsEvent
import auth.flow.ConfirmUserInteractor
import app.android.AndroidRepository
import dispatcher.CoroutineDispatcherProvider
import app.model.PhoneNumber
import app.remote.DeviceInfoService
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import app.state.AbsentState
import app.state.DataHolder
import app.state.EmptyState
import app.state.ValueState
import app.task.Task
import app.util.error
import app.util3.toEnglishDigits
import viewmodel.base.StatefulViewModel
import registration.ConfirmCodeEventLoggerUseCase
import registration.GetOtpOptionsUseCase
import registration.LoginUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.UserTacInfo

/**
 * The OTP options in the initial state are read once from getOTPOptionsUseCase at construction,
 * and later successful sign-ins replace them.
 */
class ConfirmationViewModel(
    private val loginRegisterUseCase: LoginUseCase,
    private val deviceInfoRepository: DeviceInfoService,
    private val androidRepository: AndroidRepository,
    private val confirmUser: ConfirmUserInteractor,
    private val confirmCodeEventLoggerUseCase: ConfirmCodeEventLoggerUseCase,
    private val fetchPaymentSetting: Task,
    getOTPOptionsUseCase: GetOtpOptionsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<ConfirmationViewModel.ConfirmationState>(
    ConfirmationState(
        OTPOptions = getOTPOptionsUseCase.execute().value,
    ), coroutineDispatcherProvider
) {

    /**
     * Only one countdown runs at a time, because startTimer cancels the previous job before
     * launching a new one.
     */
    private var timerJob: Job? = null

    data class ConfirmationState(
        val resendState: Resource<Unit> = Idle,
        val confirmationCodeState: Resource<UserTacInfo> = Idle,
        val waitingTime: Int? = null,
        val timerCounterState: DataHolder<Int> = AbsentState,
        val confirmCode: String? = null,
        val phoneNumber: PhoneNumber? = null,
        val lastSelectedOTPMethod: OTPOption = OTPOption.SMS,
        val OTPOptions: List<OTPOption>,
    )

    fun applyConfirmationData(
        phoneNumber: PhoneNumber,
        waitingTime: Int
    ) = applyState {
        copy(waitingTime = waitingTime, phoneNumber = phoneNumber)
    }

    /**
     * Resets both request results and hides the counter, while the phone number, waiting time and
     * options are kept.
     */
    fun clearConfirmation() {
        applyState { copy(confirmationCodeState = Idle) }
        applyState { copy(resendState = Idle) }
        applyState { copy(timerCounterState = AbsentState) }
    }

    fun signIn(otpOption: OTPOption) {
        // The initial request and every resend share resendState, so a second tap while a request
        // is in flight is ignored.
        if (currentState.resendState is Loading) return
        applyState { copy(resendState = Loading) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    val phoneNumber = currentState.phoneNumber!!
                    loginRegisterUseCase.execute(phoneNumber, otpOption)
                }
            }.onSuccess { response ->
                startTimer(response.countDown)
                // The timer starts before Success is published, and the server's countDown is
                // passed as milliseconds.
                applyState { copy(resendState = Success(Unit)) }
                applyState {
                    copy(
                        waitingTime = response.countDown,
                        OTPOptions = response.OTPOptions
                    )
                }
            }.onFailure { error ->
                applyState { copy(resendState = Failure(error, error.error()?.message)) }
                error.printStackTrace()
            }
        }
    }

    /**
     * Records the chosen method first, so it is kept even when signIn drops the call because a
     * request is still loading.
     */
    fun resendVerificationCode(oTPOption: OTPOption) {
        applyState { copy(lastSelectedOTPMethod = oTPOption) }
        signIn(oTPOption)
    }

    fun sendConfirmationCode(confirmationCode: String) = launch {
        // The guard runs inside the launched coroutine, so a duplicate submission becomes a
        // coroutine that returns at once.
        if (currentState.confirmationCodeState is Loading) return@launch
        applyState { copy(confirmationCodeState = Loading) }

        withContext(ioDispatcher()) {
            runCatching {
                // A missing phone number throws here, and runCatching turns that into a Failure
                // state.
                val phoneNumber = currentState.phoneNumber!!
                confirmUser.coroutine(
                    ConfirmUserInteractor.ConfirmationRequest(
                    phoneNumber = phoneNumber,
                    confirmationCode = confirmationCode.toEnglishDigits(),
                    deviceInfo = deviceInfoRepository.getDeviceInfo(),
                    packageName = androidRepository.getPackageName()
                )
                )
            }
        }.onSuccess { userTacInfo ->
            confirmCodeEventLoggerUseCase.execute(
                userTacInfo.user.id,
                userTacInfo.user.registered
            )
            // Analytics logging and the payment-setting task both run before the screen sees
            // Success.
            log(loginAnalyticsEvent(userTacInfo.user.id))
            fetchPaymentSetting.execute()
            applyState { copy(confirmationCodeState = Success(userTacInfo)) }
        }.onFailure { error ->
            applyState { copy(confirmationCodeState = Failure(error, error.error()?.message)) }
        }
    }

    /**
     * Integer division drops the remainder: 60000 emits 60 down to 0, which is 61 values a second
     * apart, and 2500 emits 2, 1, 0.
     */
    fun startTimer(timeMillis: Int) {
        timerJob?.cancel()
        timerJob = launch {
            for (i in timeMillis / 1000 downTo 0) {
                applyState { copy(timerCounterState = ValueState(i)) }
                withContext(ioDispatcher()) {
                    delay(1000)
                }
            }
            // EmptyState marks a finished countdown, unlike AbsentState, which means no countdown
            // was started or it was cleared.
            applyState { copy(timerCounterState = EmptyState) }
        }
    }
}
