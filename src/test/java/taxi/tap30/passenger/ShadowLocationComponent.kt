package taxi.tap30.passenger

import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Mapbox's location layer draws the device's place through the map engine's native part, which has
 * no build for the JVM that Robolectric runs on: here activating and showing it draws nothing.
 */
@Implements(className = "com.mapbox.mapboxsdk.location.LocationComponent")
class ShadowLocationComponent {
    @Implementation
    protected fun activateLocationComponent(options: LocationComponentActivationOptions) = Unit

    @Implementation
    protected fun setLocationComponentEnabled(enabled: Boolean) = Unit
}
