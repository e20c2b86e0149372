/*
 * Rebuilds the service welcome screen's arguments from a navigation bundle, failing with
 * IllegalArgumentException when a required argument is absent.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.TorvaVexWelcomeItemNto

/**
 * Arguments of the service welcome screen, under the keys the welcome action
 * (action_global_ride_preview_welcome) writes them with.
 */
data class RidePreviewServiceWelcomeScreenArgs(
    val serviceTitle: String,
    val serviceColor: Int,
    val welcomePages: TorvaVexWelcomeItemNto
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RidePreviewServiceWelcomeScreenArgs {
            // Set before reading so the serializable welcome pages can be deserialized with this
            // app's classes.
            bundle.classLoader = RidePreviewServiceWelcomeScreenArgs::class.java.classLoader
            // getInt returns 0 for a missing key, so the presence of serviceColor is checked
            // explicitly, while the string and serializable reads return null instead and are
            // caught by requireNotNull.
            require(bundle.containsKey("serviceColor")) { "Required argument \"serviceColor\" is missing" }
            return RidePreviewServiceWelcomeScreenArgs(
                requireNotNull(bundle.getString("serviceTitle")) { "Required argument \"serviceTitle\" is missing" },
                bundle.getInt("serviceColor"),
                requireNotNull(bundle.getSerializable("welcomePages") as TorvaVexWelcomeItemNto?) {
                    "Required argument \"welcomePages\" is missing"
                }
            )
        }
    }
}
