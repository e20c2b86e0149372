/*
 * Turns pickup title flows into a LiveData of map-pin hint states. setTitleFlows merges this
 * container's own null-initialised title flow with the given flows through PickupViewState. It
 * collects the result on the fragment's view lifecycle, writing HintText for a string and
 * HiddenHint for null. Observers read the result through titleLiveData.
 */
package taxi.tap30.passenger.ride.request.map.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import pickup.PickupViewState
import taxi.tap30.core.ui.view.MapPinView

class MapPinContainer(
    val fragment: Fragment,
    private val pickupViewState: PickupViewState
) : LifecycleObserver {

    /**
     * Holds no value until the first title is collected.
     */
    private val titleState = MutableLiveData<MapPinView.HintState>()
    private val titleFlow = MutableStateFlow<String?>(null)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
       refreshTitles()
    }

    fun refreshTitles() {
    }

    /**
     * Must run while the fragment has a view, since viewLifecycleOwner throws otherwise. Each call
     * starts another collector writing into the same titleState.
     */
    fun setTitleFlows(vararg titleFlow: Flow<String?>) {
        val titles = pickupViewState.generateTitleFlow(this.titleFlow, *titleFlow)
        // Collection pauses below STARTED and is cancelled when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            titles.collect {
                // Emissions arriving after the fragment is detached are dropped.
                if (fragment.isAdded) {
                    titleState.value = it?.let { titleText -> MapPinView.HintState.HintText(titleText, null) }
                        ?: MapPinView.HintState.HiddenHint
                }
            }
        }
    }

    /**
     * Exposes the state as read-only so only this container sets it.
     */
    fun titleLiveData(): LiveData<MapPinView.HintState> {
        return titleState
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun destroyed() {

    }

}
