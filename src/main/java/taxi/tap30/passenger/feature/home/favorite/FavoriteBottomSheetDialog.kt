/*
 * Shows the user's saved favorite places in a bottom sheet and turns taps into navigation or a
 * returned selection. On view creation it builds a list adapter with four callbacks, asks the
 * activity-shared view model to load favorites, and refreshes the adapter on every state the model
 * emits. Picking a saved place hands it back through setResult and closes the sheet. The add
 * button leaves through the deep-link navigator instead of the navigation graph.
 */
package taxi.tap30.passenger.feature.home.favorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import deeplink.Destination
import app.favorite2.FavoriteItem
import app.favorite2.mapToFavorites
import app.navigation2.FavoriteListAdapter
import app.navigation2.PassengerNavigation
import origin.RideNavActions
import api.models.DeepLinkNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.ui.binding.FavoriteDialogBinding
import app.util3.setUpAsLinear
import app.favorite.args.FavoriteViewModel

class FavoriteBottomSheetDialog : BaseBottomSheetDialogFragment(R.layout.dialog_favoritelist) {

    companion object {
        object NoFavoriteSelected

        data class FavoriteSelectionResult(val latLng: FavoriteItem.RegularFavorite)
    }

    /**
     * Resolved from Koin on first use, so the lookup happens only when the add button is tapped.
     */
    private val navigator: DeepLinkNavigator by lazy { get<DeepLinkNavigator>() }

    /**
     * Scoped to the hosting activity, so this sheet and other screens of that activity read the
     * same favorites state.
     */
    internal val favoriteViewModel: FavoriteViewModel by sharedViewModel<FavoriteViewModel>()

    private val viewBinding: FavoriteDialogBinding by viewBound(FavoriteDialogBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Callbacks in order: add a home favorite, add a work favorite, open the change screen for
        // an item by its id and title, and return an item as the selection.
        val adapter = FavoriteListAdapter({
            findNavController().navigate(
                    PassengerNavigation.actionGlobalAddFavorite(
                            SmartLocationType.FAVORITE,
                            SmartLocationIcon.HOME,
                            false
                    )
            )
        }, {
            findNavController().navigate(
                    PassengerNavigation.actionGlobalAddFavorite(
                            SmartLocationType.FAVORITE,
                            SmartLocationIcon.WORK,
                            false
                    )

            )
        }, {
            findNavController().navigate(
                    RideNavActions.actionChangeFavorite(
                            it.id,
                            it.title,
                            ConfirmChangeFavoriteType.FavoriteTypeOne
                    )
            )
        }, {
            // The chosen item is wrapped with NoFavoriteSelected as the first argument, and
            // dismiss follows so the sheet closes only after the result is set.
            setResult(NoFavoriteSelected, FavoriteSelectionResult(it))
            dismiss()
        }
        )

        viewBinding.favoriteDialogRecyclerView.setUpAsLinear(adapter = adapter)

        favoriteViewModel.favoriteScreenCreated()
        favoriteViewModel.subscribe {
            val favorites = it.favoriteLocations.data
            // When the state holds no favorites data at all, the list still offers the add-home
            // and add-work entries instead of staying blank.
            if (favorites != null) {
                adapter.updateAdapter(favorites.mapToFavorites())
            } else {
                adapter.updateAdapter(listOf(FavoriteItem.AddHomeFavorite, FavoriteItem.AddWorkFavorite))
            }
        }

        viewBinding.addFavoriteButton.setOnClickListener {
            onAddFavoriteClick(it)
        }
    }



    private fun onAddFavoriteClick(view: View) {
        navigator.navigate(requireActivity(), Destination.FavoriteMapMenuDestination)
    }
}
