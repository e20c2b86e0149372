/*
 * Adapts Koin lookups and screen callbacks into plain Kotlin function objects for the ride request
 * flow. Each provider class holds a component or fragment, plus an optional qualifier and
 * parameters, and resolves its dependency again on every invoke rather than caching it. Each
 * listener class holds a RideRequestScreen and forwards its call to that screen, so the screen
 * must already exist when the function object is built.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.favorite.args.FavoriteViewModel
import app.nearby.api.AbstractNearbyViewModel
import api.models.DeepLinkNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.ride.request.map.container.SmoothCarMarkerContainer

/**
 * Looks up SmoothCarMarkerContainer in the component's default Koin scope, passing the qualifier
 * and parameters through unchanged; a null qualifier selects the unqualified definition.
 */
class SmoothCarMarkerContainerProvider (private val callbacks: ComponentCallbacks,
                                        private val valueProvider: Qualifier?,
                                        private val parameters: ParametersDefinition?) : () -> SmoothCarMarkerContainer {
    override fun invoke(): SmoothCarMarkerContainer =
        callbacks.getDefaultScope().get(SmoothCarMarkerContainer::class, valueProvider, parameters)
}

/**
 * Does the same default-scope lookup as the marker provider, but for DeepLinkNavigator.
 */
class RideRequestServiceProvider (private val callbacks: ComponentCallbacks,
                                  private val valueProvider: Qualifier?,
                                  private val parameters: ParametersDefinition?) : () -> DeepLinkNavigator {
    override fun invoke(): DeepLinkNavigator =
        callbacks.getDefaultScope().get(DeepLinkNavigator::class, valueProvider, parameters)
}

/**
 * Lets the screen's onPlaceSelected be passed wherever a (Place) -> Unit callback is expected.
 */
class PlaceSelectedListener(private val screen: RideRequestScreen) : (Place) -> Unit {
    override fun invoke(place: Place) {
        screen.onPlaceSelected(place)
    }
}

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws IllegalStateException naming the fragment when it has no arguments, so callers either
     * get a non-null Bundle or fail at once.
     */
    override fun invoke(): Bundle = fragment.arguments?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
}

/**
 * Wraps the screen's showLoading as a no-argument callback.
 */
class LoadingShower(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.showLoading()
    }
}

class RideRequestSharedViewModelProvider(private val fragment: Fragment,
                                         private val valueProvider: Qualifier?,
                                         private val parameters: ParametersDefinition?) : () -> ViewModel {
    /**
     * Koin's shared lookup keeps FavoriteViewModel in the host activity's store, so fragments of
     * the same activity share one instance; the result is typed only as ViewModel, so callers must
     * cast it.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(valueProvider, FavoriteViewModel::class, parameters)
}

class RideRequestSharedStateProvider(private val fragment: Fragment,
                                     private val valueProvider: Qualifier?,
                                     private val parameters: ParametersDefinition?) : () -> ViewModel {
    /**
     * Uses the same activity-shared lookup for AbstractNearbyViewModel, also returned as
     * ViewModel.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(valueProvider, AbstractNearbyViewModel::class, parameters)
}
