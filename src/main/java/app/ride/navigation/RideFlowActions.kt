/*
 * Builds NavDirections for steps of the ride flow: a cancellation reason screen that carries a
 * ride id and a Serializable reason, a web view screen that carries a url, and a share ride move
 * that carries only its action id. Each companion function forwards its parameters to the matching
 * type, whose arguments getter builds a new Bundle on every read.
 */
package app.ride.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RideFlowActions {

    data class OpenCancellationRideReason(
        val rideId: String,
        val cancellationReason: Serializable
    ) : NavDirections {
        override val actionId: Int = ViewIds.openCancellationRideReason
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("rideId", this.rideId)
                // Serializable is not a subtype of Parcelable, so this test is false and the
                // reason is stored with putSerializable under cancellationReason; the exception
                // branch is not reached.
                if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
                    bundle.putParcelable(
                        "cancellationReason",
                        this.cancellationReason as Parcelable
                    )
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                        throw UnsupportedOperationException("${Serializable::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("cancellationReason", this.cancellationReason)
                }
                return bundle
            }
    }

    data class OpenWebViewScreen(val url: String) : NavDirections {
        override val actionId: Int = ViewIds.openWebViewScreen
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The url is stored as given, and nothing here checks its form.
                bundle.putString("url", this.url)
                return bundle
            }
    }

    companion object {
        fun openCancellationRideReason(
            rideId: String,
            cancellationReason: Serializable
        ): NavDirections {
            return OpenCancellationRideReason(rideId, cancellationReason)
        }

        fun openShareRide(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.openShareRide)
        }

        fun openWebViewScreen(url: String): NavDirections {
            return OpenWebViewScreen(url)
        }
    }
}
