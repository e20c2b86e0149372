/*
 * Adds a favorite place built from map coordinates, a title, an address, a type and an icon, and
 * reports progress through FavoriteViewState. addFavorite caches the new location and reads
 * existing favorites on the IO dispatcher. If one shares the icon, the star excepted, it is
 * remembered and published in needsDuplicateConfirmation instead of being saved. The UI must then
 * call duplicateConfirmationCompleted, which on confirmation removes that favorite by id and saves
 * the cached location. addFavoriteInternal turns the save into Success or Failure.
 */
package app.favorite.add

import app.api.ThrowableErrorParser
import resource.clearErrors
import com.zalrerex.cartographer.LatLng
import dispatcher.CoroutineDispatcherProvider
import feature.favorite.usecase.FlagListUseCase
import feature.favorite.usecase.ItemResultUseCase
import feature.favorite.usecase.ItemUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation
import viewmodel.base.StatefulViewModel

class AddFavoriteViewModel(
        private val getFavorites: FlagListUseCase<SmartLocation>,
        private val addFavorite: ItemUseCase<SmartLocation>,
        private val removeFavorite: ItemResultUseCase<Int>,
        private val errorParser: ThrowableErrorParser,
        coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
        StatefulViewModel<AddFavoriteViewModel.FavoriteViewState>(
                AddFavoriteViewModel.FavoriteViewState(),
                coroutineDispatcherProvider
        ) {

    /**
     * addingFavorite tracks the save itself, while needsDuplicateConfirmation carries the clashing
     * existing favorite while the user decides.
     */
    data class FavoriteViewState(
            val addingFavorite: Resource<SmartLocation> = Idle,
            val needsDuplicateConfirmation: Resource<SmartLocation> = Idle
    )

    private lateinit var cachedSmartLocation: SmartLocation

    /**
     * Only assigned when a duplicate is found, so duplicateConfirmationCompleted must follow an
     * addFavorite call that published a duplicate.
     */
    private lateinit var previousDuplicateFavorite: SmartLocation

    fun addFavorite(
            location: LatLng,
            title: String,
            address: String?,
            smartLocationType: SmartLocationType,
            iconId: Int
    ) =
            launch {

                // Ignores repeated calls while a lookup or save is in flight.
                if (currentState.addingFavorite == Loading) {
                    return@launch
                }

                applyState { copy(addingFavorite = Loading) }

                // A null address becomes an empty string in both Place text fields.
                cachedSmartLocation = SmartLocation(
                        id = 0,
                        place = Place(address ?: "", address ?: "", location.toLocation()),
                        title = title,
                        type = smartLocationType,
                        iconId = iconId
                )

                try {
                    withContext(ioDispatcher()) {
                        // A favorite with the same icon (other than the star) counts as a duplicate.
                        getFavorites.execute(false)
                                .find {
                                    it.iconId == iconId &&
                                            it.iconId != SmartLocationIcon.STAR.id
                                }?.let {
                                    // Kept so that a confirmed replacement can remove this entry
                                    // by its id.
                                    previousDuplicateFavorite = it
                                    showDuplicateFavorite(it)
                                    // Dropping Loading here lets a later addFavorite call start
                                    // while the prompt is shown.
                                    applyState { copy(addingFavorite = Idle) }
                                    // Skips addFavoriteInternal, so nothing is saved until the
                                    // user confirms.
                                    return@withContext
                                }
                        // addFavoriteInternal starts its own coroutine and returns at once, so
                        // errors from the save are handled there, not by the catch below.
                        addFavoriteInternal(cachedSmartLocation)
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    applyState { copy(addingFavorite = Failure(throwable, errorParser.parse(throwable))) }
                }
            }

    fun duplicateConfirmationCompleted(confirmed: Boolean) {
        // Shows loading and hides the prompt whatever the answer.
        applyState { copy(addingFavorite = Loading, needsDuplicateConfirmation = Idle) }
        if (confirmed) {
            launch {
                try {
                    withContext(ioDispatcher()) {
                        // The old favorite is removed first; if removal throws, the new one is
                        // never saved and the error lands in addingFavorite.
                        removeFavorite.execute(previousDuplicateFavorite.id)
                        addFavoriteInternal(cachedSmartLocation)
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    applyState { copy(addingFavorite = Failure(throwable, errorParser.parse(throwable))) }
                }
            }
        } else {
            // Declining leaves the stored favorites untouched.
            applyState { copy(addingFavorite = Idle, needsDuplicateConfirmation = Idle) }
        }
    }


    fun errorsCleared() {
        // Both resources go through clearErrors, so a Failure in either can be reset once it has
        // been shown.
        applyState {
            copy(
                    addingFavorite = addingFavorite.clearErrors(),
                    needsDuplicateConfirmation = needsDuplicateConfirmation.clearErrors()
            )
        }
    }

    /**
     * Publishes the add use case's result as Success, or the parsed error as Failure.
     */
    private fun addFavoriteInternal(smartLocation: SmartLocation) {
        launch {
            withContext(ioDispatcher()) {
                try {
                    val result = addFavorite.execute(smartLocation)
                    applyState { copy(addingFavorite = Success(result)) }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    applyState { copy(addingFavorite = Failure(throwable, errorParser.parse(throwable))) }
                }
            }
        }
    }

    /**
     * Here Success means a duplicate was found, and it carries the existing favorite for the UI to
     * show.
     */
    private fun showDuplicateFavorite(oldSmartLocation: SmartLocation) {
        applyState { copy(needsDuplicateConfirmation = Success(oldSmartLocation)) }
    }
}
