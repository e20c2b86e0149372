/*
 * Runs AddFavoriteViewModel against an in-memory favourites list through its three use cases.
 * Inline dispatchers make each call finish before the next line runs. Adding a place whose HOME
 * icon matches an existing favourite first asks for confirmation, exposes the old favourite and
 * adds nothing. Confirming swaps the old favourite for the new one, while declining changes
 * nothing. A STAR icon shared with another favourite is added at once.
 */
package app.favorite.add

import android.app.Application
import app.api.ThrowableErrorParser
import com.zalrerex.cartographer.LatLng
import dispatcher.CoroutineDispatcherProvider
import feature.favorite.usecase.FlagListUseCase
import feature.favorite.usecase.ItemResultUseCase
import feature.favorite.usecase.ItemUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.Idle
import resource.Success
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/** The favourites job: saving a place, and replacing the favourite that already has its icon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddFavoriteViewModelTest {

    /** The passenger's saved places: added ones get the next id. */
    private class Favorites(vararg saved: SmartLocation) {
        /**
         * This is the mutable backing list the three use cases share; tests read it to see what
         * was saved or removed.
         */
        val list = saved.toMutableList()
        val get = object : FlagListUseCase<SmartLocation> {
            // Returns a copy, so later adds and removes do not change a list the view model
            // already holds; the flag is ignored.
            override suspend fun execute(flag: Boolean): List<SmartLocation> = list.toList()
        }
        val add = object : ItemUseCase<SmartLocation> {
            // The id is the list size plus 10 at that moment, for example 12 when two places are
            // saved.
            override suspend fun execute(item: SmartLocation): SmartLocation = item.copy(id = list.size + 10).also { list += it }
        }
        val remove = object : ItemResultUseCase<Int> {
            override suspend fun execute(item: Int) {
                // Removing an id that is not present leaves the list as it was.
                list.removeAll { it.id == item }
            }
        }
    }

    /**
     * Every favourite sits at the same coordinates and stores the icon's id, not the icon itself.
     */
    private fun favorite(id: Int, title: String, icon: SmartLocationIcon) =
        SmartLocation(id, Place(title, title, Coordinates(35.7, 51.4)), title, SmartLocationType.FAVORITE, icon.id)

    private fun viewModel(favorites: Favorites) = AddFavoriteViewModel(
        favorites.get, favorites.add, favorites.remove,
        object : ThrowableErrorParser {
            // The error text is the throwable's own message, or empty when it has none.
            override fun parse(th: Throwable): String = th.message.orEmpty()
        },
        object : CoroutineDispatcherProvider {
            override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
            override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
            override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        },
    )

    @Test
    fun aNewHomeReplacesTheOldOneOnlyOnceThePassengerConfirms() {
        val favorites = Favorites(favorite(1, "Old home", SmartLocationIcon.HOME), favorite(2, "Gym", SmartLocationIcon.STAR))
        val viewModel = viewModel(favorites)

        // HOME is already used by id 1, so this only sets needsDuplicateConfirmation and writes
        // nothing.
        viewModel.addFavorite(LatLng(35.8, 51.5), "New home", "Vanak Sq.", SmartLocationType.FAVORITE, SmartLocationIcon.HOME.id)
        val confirmation = viewModel.currentState.needsDuplicateConfirmation
        assertTrue(confirmation is Success)
        assertEquals("Old home", (confirmation as Success).data.title)
        assertEquals(Idle, viewModel.currentState.addingFavorite)
        assertEquals(listOf(1, 2), favorites.list.map { it.id })

        // Confirming removes Old home and appends New home. The Success carries the place with the
        // address passed to addFavorite.
        viewModel.duplicateConfirmationCompleted(true)
        assertEquals(listOf("Gym", "New home"), favorites.list.map { it.title })
        val added = viewModel.currentState.addingFavorite
        assertTrue(added is Success)
        assertEquals("Vanak Sq.", (added as Success).data.place.address)
    }

    @Test
    fun starredPlacesAreNeverDuplicatesAndACancelledReplacementKeepsTheOld() {
        val favorites = Favorites(favorite(1, "Old home", SmartLocationIcon.HOME), favorite(2, "Gym", SmartLocationIcon.STAR))
        val viewModel = viewModel(favorites)

        // STAR matches Gym's icon, yet Pool is appended straight away with no confirmation step.
        viewModel.addFavorite(LatLng(35.8, 51.5), "Pool", null, SmartLocationType.FAVORITE, SmartLocationIcon.STAR.id)
        assertEquals(listOf("Old home", "Gym", "Pool"), favorites.list.map { it.title })

        viewModel.addFavorite(LatLng(35.8, 51.5), "Other home", null, SmartLocationType.FAVORITE, SmartLocationIcon.HOME.id)
        // Declining the replacement leaves addingFavorite Idle and the list as it was.
        viewModel.duplicateConfirmationCompleted(false)
        assertEquals(Idle, viewModel.currentState.addingFavorite)
        assertEquals(listOf("Old home", "Gym", "Pool"), favorites.list.map { it.title })
    }
}
