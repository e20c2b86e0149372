/*
 * Drives the phone sign-in and sign-up screens. Each public method runs its use case on
 * ioDispatcher() inside runCatching. It then publishes InProgress, followed by either
 * RedeemSuccess or FailureWithInput, on an observable event. signIn reports on signInPhoneNumber
 * and resets timerCounterLiveEvent, while signUp reports on register. Every state carries the
 * caller's input, so a failed attempt can be shown again with the same values.
 */
package auth

import app.auth.registerAnalyticsEvent
import app.auth.Referrer
import app.model.PhoneNumber
import app.passenger.UserRepository
import app.api.ThrowableErrorParser
import app.common.SingleLiveEvent
import app.state.AbsentState
import app.util.error
import analytics.log
import auth.flow.SignUpInteractor
import viewmodel.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ActionState
import state.FailureWithInput
import state.InProgress
import state.RedeemSuccess
import registration.LoginUseCase
import registration.RegistrationLogger
import registration.SetOtpOptionsUseCase
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile

class AuthViewModel(
    private val loginRegisterUseCase: LoginUseCase,
    private val signUp: SignUpInteractor,
    private val userRepository: UserRepository,
    private val setOTPOptionsUseCase: SetOtpOptionsUseCase,
    private val errorParser: ThrowableErrorParser,
    private val completeRegistrationEventLoggerUseCase: RegistrationLogger
) : BaseViewModel() {

    /**
     * Holds the running sign-in, so that a new signIn call can cancel the previous one before
     * starting.
     */
    private var signInJob: Job? = null
    /**
     * null means no sign-up attempt has been made yet.
     */
    val register = SingleLiveEvent<ActionState<Pair<Profile, Referrer>, Unit>?>()
        .apply { value = null }
    /**
     * Pairs the phone number with the countdown from the server; the countdown is 0 while in
     * progress and after a failure.
     */
    val signInPhoneNumber = SingleLiveEvent<ActionState<Pair<PhoneNumber, Int>, Unit>?>()
        .apply { value = null }

    /**
     * Reset to AbsentState at the start of every sign-in.
     */
    val timerCounterLiveEvent =
        SingleLiveEvent<app.state.DataHolder<Int?>>().apply { value = AbsentState }


    fun signIn(phoneNumber: PhoneNumber) {
        // Cancelling first stops an earlier request at its next suspension point, so it does not
        // publish over this newer one.
        signInJob?.cancel()
        signInJob = launch {
            signInPhoneNumber.value = InProgress(phoneNumber to 0)
            timerCounterLiveEvent.value = AbsentState
            val result = withContext(ioDispatcher()) {
                kotlin.runCatching {
                    loginRegisterUseCase.execute(phoneNumber, OTPOption.SMS)
                }
            }
            // it is null only when the call succeeded, so getOrThrow below does not throw.
            result.exceptionOrNull().let {
                if (it == null) {
                    val resp = result.getOrThrow()
                    // The OTP options from the response are stored before success is published.
                    setOTPOptionsUseCase.execute(resp.OTPOptions)
                    signInPhoneNumber.value = RedeemSuccess(
                        phoneNumber to resp.countDown, Unit
                    )
                } else {
                    it.printStackTrace()
                    // The text comes from it.error() and can be null, so a failure may carry no
                    // message.
                    signInPhoneNumber.value = FailureWithInput(
                        phoneNumber to 0, it,
                        it.error()?.message
                    )
                }
            }
        }
    }

    /**
     * Unlike signIn, an earlier sign-up is not cancelled here; the returned Job lets the caller
     * wait for or cancel this one.
     */
    fun signUp(firstName: String, lastName: String, invitationCode: String, email: String): Job = launch {
        // email fills the third slot, and the remaining fields are fixed at null, null, false,
        // false.
        val profile = Profile(
            firstName,
            lastName,
            email,
            null,
            null,
            false,
            false
        )
        val referrer = Referrer(invitationCode)
        register.value = InProgress(profile to referrer)
        val result = withContext(ioDispatcher()) {
            runCatching {
                signUp.coroutine(
                    profile to referrer
                )
            }
        }

        val exception = result.exceptionOrNull()
        // On success, the names go to the registration logger and an analytics event is logged
        // with the saved user's id. Only then does register move to RedeemSuccess.
        if (exception == null) {
            completeRegistrationEventLoggerUseCase.execute(
                firstName, lastName
            )
            log(registerAnalyticsEvent(userRepository.loadSavedUser().id))
            register.value = RedeemSuccess(
                profile to referrer, Unit
            )
        } else {
            // errorParser turns the exception into the text that is shown with the failure.
            register.value = FailureWithInput(
                profile to referrer,
                exception,
                errorParser.parse(exception)
            )
            exception.printStackTrace()
        }
    }
}
