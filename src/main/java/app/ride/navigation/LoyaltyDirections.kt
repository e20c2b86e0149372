/*
 * Describes the loyalty screens' navigation actions, each pairing an action id from ViewIds with a
 * Bundle of arguments for the destination. Every argument-carrying action is a data class
 * implementing NavDirections, and its arguments getter writes each constructor value under a fixed
 * string key. The companion functions are the entry points: they build these classes, or an
 * ActionOnlyNavDirections when no argument is needed, and return them typed only as NavDirections.
 * Nothing is shared between actions, and a new Bundle is built on each read of arguments.
 */
package app.ride.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Holds the action types and their factories; it has no state of its own, so an instance adds
 * nothing over the companion functions.
 */
class LoyaltyDirections {
    /**
     * As a data class, two actions with equal star counts and equal item details compare equal,
     * which matters only if callers compare or deduplicate directions.
     */
    data class OpenLoyaltyConfirmPurchase(
        val numberOfStars: Int,
        val itemBundle: LoyaltyItemDetail
    ) : NavDirections {
        /**
         * The id is read from ViewIds once per instance; the navigation graph must define an
         * action with this id or navigating with it fails at the controller.
         */
        override val actionId: Int = ViewIds.openLoyaltyConfirmPurchase

        /**
         * Keys written here must match what the confirm-purchase destination reads; renaming a key
         * on one side only makes the other side find nothing under it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("numberOfStars", this.numberOfStars)
                // The check runs on the declared class, not the runtime object, so the branch is
                // the same for every instance; a type implementing both interfaces takes the
                // Parcelable branch because it is tested first.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java)) {
                    result.putParcelable("itemBundle", this.itemBundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoyaltyItemDetail::class.java)) {
                    result.putSerializable("itemBundle", this.itemBundle as Serializable)
                } else {
                    // This failure happens when arguments is read, not when the action is built,
                    // so a bad argument type surfaces only at navigation time.
                    throw UnsupportedOperationException(LoyaltyItemDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The default of -1 flows into the Bundle, so OpenLoyaltyHome() produces deepLink = -1 rather
     * than leaving the key absent.
     */
    data class OpenLoyaltyHome(
        val deepLink: Int = -1
    ) : NavDirections {
        override val actionId: Int = ViewIds.openLoyaltyHome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Written unconditionally, so the receiver always finds an int under this key.
                result.putInt("deepLink", this.deepLink)
                return result
            }
    }

