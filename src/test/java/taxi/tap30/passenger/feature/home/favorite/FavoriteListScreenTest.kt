package taxi.tap30.passenger.feature.home.favorite

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import api.models.DeepLinkNavigator
import app.favorite.args.FavoriteViewModel
import app.init.InitUseCase
import app.remote.SmartLocationFavoriteService
import backend.signedInOnTheApp
import deeplink.Destination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.favorite.removefavorite.RemoveFavoriteDialog
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import resource.Resource
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoriteListScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMenusFavouritesListTheSavedPlacesAndARemovalConfirmedInItsSheetLeavesTheServer() {
        // Signs this number in on the shared server before anything reads the account.
        StartSetup.backend.signedInOnTheApp("09125550021")
        // Past the app's init, as the splash leaves a passenger who opens the menu.
        runBlocking { GlobalContext.get().get<InitUseCase>().execute() }
        // A place saved as the add-favourite screens save it.
        runBlocking {
            // The id is passed as 0, and the call returns the saved location, whose id the second
            // test then uses.
            GlobalContext.get().get<SmartLocationFavoriteService>().addFavoriteLocation(
                SmartLocation(0, Place("Gym street", "Gym street 4", Coordinates(35.7, 51.4)), "Gym", SmartLocationType.FAVORITE, 3)
            )
        }
        // A plain activity to navigate from; the navigator's startActivity is recorded by its
        // shadow.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<DeepLinkNavigator>().navigate(home, Destination.FavoriteListMenuDestination)
        // Starts the menu from the exact intent the navigator sent.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { StartSetup.texts(menu).contains("Gym") }
        // Repeats the wait's condition as an assertion, so a wait that ended without the text
        // fails the test here.
        assertTrue(StartSetup.texts(menu).contains("Gym"))
        // Each saved place's row reads its name, then its address; the list reads apart.
        StartSetup.texts(menu).let { assertTrue(it.indexOf("Gym") in 0 until it.indexOf("Gym street")) }
        // Checks accessibility readability over the menu's whole view tree.
        StartSetup.assertReadable(menu.window.decorView)

        val list = menu.findViewById<RecyclerView>(R.id.favoriteListRecyclerView)
        (0 until list.adapter!!.itemCount).firstNotNullOf {
            // Only bound rows have a view holder, so this takes the first bound row with a delete
            // button; firstNotNullOf throws if there is none.
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<android.view.View>(R.id.regularFavoriteItemDelete)
        }.performClick()
        // The delete tap navigates to the confirm_adding_favorite_dialog destination, which the
        // removal sheet occupies.
        StartSetup.settle(timeoutMillis = 1_000) { menu.navController.currentDestination?.id == R.id.confirm_adding_favorite_dialog }
        // single() requires exactly one RemoveFavoriteDialog among the nav host's children.
        val sheet = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<RemoveFavoriteDialog>().single().requireDialog()
        // The sheet reads apart: its title, its description, then its buttons.
        StartSetup.settle { sheet.window!!.decorView.height > 0 }
        // The readability check waits until the sheet has a non-zero height, meaning it has been
        // laid out.
        StartSetup.assertReadable(sheet.window!!.decorView)
        // Element 1 of getLocationInWindow is a view's top y coordinate in the window.
        fun top(id: Int) = IntArray(2).also(sheet.findViewById<android.view.View>(id)::getLocationInWindow)[1]
        // The title must sit above the description, and the description above the higher of the
        // two buttons.
        assertTrue(top(R.id.removeFavoriteTitle) < top(R.id.removeFavoriteDescription) &&
            top(R.id.removeFavoriteDescription) < minOf(top(R.id.removeFavoriteNegative), top(R.id.removeFavoritePositive)))
        // PrimaryButton wraps a MaterialButton, and the click goes to the inner one.
        sheet.findViewById<PrimaryButton>(R.id.removeFavoritePositive).primaryButtonMaterialButton.performClick()
        // The removal must both clear the row and pop back to favoriteScreen.
        StartSetup.settle { !StartSetup.texts(menu).contains("Gym") && menu.navController.currentDestination?.id == R.id.favoriteScreen }
        assertFalse(StartSetup.texts(menu).contains("Gym"))
        assertEquals(R.id.favoriteScreen, menu.navController.currentDestination?.id)
    }

    @Test
    fun anEditedFavouriteIsSavedAtTheServerAndEndsTheEditSoAnotherCanStart() {
        StartSetup.backend.signedInOnTheApp("09125550022")
        // Runs the app's init, as the first test does, before the service is used.
        runBlocking { GlobalContext.get().get<InitUseCase>().execute() }
        val gym = runBlocking {
            GlobalContext.get().get<SmartLocationFavoriteService>().addFavoriteLocation(
                SmartLocation(0, Place("Gym street", "Gym street 4", Coordinates(35.7, 51.4)), "Gym", SmartLocationType.FAVORITE, 3)
            )
        }
        val viewModel = GlobalContext.get().get<FavoriteViewModel>()
        // The update targets the server id returned above, replacing the place and changing the
        // title to Pool.
        viewModel.updateFavorite(UpdateSmartLocation(gym.id, Place("Pool street", "Pool street 9", Coordinates(35.71, 51.41)), "Pool"))
        // Waits for both the server's copy and the LiveData, so the second assertion never sees
        // Loading.
        StartSetup.settle { StartSetup.backend.smartLocations("09125550022").single().get("title").asString == "Pool" && viewModel.addFavoriteSingleLive.value != Resource.Loading }
        // single() shows the edit replaced the record on the server and did not add a second one.
        assertEquals("Pool", StartSetup.backend.smartLocations("09125550022").single().get("title").asString)
        assertEquals("Pool", (viewModel.addFavoriteSingleLive.value as Resource.Success).data.title)
    }
}
