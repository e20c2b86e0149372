/*
 * Shows a full-screen list of saved favorite places, with a view model shared across the activity.
 * It styles a transparent status bar, wires the same four adapter callbacks as the bottom sheet,
 * and redraws the list from each view-bound state update. A picked place goes back to the activity
 * as a FavoriteResultNto through ResultListener. An illustration fills the space when the list is
 * short.
 */
package taxi.tap30.passenger.feature.home.favorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.callback.ResultListener
import com.bumptech.glide.Glide
import app.favorite2.FavoriteItem
import app.favorite2.mapToFavorites
import app.navigation2.FavoriteListAdapter
import app.navigation2.PassengerNavigation
import origin.RideNavActions
import resource.Resource.Success
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.map5.StatusBarStyler
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.ui.binding.FavoriteListBinding
import app.util3.setUpAsLinear
import views.gone
import views.visible
import app.favorite.args.FavoriteViewModel

class FavoriteListScreen : BaseFragment() {
    val favoriteViewModel by sharedViewModel<FavoriteViewModel>()
    private val viewBinding: FavoriteListBinding by viewBound(FavoriteListBinding::bind)


    override val layoutId: Int get() = R.layout.screen_favoritelist
    override val applyTopMargin: Boolean get() = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        StatusBarStyler.zero(activity)
                .darkStatusBarTint()
                .translucent(true)
                .statusBarColor(android.R.color.transparent)
                .dawn()

        super.onViewCreated(view, savedInstanceState)

        // The last callback converts the item's location and hands it to the activity only if the
        // activity implements ResultListener, so otherwise the tap does nothing. Unlike the sheet,
        // the add actions here pass no third argument.
        val adapter = FavoriteListAdapter({
            findNavController().navigate(
                    PassengerNavigation.actionGlobalAddFavorite(
                            SmartLocationType.FAVORITE,
                            SmartLocationIcon.HOME
                    )
            )
        }, {
            findNavController().navigate(
                    PassengerNavigation.actionGlobalAddFavorite(
                            SmartLocationType.FAVORITE,
                            SmartLocationIcon.WORK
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
            (activity as? ResultListener)?.onResultProvided(Unit, FavoriteResultNto(it.location.toLocation()))
        }
        )

        viewBinding.favoriteListRecyclerView.setUpAsLinear(
                adapter = adapter
        )

        favoriteViewModel.favoriteScreenCreated()
        // Each view-bound state runs this block. Only a Success state with non-null data touches
        // the adapter, so loading or failed states keep the previous rows, yet the row-count check
        // below still runs for them.
        favoriteViewModel.subscribeOnView {
            if (it.favoriteLocations is Success)
                it.favoriteLocations.data?.let {
                    // A successful but empty list is replaced by the add-home and add-work
                    // entries, so the screen always offers a way to create one.
                    if(it.isNotEmpty()) {
                        adapter.updateAdapter(it.mapToFavorites())
                    }
                    else{
                        adapter.updateAdapter(listOf(FavoriteItem.AddHomeFavorite, FavoriteItem.AddWorkFavorite))
                    }
                }
         // With only a few items in the list, the illustration is shown below them
         if(adapter.itemCount < 4)
             showEmptyState()
         else
         viewBinding.favoriteListEmptyImage.gone()
        }
        // Navigating up defers to the activity's back handling, and nothing happens if the
        // fragment is no longer attached.
        viewBinding.favoriteToolbar.setNavigationOnClickListener {
            onToolbarNavigationClick(it)
        }

        viewBinding.favoriteListAddFavorite.setOnClickListener {
            onAddFavoriteClick(it)
        }
    }

    /**
     * Reached whenever the adapter reports fewer than four rows. If each entry is one row, the two
     * placeholder entries give 2 and show the illustration, while five favorites give 5 and hide
     * it. Glide loads the drawable into the image on each call.
     */
    private fun showEmptyState(){
        viewBinding.favoriteListEmptyImage.visible()
        Glide.with(viewBinding.favoriteListEmptyImage.context).load(R.drawable.tapsi_illustration_01).into(viewBinding.favoriteListEmptyImage)
    }

    /**
     * This button opens the add-favorite screen with only the FAVORITE type, passing no home or
     * work icon.
     */
    private fun onAddFavoriteClick(view: View) {
        findNavController().navigate(PassengerNavigation.actionGlobalAddFavorite(SmartLocationType.FAVORITE))
    }

    private fun onToolbarNavigationClick(view: View) {
        activity?.onBackPressed()
    }
}