    /**
     * Same shape and key as OpenLoyaltyHome, but a different action id, so the two reach different
     * destinations with identical arguments.
     */
    data class OpenLoyaltyHomeLoading(
        val deepLink: Int = -1
    ) : NavDirections {
        override val actionId: Int = ViewIds.openLoyaltyHomeLoading

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("deepLink", this.deepLink)
                return result
            }
    }

    /**
     * Carries the signup error into the intro screen; the payload type decides which Bundle method
     * stores it.
     */
    data class OpenLoyaltyIntro(
        val signupErrorPayload: LoyaltyHomeSignupErrorPayload
    ) : NavDirections {
        override val actionId: Int = ViewIds.openLoyaltyIntro

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Java enums implement Serializable, so an enum payload would fall into the second
                // branch; the error message's mention of Enum reflects that.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java)) {
                    result.putParcelable("signupErrorPayload", this.signupErrorPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoyaltyHomeSignupErrorPayload::class.java)) {
                    result.putSerializable("signupErrorPayload", this.signupErrorPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(LoyaltyHomeSignupErrorPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Takes a ready Bundle as the item and nests it inside the arguments Bundle under itemBundle,
     * beside the score.
     */
    data class OpenLoyaltyPurchaseItem(
        val itemBundle: Bundle,
        val score: Int
    ) : NavDirections {
        override val actionId: Int = ViewIds.openLoyaltyPurchaseItem

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle implements Parcelable, so this branch is always the one taken here and
                // needs no cast; the other two branches cannot run for this type.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("itemBundle", this.itemBundle)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("itemBundle", this.itemBundle as Serializable)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Order of puts does not matter for a Bundle; score is simply stored under its own
                // key after the nested item.
                result.putInt("score", this.score)
                return result
            }
    }

    /**
     * Passes the season data to the star guide under the key seasons, by the same
     * Parcelable-then-Serializable rule as the other object arguments.
     */
    data class OpenLoyaltyStarGuide(
        val seasons: LoyaltySeasonsNto
    ) : NavDirections {
        override val actionId: Int = ViewIds.openLoyaltyStarGuide

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java)) {
                    result.putParcelable("seasons", this.seasons as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoyaltySeasonsNto::class.java)) {
                    result.putSerializable("seasons", this.seasons as Serializable)
                } else {
                    throw UnsupportedOperationException(LoyaltySeasonsNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Mirrors OpenLoyaltyPurchaseItem but stores the count under starCount instead of score, so
     * the receiving screen must read that key.
     */
    data class OpenLoyaltySuccessfulPurchase(
        val itemBundle: Bundle,
        val starCount: Int
    ) : NavDirections {
        override val actionId: Int = ViewIds.openLoyaltySuccessfulPurchase

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("itemBundle", this.itemBundle)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("itemBundle", this.itemBundle as Serializable)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Key name differs from the purchase-item action; reusing score here would leave
                // the success screen reading a missing value.
                result.putInt("starCount", this.starCount)
                return result
            }
    }

    /**
     * Two object arguments are stored in sequence, each with its own type check.
     */
    data class OpenLoyaltyTierUpgrade(
        val seasonChange: SeasonChange,
        val tierType: TierType
    ) : NavDirections {
        override val actionId: Int = ViewIds.openLoyaltyTierUpgrade

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // seasonChange is handled first, so if its type fails the check the exception is
                // thrown before tierType is ever examined.
                if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java)) {
                    result.putParcelable("seasonChange", this.seasonChange as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
                    result.putSerializable("seasonChange", this.seasonChange as Serializable)
                } else {
                    throw UnsupportedOperationException(SeasonChange::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If TierType is an enum, it is stored through putSerializable by the enum rule
                // above.
                if (Parcelable::class.java.isAssignableFrom(TierType::class.java)) {
                    result.putParcelable("tierType", this.tierType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TierType::class.java)) {
                    result.putSerializable("tierType", this.tierType as Serializable)
                } else {
                    throw UnsupportedOperationException(TierType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The flag defaults to false and is always written, so the receiver sees an explicit false
     * rather than a missing key.
     */
    data class OpenLoyaltyTransaction(
        val showStarGuide: Boolean = false
    ) : NavDirections {
        override val actionId: Int = ViewIds.openLoyaltyTransaction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showStarGuide", this.showStarGuide)
                return result
            }
    }

    // Factory methods for the loyalty navigation actions.
    companion object {
        /**
         * Hides the concrete class behind NavDirections, so callers depend only on the action id
         * and arguments.
         */
        fun openLoyaltyConfirmPurchase(numberOfStars: Int, itemBundle: LoyaltyItemDetail): NavDirections = OpenLoyaltyConfirmPurchase(numberOfStars, itemBundle)

        /**
         * Destinations with no arguments use ActionOnlyNavDirections, which carries only the action
         * id.
         */
        fun openLoyaltyFAQ(): NavDirections = ActionOnlyNavDirections(ViewIds.openLoyaltyFAQ)

        /**
         * Default -1 matches the constructor default, so openLoyaltyHome() and OpenLoyaltyHome()
         * build equal actions.
         */
        fun openLoyaltyHome(deepLink: Int = -1): NavDirections = OpenLoyaltyHome(deepLink)

        fun openLoyaltyHomeLoading(deepLink: Int = -1): NavDirections = OpenLoyaltyHomeLoading(deepLink)

        fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections = OpenLoyaltyIntro(signupErrorPayload)

        /**
         * Levels, purchase list and store open without arguments, so their Bundle carries nothing.
         */
        fun openLoyaltyLevels(): NavDirections = ActionOnlyNavDirections(ViewIds.openLoyaltyLevels)

        /**
         * The caller supplies the item already packed as a Bundle; this action only nests it and
         * adds the score.
         */
        fun openLoyaltyPurchaseItem(itemBundle: Bundle, score: Int): NavDirections = OpenLoyaltyPurchaseItem(itemBundle, score)

        fun openLoyaltyPurchaseList(): NavDirections = ActionOnlyNavDirections(ViewIds.openLoyaltyPurchaseList)

        fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections = OpenLoyaltyStarGuide(seasons)

        fun openLoyaltyStore(): NavDirections = ActionOnlyNavDirections(ViewIds.openLoyaltyStore)

        fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, starCount: Int): NavDirections = OpenLoyaltySuccessfulPurchase(itemBundle, starCount)

        /**
         * Both values must pass the storable-type check when arguments is read, or navigation
         * throws.
         */
        fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections = OpenLoyaltyTierUpgrade(seasonChange, tierType)

        fun openLoyaltyTransaction(showStarGuide: Boolean = false): NavDirections = OpenLoyaltyTransaction(showStarGuide)
    }
}
