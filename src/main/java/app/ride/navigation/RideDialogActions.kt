/*
 * Builds NavDirections for dialogs and screens shown during a ride, each made by a companion
 * factory that forwards its parameters to a data class or to ActionOnlyNavDirections. Each time
 * arguments is read, the data classes copy their fields into a new Bundle, with one put call per
 * field keyed by the field's name. A Ride is stored as Parcelable or Serializable depending on its
 * class, and cancellation reasons are already typed as Serializable.
 */
package app.ride.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Ride
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RideDialogActions {

    /**
     * The four primitive fields go straight into the Bundle, and only ride needs a type check
     * before it can be stored.
     */
    data class ActionOpenBrateNor(
        val nearDriverCount: Int,
        val urgent: Boolean,
        val officialPrice: Boolean,
        val cancelRideRequest: Boolean,
        val ride: Ride
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionOpenBrateNor
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("nearDriverCount", this.nearDriverCount)
                bundle.putBoolean("urgent", this.urgent)
                bundle.putBoolean("officialPrice", this.officialPrice)
                bundle.putBoolean("cancelRideRequest", this.cancelRideRequest)
                // The choice depends on Ride's class and not on the instance, so it is the same on
                // every call. If Ride is neither Parcelable nor Serializable, reading arguments
                // throws UnsupportedOperationException and returns no Bundle.
                if (Parcelable::class.java.isAssignableFrom(Ride::class.java)) {
                    bundle.putParcelable("ride", this.ride as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Ride::class.java)) {
                        throw UnsupportedOperationException("${Ride::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("ride", this.ride as Serializable)
                }
                return bundle
            }
    }

    /**
     * Both prices are stored as longs and are not compared, so a new price that is lower than or
     * equal to the old one passes through as well.
     */
    data class OpenUrgentRidePriceDialog(val oldPrice: Long, val newPrice: Long) : NavDirections {
        override val actionId: Int = ViewIds.openUrgentRidePriceDialog
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putLong("oldPrice", this.oldPrice)
                bundle.putLong("newPrice", this.newPrice)
                return bundle
            }
    }

    /**
     * cancellationReasons may be null, and a null value is stored under its key as a null
     * Serializable.
     */
    data class OpenCancelRideDialog(
        val rideId: String,
        val cancellationReasons: Serializable?
    ) : NavDirections {
        override val actionId: Int = ViewIds.openCancelRideDialog
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("rideId", this.rideId)
                // Serializable is not a subtype of Parcelable, so this test is false and the value
                // goes through putSerializable below. The check on the else side compares a type
                // with itself and is true, so it does not throw.
                if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
                    bundle.putParcelable(
                        "cancellationReasons",
                        this.cancellationReasons as Parcelable?
                    )
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                        throw UnsupportedOperationException("${Serializable::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("cancellationReasons", this.cancellationReasons)
                }
                return bundle
            }
    }

    data class OpenCancellationRideReasonInfo(
        val rideId: String,
        val cancellationReason: Serializable
    ) : NavDirections {
        override val actionId: Int = ViewIds.openCancellationRideReasonInfo
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("rideId", this.rideId)
                // As in the cancel dialog, the reason is written with putSerializable, here under
                // the singular key cancellationReason, which differs from the plural key used by
                // OpenCancelRideDialog.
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

    companion object {
        fun actionOpenBrateNor(
            nearDriverCount: Int,
            urgent: Boolean,
            officialPrice: Boolean,
            cancelRideRequest: Boolean,
            ride: Ride
        ): NavDirections {
            // Arguments are passed by position, so their order must match the constructor: count,
            // urgent, official price, cancel request, ride.
            return ActionOpenBrateNor(
                nearDriverCount,
                urgent,
                officialPrice,
                cancelRideRequest,
                ride
            )
        }

        /**
         * Moves that carry no data use ActionOnlyNavDirections, whose arguments Bundle is empty.
         */
        fun actionOpenHome(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.actionOpenHome)
        }

        fun actionOpenGallaRoScreen(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.actionOpenGallaRoScreen)
        }

        fun actionOpenRate(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.actionOpenRate)
        }

        fun openCancelRideDialog(
            rideId: String,
            cancellationReasons: Serializable?
        ): NavDirections {
            return OpenCancelRideDialog(rideId, cancellationReasons)
        }

        fun openCancellationRideReasonInfo(
            rideId: String,
            cancellationReason: Serializable
        ): NavDirections {
            return OpenCancellationRideReasonInfo(rideId, cancellationReason)
        }

        fun openUrgentRidePriceDialog(oldPrice: Long, newPrice: Long): NavDirections {
            return OpenUrgentRidePriceDialog(oldPrice, newPrice)
        }
    }
}
