/*
 * Keeps the favorite-places list in view state and runs the add, edit, replace and remove flows
 * for it, reporting each flow's progress through LiveData as Resource values. The list reaches
 * state from fetchSmartLocations and from the favorites data store stream, and is reloaded
 * whenever the user auth stream reports a status past init. A new favorite passes through the
 * private locationFlow, which is collected only by the job started in observeFavoritesUpdate, so
 * onCreate must have run before any add. When the chosen icon already belongs to a saved favorite
 * other than the star icon, the user is asked to confirm, and confirmIsShown then removes the old
 * entry before the new one is emitted.
 */
package app.favorite.args

import androidx.lifecycle.MutableLiveData
import com.zalrerex.cartographer.LatLng
import app.common.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.UserStatusStore
import dispatcher.CoroutineDispatcherProvider
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import viewmodel.base.StatefulViewModel
import feature.favorite.usecase.ChangeFavorite
import feature.favorite.usecase.FlagListUseCase
import feature.favorite.usecase.ItemResultUseCase
import feature.favorite.usecase.ItemUseCase
import app.api.ThrowableErrorParser
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation
import datastore.FavoriteDataStore

/**
 * ViewModel for favorite interactions
 */
class FavoriteViewModel(
    private val favoriteDataStore: FavoriteDataStore,
    private val getFavorites: FlagListUseCase<SmartLocation>,
    private val addFavorite: ItemUseCase<SmartLocation>,
    private val removeFavorite: ItemResultUseCase<Int>,
    private val changeFavorite: ChangeFavorite,
    private val errorParser: ThrowableErrorParser,
    private val userDataStore: UserStatusStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<FavoriteViewModel.FavoriteViewState>(FavoriteViewState(), coroutineDispatcherProvider) {

    /**
     * The location being added, set by addFavorite and read by confirmIsShown, which is only
     * reached after addFavorite has assigned it.
     */
    private lateinit var cachedSmartLocation: SmartLocation
    private var locationId: Int = 0
    private val confirmationLiveData: MutableLiveData<SmartLocation?> =
        MutableLiveData<SmartLocation?>().apply { value = null }
    /**
     * Holds the existing favorite whose icon clashes with a new one while confirmation is pending,
     * and null otherwise.
     */
    val confirmationOnFavorite: MutableLiveData<SmartLocation?> = confirmationLiveData

    private var fetchJob: Job? = null

    var smartLocationsJob: Job? = null
    /**
     * Shared by addFavorite, updateFavorite and confirmIsShown, and each of them skips its work
     * while this holds Loading.
     */
    val addFavoriteSingleLive = MutableLiveData<Resource<SmartLocation>?>(Idle)

    val removeFavoriteSingleLiveEvent = SingleLiveEvent<Resource<Unit>?>()

    /**
     * Has no replay, so an emit with no active collector is dropped and the add never happens.
     */
    private val locationFlow = MutableSharedFlow<SmartLocation>()

    var chnageFavoriteJob: Job? = null

    fun addFavorite(
        smartLocation: LatLng,
        title: String,
        address: String?,
        smartLocationType: SmartLocationType,
        iconId: Int
    ) = launch {
        // A second tap while an add is running is ignored.
        if (addFavoriteSingleLive.value == Loading) return@launch
        addFavoriteSingleLive.value = Loading
        val currentSmartLocation = SmartLocation(
            id = 0,
            place = Place(
                address = "${address.orEmpty()}",
                shortAddress = "${address.orEmpty()}",
                location = smartLocation.toLocation()
            ),
            title = title,
            type = smartLocationType,
            iconId = iconId
        )
        cachedSmartLocation = currentSmartLocation
        try {
            withContext(ioDispatcher()) {
                // Any favorite with the same icon triggers the replace prompt, except the star
                // icon, which may appear on many favorites.
                val findFirst = getFavorites.execute(false).firstOrNull {
                    it.iconId == iconId && it.iconId != SmartLocationIcon.STAR.id
                }
                if (findFirst != null) {
                    locationId = findFirst.id
                    // Takes the clashing entry's id so confirmIsShown removes that entry, e.g.
                    // picking icon 3 already on favorite 12 caches the new place with id 12.
                    cachedSmartLocation = cachedSmartLocation.copy(
                        id = locationId
                    )
                    withContext(uiDispatcher()) {
                        confirmationLiveData.value = findFirst
                        // Reset from Loading to Idle so confirmIsShown's Loading guard lets the
                        // confirmed replacement run.
                        addFavoriteSingleLive.value = Idle
                    }
                } else {
                    // No clash, so the place goes straight to the collector in
                    // observeFavoritesUpdate, which performs the add and reports the result.
                    locationFlow.emit(cachedSmartLocation)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            addFavoriteSingleLive.value = Failure(throwable, errorParser.parse(throwable))
        }

    }

    internal fun observeFavoritesUpdate() {
        // Both jobs are cancelled first so repeated calls never leave two collectors adding the
        // same location twice.
        smartLocationsJob?.cancel()
        chnageFavoriteJob?.cancel()
        smartLocationsJob = launch {
            runCatching {
                withContext(ioDispatcher()) {
                    // Each list from the data store replaces the state with Success, and an error
                    // ends collection without touching the state.
                    favoriteDataStore.favorites().collect { locations ->
                        applyState {
                            copy(
                                favoriteLocations = Success(
                                    locations
                                )
                            )
                        }
                    }
                }
            }
        }
        chnageFavoriteJob = launch {
            locationFlow.filterNotNull().collect { location ->
                ensureActive()
                runCatching {
                    addFavorite.execute(location)
                }
                    .onSuccess {
                        withContext(uiDispatcher()) {
                            addFavoriteSingleLive.value = Success(it)
                            // After a successful add the list is refetched without force, which
                            // cancels any pending non-forced fetch and restarts it, unless a load
                            // is already in progress.
                            fetchSmartLocations(false)
                        }
                    }
                    .onFailure {
                        it.printStackTrace()
                        // Failure here also clears Loading, so another add can be started.
                        addFavoriteSingleLive.value = Failure(it, errorParser.parse(it))
                    }
            }
        }
    }

    fun updateFavorite(updateSmartLocation: UpdateSmartLocation) {
        // Checked before launching, so a call made while an add or edit is loading does nothing.
        if (addFavoriteSingleLive.value is Loading) return
        launch {
            addFavoriteSingleLive.value = Loading
            try {
                // The edited favorite is read back from the list the change call has just reloaded.
                val updated = withContext(ioDispatcher()) {
                    changeFavorite.execute(updateSmartLocation)
                    getFavorites.execute(true).first { it.id == updateSmartLocation.id }
                }
                addFavoriteSingleLive.value = Success(updated)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                addFavoriteSingleLive.value = Failure(throwable, errorParser.parse(throwable))
            }
        }
    }

    fun getIcons() {
    }

    /**
     * Called when the replace prompt closes, and the prompt value is cleared in both cases so it
     * is not shown again.
     */
    fun confirmIsShown(confirmedByUser: Boolean) {
        confirmationLiveData.value = null
        if (confirmedByUser) {
            if (addFavoriteSingleLive.value is Loading) return
            launch {
                addFavoriteSingleLive.value = Loading
                try {
                    withContext(ioDispatcher()) {
                        // The clashing favorite is removed before the new one is emitted, so one
                        // place ends up with that icon.
                        removeFavorite.execute(cachedSmartLocation.id)
                        locationFlow.emit(cachedSmartLocation)
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    addFavoriteSingleLive.value = Failure(throwable, errorParser.parse(throwable))
                }
            }
        } else {
            // Declining ends the add flow as a Failure, which also lifts the Loading guard.
            addFavoriteSingleLive.value = Failure(Throwable("canceled by user"))
        }
    }

    fun removeFavorite(id: Int) = launch {
        // Guards against overlapping removals of the same or different ids.
        if (removeFavoriteSingleLiveEvent.value == Loading) return@launch
        removeFavoriteSingleLiveEvent.value = Loading
        try {
            withContext(ioDispatcher()) {
                removeFavorite.execute(id)
            }
            removeFavoriteSingleLiveEvent.value = Success(Unit)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            removeFavoriteSingleLiveEvent.value = Failure(throwable, errorParser.parse(throwable))
        }
    }


    fun onEditStarted() {
        onAddStarted()
    }

    fun onAddStarted() {
        // Clearing to null drops the last result so observers do not react to it again, and lifts
        // the Loading guard.
        addFavoriteSingleLive.value = null
    }

    fun onRemoveStarted() {
        removeFavoriteSingleLiveEvent.value = null
    }

    /**
     * The initial forced fetch is started before the observers, and observeFavoritesUpdate must be
     * active before any add can reach locationFlow.
     */
    override fun onCreate() {
        super.onCreate()
        fetchSmartLocations(true)
        observeFavoritesUpdate()
        observeUserChanges()
    }


    fun favoriteScreenCreated() {
        fetchSmartLocations()
    }

    fun fetchSmartLocations(force: Boolean = false) {
        // A forced fetch keeps any running fetch job alive; only non-forced calls replace it, and
        // they leave a load already in progress to finish.
        if (!force) {
            if (currentState.favoriteLocations is Loading) return
            fetchJob?.cancel()
        }
        // The new job replaces the stored reference even for forced calls, so a later non-forced
        // call cancels only the newest job.
        fetchJob = launch {
            // Waits until user auth has passed init before touching the list.
            userDataStore.userAuthStatusStream.first { it.isPastInit }
            // A forced call does nothing once a list is loaded, e.g. each auth update from
            // observeUserChanges after the first success leaves the list as it is.
            if (force && currentState.favoriteLocations is Success) return@launch
            // Checked again after the wait, since another job may have started loading meanwhile.
            if (currentState.favoriteLocations is Loading && !force) return@launch
            applyState {
                copy(favoriteLocations = Loading)
            }
            runCatching {
                withContext(ioDispatcher()) {
                    getFavorites.execute(force)
                }
            }
                .onSuccess {
                    applyState {
                        copy(favoriteLocations = Success(it))
                    }
                }
                .onFailure {
                    // A failed reload keeps an already loaded list instead of replacing it with
                    // Failure.
                    if (currentState.favoriteLocations !is Success) {
                        applyState {
                            copy(
                                favoriteLocations = Failure(
                                    it,
                                    errorParser.parse(it)
                                )
                            )
                        }
                    }
                    it.printStackTrace()
                }
        }
    }

    fun rideRequestScreenCreated() {
        fetchSmartLocations()
    }

    /**
     * The list stays Idle until the first fetch or data store emission sets it.
     */
    data class FavoriteViewState(
        val favoriteLocations: Resource<List<SmartLocation>> = Idle
    )

    fun observeUserChanges() {
        launch {
            withContext(ioDispatcher()) {
                // Each auth status past init asks for a forced fetch, which reloads only if no
                // list is loaded yet.
                userDataStore.userAuthStatusStream.collect { userAuthStatus ->
                    if (userAuthStatus.isPastInit) {
                        fetchSmartLocations(true)
                    }
                }
            }
        }
    }
}
