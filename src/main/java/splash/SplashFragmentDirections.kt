/*
 * Supplies the navigation directions for leaving the splash screen, each pairing an action id from
 * R with any arguments the destination needs. Destinations without arguments get an
 * ActionOnlyNavDirections from the companion factories. The optional update, force update and Tac
 * actions are data classes whose arguments getter builds a new Bundle on every read. The Tac keys
 * url, text and version are the same ones TacDialogScreenArgs reads back, so renaming a key on one
 * side breaks the other. The private constructor leaves the companion functions and nested classes
 * as the only entry points.
 */
package splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.ForceUpdateInfo
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

class SplashFragmentDirections private constructor() {
    /**
     * Carries the OptionalUpdateInfo for the optional update action; equality comes from the data
     * class, so two directions with equal info compare equal.
     */
    data class ActionSplashToOptionalUpdate(
        val optionalUpdate: OptionalUpdateInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_to_optional_update
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not the instance, so every call takes the
                // same branch; Parcelable wins when a type implements both.
                if (Parcelable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java)) {
                    result.putParcelable("optionalUpdate", this.optionalUpdate as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OptionalUpdateInfo::class.java)) {
                    result.putSerializable("optionalUpdate",
                            this.optionalUpdate as Serializable)
                } else {
                    // Reached only when OptionalUpdateInfo implements neither interface, and then
                    // it is thrown on each read of arguments rather than at construction.
                    throw UnsupportedOperationException(OptionalUpdateInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionSplashToTac(
        val url: String,
        val text: String,
        val version: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_to_tac
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys must match the ones TacDialogScreenArgs.fromBundle requires, or the
                // dialog fails with IllegalArgumentException.
                result.putString("url", this.url)
                result.putString("text", this.text)
                result.putInt("version", this.version)
                return result
            }
    }

    data class ActionSplashToForceUpdate(
        val forceUpdate: ForceUpdateInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_to_force_update
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same selection as the optional update action: Parcelable first, then
                // Serializable, otherwise an UnsupportedOperationException on read.
                if (Parcelable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
                    result.putParcelable("forceUpdate", this.forceUpdate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ForceUpdateInfo::class.java)) {
                    result.putSerializable("forceUpdate", this.forceUpdate as Serializable)
                } else {
                    throw UnsupportedOperationException(ForceUpdateInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionSplashToOptionalUpdate(optionalUpdate: OptionalUpdateInfo): NavDirections =
                SplashFragmentDirections.ActionSplashToOptionalUpdate(optionalUpdate)

        fun actionSplashToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_home)

        fun actionSplashViewToBlockFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_splash_view_to_blockFragment)

        fun actionSplashToSuperApp(): NavDirections = ActionOnlyNavDirections(
                R.id.action_splash_to_super_app)

        fun actionSplashToTac(
            url: String,
            text: String,
            version: Int
        ): NavDirections = SplashFragmentDirections.ActionSplashToTac(url, text, version)

        fun actionSplashToAuth(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_auth)

        fun actionSplashToForceUpdate(forceUpdate: ForceUpdateInfo): NavDirections =
                SplashFragmentDirections.ActionSplashToForceUpdate(forceUpdate)
    }
}
