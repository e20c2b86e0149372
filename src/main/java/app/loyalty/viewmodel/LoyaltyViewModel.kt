/*
 * Holds the loyalty home data in the view-model state, loads one ride's loyalty score, and pages
 * through the purchase history ten items at a time. On create it collects the user auth stream:
 * once the user is past init and the loyalty state is Idle or Failure, it checks the remote app
 * config and then calls the loyalty service. It also collects the loyalty store, which feeds the
 * home LiveData, the tier-upgrade LiveData and the state. Purchase history lives as a Loadable in
 * a SingleLiveEvent. fetchPurchaseHistory guards it, marks it loading, then picks the first-page
 * or next-page load, and clearPurchaseList puts it back to page 0.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ThrowableErrorParser
import app.remote.AppConfigService
import app.resources14.LoyaltyRepository
import app.common.SingleLiveEvent
import app.user.UserStatusStore
import app.datastore.LoyaltyStore
import api.models.LoyaltyPurchasedItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ActionState
import resource.Failure
import state.FailureWithInput
import resource.Idle
import state.InProgress
import loadable.NotLoaded
import loadable.FirstPageLoading
import loadable.Loaded
import loadable.Loadable
import resource.Loading
import loadable.isLoading
import state.RedeemSuccess
import resource.Resource
import resource.Success
import loadable.toFailed
import loadable.toLoaded
import loadable.toLoading
import preferences.booleanPref
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import viewmodel.base.StatefulViewModel
import app.loyalty.domain.LoyaltyService

class LoyaltyViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val errorParser: ThrowableErrorParser,
    private val appRepository: AppConfigService,
    private val getLoyalty: LoyaltyService,
    private val userDataStore: UserStatusStore,
    private val loyaltyDataStore: LoyaltyStore
) : StatefulViewModel<LoyaltyViewModel.LoyaltyState>(LoyaltyViewModel.LoyaltyState()) {

    /**
     * loyalty starts as Idle, and observeUserChanges only starts a load while it is Idle or
     * Failure, so a Loading or Success value blocks further automatic loads.
     */
    data class LoyaltyState(
        val loyalty: Resource<LoyaltyHome> = Idle
    )


    /**
     * Set to the home data only when the store has no recorded tier upgrade and the latest home
     * data carries a non-null seasonChange; cleared on every other store emission and after
     * shownLoyaltyTierUpgrade.
     */
    val tierUpgradeLiveData = MutableLiveData<LoyaltyHome>()
    val rideScore: SingleLiveEvent<ActionState<String, LoyaltyScoreOfRide>> = SingleLiveEvent()
    private val _loyaltyHomeData: MutableLiveData<LoyaltyHomeSuccess> = MutableLiveData()
    val loyaltyHomeData: LiveData<LoyaltyHomeSuccess>
        get() = _loyaltyHomeData


    /**
     * Defaults to true, so the tooltip shows until seenLoyaltyTooltip writes false into the
     * preference.
     */
    private val shouldShowTooltipPref = booleanPref(
        "should_show_loyalty_tooltip",
        true
    )
    private var shouldShowLoyaltyToolTip by shouldShowTooltipPref

    val loyaltyDataStoreValue: SingleLiveEvent<Loyalty> =
        SingleLiveEvent()

    fun seenLoyaltyTooltip() {
        shouldShowLoyaltyToolTip = false

    }

    /**
     * Starts at page 0 so the first load asks for page 1, and the page is then counted from the
     * stored page.
     */
    val purchaseHistoryList: SingleLiveEvent<Loadable<List<LoyaltyPurchasedItem>>> =
        SingleLiveEvent<Loadable<List<LoyaltyPurchasedItem>>>().apply {
            value = NotLoaded(page = 0, limit = purchaseListLimit)
        }

    fun clearPurchaseList() {
        purchaseHistoryList.value = NotLoaded(page = 0, limit = purchaseListLimit)
    }

    /**
     * The early returns keep a second call from starting a duplicate request while a page is
     * loading, and stop requests once the last page is reached. The state is switched to loading
     * before the branch, so a first page (from NotLoaded or a failed first page) reads as FirstPageLoading.
     */
    fun fetchPurchaseHistory() = launch {
        when {
            purchaseHistoryList.value?.isLoading() == true -> return@launch
            purchaseHistoryList.value is Loaded -> return@launch
            else -> {
                purchaseHistoryList.value = purchaseHistoryList.value?.toLoading()
            }
        }
        when (purchaseHistoryList.value) {
            is FirstPageLoading ->
                loadInitialPurchaseHistoryList()

            else -> loadPurchaseHistoryPages()
        }

    }

    fun getLoyaltyHome() = launch {
        // receive() suspends until config data arrives; when loyalty is disabled, nothing is
        // requested and the state is left as it was.
        val appConfigData = appRepository.appConfigData().receive()
        if (appConfigData.loyaltyConfig.enabled)
            callLoyaltyHome()
    }

    fun callLoyaltyHome() = launch {
        // Drops a call made while a request is in flight, so overlapping callers such as the auth
        // stream and the UI don't start two service calls.
        if (currentState.loyalty == Loading) return@launch
        applyState { currentState.copy(loyalty = Loading) }
        // runCatching sits inside withContext, so a thrown error comes back as a Result and the
        // state updates run after the IO work returns.
        withContext(ioDispatcher()) {
            runCatching { getLoyalty.coroutine(Unit) }
        }.onSuccess {
            applyState { currentState.copy(loyalty = Success(it)) }
        }.onFailure {
            it.printStackTrace()
            // The Failure keeps both the throwable and the parsed error, and a Failure state lets
            // observeUserChanges trigger a retry.
            applyState { currentState.copy(loyalty = Failure(it, errorParser.parse(it))) }
        }
    }

    /**
     * Loads the loyalty score of the given ride, unless it is already loading or was already loaded.
     * */
    fun getScoreOfRide(rideId: String) {
        launch {
            if (rideScore.value is InProgress) return@launch
            // The safe cast gives null when nothing has been loaded yet, and then the ride-id
            // check below cannot match.
            val action =
                rideScore.value as? ActionState<String, LoyaltyScoreOfRide>
            // A repeat call for a ride whose score already loaded is skipped; a different ride, or
            // an earlier failure for the same ride, is requested again.
            if (action?.input == rideId && rideScore.value is RedeemSuccess) return@launch

            rideScore.value = InProgress(rideId)
            withContext(ioDispatcher()) {
                runCatching {
                    loyaltyRepository.getScoreOfRide(rideId)
                }
            }
                .onSuccess {
                    rideScore.value = RedeemSuccess(rideId, it)

                }.onFailure {
                    rideScore.value = FailureWithInput(rideId, it)
                    errorParser.parse(it)
                }
        }
    }

    fun shouldShowTooltip(): Boolean {
        return shouldShowLoyaltyToolTip
    }

    /**
     * With the limit of 10, a result of 10 items returns true (more pages may follow), and 7 items
     * returns false.
     */
    private fun hasFullPage(result: List<LoyaltyPurchasedItem>) =
        result.size == purchaseListLimit

    private suspend fun loadInitialPurchaseHistoryList() {
        withContext(ioDispatcher()) {
            runCatching {
                loyaltyRepository.getPurchaseHistoryList(
                    page = 1,
                    pageSize = purchaseListLimit
                )
            }
        }.onSuccess {
            // NotLoaded is created with page 0, so the first successful load records page 1, which
            // matches the page requested. A full page of 10 items leaves more pages to fetch;
            // fewer marks the end.
            purchaseHistoryList.value = purchaseHistoryList.value!!.toLoaded(
                it,
                purchaseHistoryList.value!!.page + 1,
                it.size,
                hasFullPage(it)
            )
        }.onFailure {
            it.printStackTrace()
            purchaseHistoryList.value =
                purchaseHistoryList.value!!.toFailed(it, it.message)
        }
    }

    /**
     * Has no guard of its own and reads the page from the current value, so calling it directly,
     * outside fetchPurchaseHistory, can overlap another request. With a stored page of 1, it
     * requests page 2 and stores 2 on success.
     */
    fun loadPurchaseHistoryPages() = launch {
        withContext(ioDispatcher()) {
            runCatching {
                loyaltyRepository.getPurchaseHistoryList(
                    page = purchaseHistoryList.value!!.page + 1,
                    pageSize = purchaseListLimit
                )
            }
        }.onSuccess {
            purchaseHistoryList.value = purchaseHistoryList.value!!.toLoaded(
                it,
                purchaseHistoryList.value!!.page + 1,
                it.size,
                hasFullPage(it)
            )
        }.onFailure {
            // The failure is stored through toFailed with the throwable and its message, and the
            // list leaves its loading state.
            it.printStackTrace()
            purchaseHistoryList.value =
                purchaseHistoryList.value!!.toFailed(it, it.message)
        }
    }

    private fun observeLoyaltyDataStore() {
        launch {
            loyaltyDataStore.observeLoyalty().collect {
                // Store data that is not a LoyaltyHomeSuccess gives null here, so nothing is
                // posted and the tier-upgrade value is cleared below.
                val loyaltyStoreData = it.data as? LoyaltyHomeSuccess
                val tierUpgradeData = loyaltyStoreData?.let {
                    _loyaltyHomeData.postValue(loyaltyStoreData)
                    loyaltyStoreData.status.seasonChange
                }
                // A season change is only surfaced while the store has no tier-upgrade record, so
                // it is not shown again after shownLoyaltyTierUpgrade.
                if (loyaltyDataStore.tierUpgradeData == null && tierUpgradeData != null) {
                    tierUpgradeLiveData.value = it.data as LoyaltyHomeSuccess

                } else tierUpgradeLiveData.value = null


                // Before the user is past init, store emissions update only the two LiveData
                // fields above, not the state or loyaltyDataStoreValue.
                if (userDataStore.getCurrentUserStatus()?.isPastInit == true) {
                    loyaltyDataStoreValue.value = it
                    applyState {
                        currentState.copy(loyalty = Success(it.data))
                    }
                }
            }
        }
    }

    /**
     * load loyalty data when user signIn
     * */
    private fun observeUserChanges() {
        launch {
            userDataStore.userAuthStatusStream.collect {
                if (it.isPastInit) {
                    // Skips the auth emission while loyalty is Loading or Success, so later auth
                    // updates don't refetch data that is already there.
                    if (currentState.loyalty !is Idle &&
                        currentState.loyalty !is Failure
                    )
                        return@collect

                    getLoyaltyHome()
                }
            }
        }
    }

    fun shownLoyaltyTierUpgrade() {
        // The store records that the upgrade was shown before the LiveData is cleared, which keeps
        // the check on the next store emission from re-showing it.
        loyaltyDataStore.shownTierUpgrade()
        tierUpgradeLiveData.value = null
    }

    /**
     * Both collectors start here, so the auth-driven load and the store updates are only active
     * after onCreate runs.
     */
    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
        observeLoyaltyDataStore()
    }

    companion object {
        /**
         * Used both as the request pageSize and as the full-page test, so changing it changes both
         * together.
         */
        const val purchaseListLimit = 10
    }
}
