/*
 * Keeps the side menu's state in one AppState: badge counts, referral and passenger referral,
 * profile, loyalty points, credit, an optional update flag and a BNPL settle flag. The state is
 * rebuilt with applyState each time a store, stream or use case emits. onCreate starts every
 * long-lived observer once, and menuOpened runs the one-shot referral and credit requests. Credit
 * is written both by the credit store stream and by getCredit, so whichever writes last wins.
 */
package menu

import app.datamodel.ProfileReader
import app.datastore.LoyaltyStore
import app.datastore.PDReferralStore
import app.datastore.ReferralStore
import app.credit2.CreditDataStore
import app.credit2.GetCredit
import app.menu2.MenuOptionalUpdateUseCase
import app.referral.GetPassengerReferralInfoUseCase
import app.remote.AppConfigService
import app.remote.RideService
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import app.user.UserStatusStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import menu.usecase.CheckBNPLReminder
import menu.usecase.GetMenuNotificationsUseCase
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.PDReferral
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.datastore.Referral
import viewmodel.base.StatefulViewModel

/**
 * Starts from the default AppState, where every Resource is Idle, every count is zero and
 * optionalUpdate is false.
 */
class NotificationViewModel(
    private val appRepository: AppConfigService,
    private val referralDataStore: ReferralStore,
    private val pdReferralDataStore: PDReferralStore,
    private val loyaltyDataStore: LoyaltyStore,
    private val profileStreamUseCase: ProfileReader,
    private val menuOptionalUpdateUseCase: MenuOptionalUpdateUseCase,
    private val rideRepository: RideService,
    private val getMenuNotificationsUseCase: GetMenuNotificationsUseCase,
    private val getPDReferralUseCase: GetPassengerReferralInfoUseCase,
    private val userDataStore: UserStatusStore,
    private val creditDataStore: CreditDataStore,
    private val getUserCredit: GetCredit,
    private val checkBNPLReminder: CheckBNPLReminder,
) : StatefulViewModel<NotificationViewModel.AppState>(AppState()) {

    fun getMenuData() {
        launch {
            kotlin.runCatching {
                withContext(ioDispatcher()) {
                    // Reduced to the isPastInit flag. For the sequence false, true, true, false,
                    // true, the first distinctUntilChanged gives false, true, false, true. The
                    // filter leaves true, true, and the second distinctUntilChanged merges those
                    // into one true. So the notifications use case is started at most once.
                    userDataStore.userAuthStatusStream
                        .map { it.isPastInit }
                        .distinctUntilChanged()
                        .filter { it }
                        .distinctUntilChanged()
                        .transformLatest {
                            emitAll(getMenuNotificationsUseCase.execute())
                        }
                        .collect { menuNotification ->
                            applyState {
                                // badgeCount adds prebooking, inbox and faq but not loyalty. For
                                // example, faq 1, prebooking 2 and inbox 3 give 6, and
                                // rideHistoryCount is also set to 2.
                                copy(
                                    faq = menuNotification.faq.badgeNumber,
                                    rideHistoryCount = menuNotification.prebooking.badgeNumber,
                                    loyalty = menuNotification.loyaltyClub.badgeNumber,
                                    inboxCount = menuNotification.inbox.badgeNumber,
                                    badgeCount = menuNotification.prebooking.badgeNumber +
                                        menuNotification.inbox.badgeNumber +
                                        menuNotification.faq.badgeNumber
                                )
                            }
                        }
                }
            }.onFailure {
                // Any error ends the whole collection, so the badge values stay at whatever was
                // applied last.
                it.printStackTrace()
            }
        }
    }

    fun isSafetyV2Enabled(): Boolean {
        return rideRepository.isSafetyEnabled()
    }

    fun getReferral() {
        val pdReferralState = currentState.pdReferral
        // Success and Loading skip the request, while Idle or any other state starts a new one.
        if (pdReferralState !is Success && pdReferralState !is Loading) {
            launch {
                withContext(ioDispatcher()) {
                    kotlin.runCatching {
                        // The result is discarded here. The pdReferral field only changes when
                        // observePDReferralChanges receives a value.
                        getPDReferralUseCase.execute()
                    }
                }.onSuccess {
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }

    fun observeBNPLStatus() {
        launch {
            // Each emitted flag replaces the previous one as a Success.
            checkBNPLReminder.execute().collect { shouldBeSettled ->
                applyState { copy(shouldBeSettledBNPL = Success(shouldBeSettled)) }
            }
        }
    }

    fun observeCreditDataStore() {
        launch {
            // Every credit emitted by the store overwrites credit, including a value just set by
            // getCredit.
            creditDataStore.observeCredit()
                .collect { credit ->
                    applyState { copy(credit = Success(credit.amount)) }
                }
        }
    }

    fun getCredit() {
        launch {
            withContext(ioDispatcher()) {
                kotlin.runCatching {
                    // On success, the returned amount is written directly. On failure, the
                    // previous credit state is kept.
                    getUserCredit.execute()
                }
            }.onSuccess { credit ->
                applyState { copy(credit = Success(credit.amount)) }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Each observer launches its own coroutine, so none of them blocks the ones started after it.
     */
    override fun onCreate() {
        super.onCreate()
        observeProfileChanges()
        observeLoyaltyChanges()
        observeReferralChanges()
        observePDReferralChanges()
        observeOptionalUpdate()
        getMenuData()
        observeCreditDataStore()
        observeBNPLStatus()
    }

    /**
     * Runs the requests that may need repeating on each menu opening, unlike the observers started
     * once in onCreate.
     */
    fun menuOpened() {
        getReferral()
        getCredit()
    }

    /**
     * Counts default to 0, so badges show nothing until their stream first emits.
     */
    data class AppState(
        val referral: Resource<Referral> = Idle,
        val pdReferral: Resource<PDReferral> = Idle,
        val faq: Int = 0,
        val rideHistoryCount: Int = 0,
        val loyalty: Int = 0,
        val profile: Resource<Profile> = Idle,
        val optionalUpdate: Boolean = false,
        val inboxCount: Int = 0,
        val badgeCount: Int = 0,
        val credit: Resource<Long> = Idle,
        val shouldBeSettledBNPL: Resource<Boolean> = Idle
    )

    /**
     * Each profile emission replaces profile with a Success.
     */
    fun observeProfileChanges() = launch {
        profileStreamUseCase.profileStream().collect { profile ->
            applyState { currentState.copy(profile = Success(profile)) }
        }
    }

    fun observeLoyaltyChanges() = launch {
        // Loyalty points are only observed while the app config has loyalty enabled
        for (appConfig in appRepository.appConfigData()) {
            // collect suspends this loop, so a later config is only read after the loyalty flow
            // completes. A config with loyalty disabled is skipped, and the loop waits for the
            // next one.
            if (appConfig.loyaltyConfig.enabled) {
                loyaltyDataStore.observeLoyalty().collect {
                    // Any state other than Loyalty.SignedUp, or a null along the chain, gives 0
                    // points.
                    val point = (it as? Loyalty.SignedUp)?.data?.status?.point ?: 0
                    applyState { currentState.copy(loyalty = point) }
                }
            }
        }
    }

    fun observeOptionalUpdate() {
        launch {
            withContext(ioDispatcher()) {
                // Each emitted flag is written as is, so the last value wins.
                menuOptionalUpdateUseCase.execute().collect { enabled ->
                    applyState { copy(optionalUpdate = enabled) }
                }
            }
        }
    }

    fun observeReferralChanges() = launch {
        referralDataStore.observeReferral().collect { referral ->
            applyState { currentState.copy(referral = Success(referral)) }
        }
    }

    fun observePDReferralChanges() = launch {
        // Each referral received from the store is wrapped in Success. This is the only place
        // pdReferral is updated, and it is the state getReferral checks.
        for (referral in pdReferralDataStore.observePDReferral()) {
            applyState { currentState.copy(pdReferral = Success(referral)) }
        }
    }

}
