/*
 * Base fragment for ride-request screens that share one HomeViewModel and one HomeMapState with
 * the host activity through Koin. On each resume it reapplies its map mode and touch flag. Once
 * its view exists, it may open a no-internet dialog. Subclasses adjust both through open
 * properties.
 */
package taxi.tap30.passenger.feature.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.map3.Padding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import origin.RideNavActions
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.feature.home.map.HomeMapState

abstract class AbstractRequestRideScreen(
    val initialMapState: HomeMapState.MapMode
) : BaseFragment() {

    val homeViewModel by sharedViewModel<HomeViewModel>()
    /**
     * Off by default, so the connectivity observer opens nothing unless a subclass overrides this
     * to true.
     */
    open val showsNoInternetDialog = false
    val mapState by sharedViewModel<HomeMapState>()

    /**
     * Holds the last padding given to setPadding so it can be read back; only this class can
     * change it.
     */
    var currentMapPadding = Padding(0, 0, 0, 0)
        private set

    open val mapTouchEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back to this screen restores its map
        // mode even if another screen changed it.
        mapState.applyState {
            initialMapState
        }
        mapState.applyOnMap {
            setMapTouchEnabled(this@AbstractRequestRideScreen.mapTouchEnabled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.internetConnectionLiveData.observe(viewLifecycleOwner, Observer {
            // All three checks must pass; the view model is told through shownInternetDialog
            // before navigation starts.
            if (showsNoInternetDialog && it == InternetStatus.NotConnected && homeViewModel.shouldShowNoInternetDialog()) {
                homeViewModel.shownInternetDialog()
                findNavController().navigate(RideNavActions.actionGlobalNoInternetDialog())
            }
        })
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        return super.onResultProvided(request, result)
    }

    fun setPadding(mapPadding: Padding) {
        setPadding(
            mapPadding.left,
            mapPadding.top,
            mapPadding.right,
            mapPadding.bottom
        )
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Stored before the map call, so it records the request even though applying it goes
        // through mapState.
        currentMapPadding = Padding(left, top, right, bottom)
        mapState.applyOnMap {
            setPadding(
                left,
                top,
                right,
                bottom
            )
        }
    }

    override val applyTopMargin: Boolean
        get() = false
}
