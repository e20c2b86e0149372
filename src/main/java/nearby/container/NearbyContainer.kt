package nearby.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.model.CameraTarget
import app.nearby.api.AbstractNearbyViewModel
import app.nearby.core.NearbyComponent
import com.zalrerex.cartographer.CameraPosition
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import statecontainer.StateContainer

/**
 * NearbyContainer manages it's [NearbyViewState] using provided ViewModel
 * Clients and features may add themselves as [NearbyComponent]
 */
class NearbyContainer(fragment: Fragment, private val cameraIdledFlow: Flow<CameraPosition>) :
    StateContainer<AbstractNearbyViewModel.NearbyViewState>(),
    LifecycleObserver {

    /**
     * Main fragment hosting this container
     */
    private val fragment: Fragment = fragment

    /**
     * Current stored [AbstractNearbyViewModel]
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Shared with the hosting activity, so other fragments see the same state; first read must
        // happen after the fragment is attached.
        fragment.getSharedViewModel<AbstractNearbyViewModel>()
    }

    /**
     * List of all added components
     */
    private val controllers = LinkedHashSet<NearbyComponent>()
    /**
     * List of all added state observers
     */
    private val observers = arrayListOf<(AbstractNearbyViewModel.NearbyViewState) -> Unit>()

    /**
     * Registers a new component for this container
     */
    fun addController(nearbyController: NearbyComponent) {
        // LinkedHashSet keeps insertion order for callbacks and ignores a controller added twice.
        controllers.add(nearbyController)
    }

    /**
     * Add new observer
     */
    fun addObserver(observer: (AbstractNearbyViewModel.NearbyViewState) -> Unit) {
        // Duplicates are kept, so the same lambda added twice is invoked twice per state.
        observers += observer
    }

    /**
     * Observes current state transitions
     */
    fun observeState(observer: (AbstractNearbyViewModel.NearbyViewState) -> Unit) {
        // Must be called after the fragment's view is created, otherwise viewLifecycleOwner
        // throws.
        viewModel.observe(fragment.viewLifecycleOwner, observer)
    }

    /**
     * Called when fragment's lifecycle state hits onCreate
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun created() {
        // Only controllers added before ON_CREATE get onCreate; ones added later receive state but
        // not this call.
        controllers.forEach {
            it.onCreate()
        }
        // The observer is bound to the view lifecycle, so state is delivered only while the
        // fragment's view exists; controllers get each state before the plain observers.
        observeState { state ->
            controllers.forEach {
                it.nearbyReceived(state)
            }
            observers.forEach {
                it.invoke(state)
            }
        }
        // launchWhenCreated runs on the fragment's lifecycle scope, so collection pauses below
        // CREATED and is cancelled on destroy. collectLatest drops a pending camera update when a
        // newer position arrives.
        fragment.lifecycleScope.launchWhenCreated {
            cameraIdledFlow.collectLatest {
                viewModel.cameraIdledTo(
                    CameraTarget(
                        location = it.target,
                        zoomLevel = it.zoom
                    )
                )
            }
        }
    }

    /**
     * Called when fragment's lifecycle state hits onResume
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        controllers.forEach {
            it.onResume()
        }
    }

    /**
     * Called when main fragment lifecycle state hits onDestroy
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun stopped() {
        controllers.forEach {
            it.onDestroy()
        }
    }

    /**
     * Removes given component
     */
    fun removeController(nearbyController: NearbyComponent) {
        controllers.remove(nearbyController)
    }

    /**
     * Removes given observer
     */
    fun removeObserver(observer: (AbstractNearbyViewModel.NearbyViewState) -> Unit) {
        // Removes one occurrence only, and matches by lambda identity, so the same reference that
        // was added must be passed.
        observers.remove(observer)
    }

    override fun stateLiveData(): LiveData<AbstractNearbyViewModel.NearbyViewState> {
        return viewModel.stateLiveData()
    }

    override fun currentState(): AbstractNearbyViewModel.NearbyViewState {
        return viewModel.currentState
    }
}
