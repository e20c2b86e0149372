/*
 * Builds NavDirections values for moves out of the adventure area. One move carries an Adventure
 * in its argument Bundle, and the other three carry only an action id through
 * ActionOnlyNavDirections. Callers get them from the companion factory functions and hand the
 * result to the navigation library, which reads actionId and then arguments.
 */
package app.ride.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Adventure
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AdventureActions {

    /**
     * Equality and hashing depend on adventure alone, because actionId is declared in the body and
     * not in the constructor.
     */
    data class ActionOpenAdventureDetailsScreen(
        val adventure: Adventure
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_open_adventure_details_screen
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The encoding is chosen from Adventure's class at run time, with Parcelable first
                // and Serializable as the fallback; a class that is neither makes every read of
                // arguments throw.
                if (Parcelable::class.java.isAssignableFrom(Adventure::class.java)) {
                    bundle.putParcelable("adventure", this.adventure as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
                        throw UnsupportedOperationException("${Adventure::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("adventure", this.adventure as Serializable)
                }
                return bundle
            }
    }

    companion object {
        fun actionOpenAdventureDetailsScreen(adventure: Adventure): NavDirections {
            return ActionOpenAdventureDetailsScreen(adventure)
        }

        fun actionOpenAdventureScreen(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_open_adventure_screen)
        }

        fun actionOpenRedeemScreen(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_open_redeem_screen)
        }

        fun actionOpenRewardScreen(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_open_reward_screen)
        }
    }
}
