/*
 * Hosts a Compose form for naming a favorite place at a location given in the navigation
 * arguments, and saves it through the shared FavoriteViewModel. The favorite type from the
 * arguments picks the place type the form starts with. When the user adds the place, the chosen
 * type is mapped to an icon, an analytics event is logged and addFavorite is called. The result
 * arrives on addFavoriteSingleLive, which is read both by the Compose screen and by
 * observeViewModel; success shows a toast and closes the screen, and failure shows its title. An
 * emission on confirmationOnFavorite opens the change-favorite flow.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources2.R
import app.resources2.addCustomFavoriteEvent
import app.resources2.addHomeFavoriteEvent
import app.resources2.addWorkFavoriteEvent
import com.zalrerex.cartographer.LatLng
import app.favorite.args.AddFavoriteSubmitScreenArgs
import app.favorite.args.FavoriteViewModel
import app.favorite.add.AddFavoriteScreen
import analytics.log
import favorite.viewbinding.FragmentAddFavoriteSubmitBinding
import origin.RideNavActions
import resource.Resource.Failure
import resource.Resource.Idle
import resource.Resource.Loading
import resource.Resource.Success
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.extension.viewBound

/**
 * Naming page for adding a favorite location.
 */
class AddFavoriteSubmitScreen : BaseFragment() {
    /**
     * Despite its name, this holds the navigation arguments: favorite type, location,
     * smartLocationType and whether the screen was opened from the list.
     */
    private val viewModel: AddFavoriteSubmitScreenArgs by navArgs()
    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments in the same activity
     * get the same instance and its LiveData.
     */
    private val sharedViewModel: FavoriteViewModel by sharedViewModel()
    private val viewBinding by viewBound(FragmentAddFavoriteSubmitBinding::bind)

    override val layoutId: Int get() = R.layout.fragment_add_favorite_submit

    /**
     * Always consumes the back press and routes it through navigateBack, so the keyboard is hidden
     * first.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exhaustive over the three FavoriteType values, so a new enum value needs a branch here.
        val selectedType = when (viewModel.favoriteType) {
            FavoriteType.HOME -> FavoritePlaceType.Home
            FavoriteType.WORK -> FavoritePlaceType.Work
            FavoriteType.REGULAR -> FavoritePlaceType.Other
        }

        viewBinding.composeView.setContent {
            // Null until the LiveData first emits, which is why Idle is passed in its place below.
            val searchResult by sharedViewModel.addFavoriteSingleLive.observeAsState()
            AddFavoriteScreen(
                placeType = selectedType,
                addingLiveData = searchResult ?: Idle,
                onAddClicked = { selection, title, formattedAddress ->
                    // Map the UI type to the data-layer icon enum.
                    val icon = when (selection) {
                        FavoritePlaceType.Home -> SmartLocationIcon.HOME
                        FavoritePlaceType.Work -> SmartLocationIcon.WORK
                        FavoritePlaceType.Other -> SmartLocationIcon.STAR
                    }

                    saveFavorite(title = title, formattedAddress = formattedAddress, icon = icon)
                },
                onBackPressed = { navigateBack() }
            )
        }

        observeViewModel()
    }

    /**
     * After a successful save, forceRemove returns to the list when opened from it and otherwise
     * finishes the whole activity. The default pops only this destination.
     */
    fun navigateBack(forceRemove: Boolean = false) {
        hideKeyboard()
        when {
            forceRemove && viewModel.isFromList -> findNavController().navigateUp()
            forceRemove -> requireActivity().finish()
            else -> findNavController().popBackStack()
        }
    }

    private fun observeViewModel() {
        sharedViewModel.subscribeOnView { it.favoriteLocations }

        // Loading is ignored here because the Compose screen renders it from the same LiveData.
        sharedViewModel.addFavoriteSingleLive.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                }
                is Success -> {
                    Toast.makeText(
                        context,
                        getString(R.string.message_favorite_added_successfully_title),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The same object serves as both the result key and its value.
                    setResult(FavoriteAddedResult, FavoriteAddedResult)
                    navigateBack(forceRemove = true)
                }
                is Failure -> {
                    // A failure with a null title shows nothing.
                    it.title?.let { msg -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
                }
                else -> Unit
            }
        }

        // Null emissions are skipped; a non-null one is an existing favorite that the user is
        // asked to change.
        sharedViewModel.confirmationOnFavorite.observe(viewLifecycleOwner) { exitedFavLocation ->
            exitedFavLocation?.let {
                hideKeyboard()
                navigateToChangeFavorite(it)
            }
        }
    }

    /**
     * Passes the existing location's id and title to the change-favorite destination.
     */
    private fun navigateToChangeFavorite(it: SmartLocation) {
        val direction = RideNavActions.actionChangeFavorite(
            it.id,
            it.title,
            ConfirmChangeFavoriteType.FavoriteTypeTwo
        )

        findNavController().navigate(direction)
    }

    private fun saveFavorite(
        title: String,
        formattedAddress: String,
        icon: SmartLocationIcon
    ) {
        // HOME and WORK have their own events, and every other icon falls to the custom one. For
        // example, Other maps to STAR and logs addCustomFavoriteEvent.
        when (icon) {
            SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
            SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
            else -> log(addCustomFavoriteEvent)
        }

        // The coordinates come from the navigation arguments, not the form, and only the icon's id
        // is sent.
        sharedViewModel.addFavorite(
            smartLocation = favoriteLocation,
            title = title,
            address = formattedAddress,
            smartLocationType = viewModel.smartLocationType,
            iconId = icon.id
        )
    }

    private val favoriteLocation: LatLng
        get() = viewModel.location
}
