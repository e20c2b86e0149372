/*
 * Carries the tier upgrade screen's two arguments, a SeasonChange and a TierType, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "seasonChange" and "tierType".
 * Every write and read first tests at runtime whether each class is Parcelable or Serializable,
 * choosing Parcelable when both hold. If neither holds, it throws UnsupportedOperationException.
 * Reads require both keys with non-null values and throw IllegalArgumentException otherwise, so
 * writers and readers must agree on the key names.
 */
package app.loyalty.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType
import androidx.navigation.NavArgs

data class LoyaltyTierUpgradeScreenArgs(
  val seasonChange: SeasonChange,
  val tierType: TierType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored through
    // putParcelable; the cast is needed because the put methods take the interface type.
    if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java)) {
      result.putParcelable("seasonChange", this.seasonChange as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
      result.putSerializable("seasonChange", this.seasonChange as Serializable)
    } else {
      throw UnsupportedOperationException(SeasonChange::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The tier type goes through the same decision independently, so the two values may end up
    // stored in different forms within one Bundle.
    if (Parcelable::class.java.isAssignableFrom(TierType::class.java)) {
      result.putParcelable("tierType", this.tierType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TierType::class.java)) {
      result.putSerializable("tierType", this.tierType as Serializable)
    } else {
      throw UnsupportedOperationException(TierType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Both values are written before the Bundle is returned; a failure on tierType throws, and the
    // partly filled Bundle is discarded.
    return result
  }

  /**
   * The same type checks as in toBundle decide the stored form, so the handle holds values of the
   * same kinds under the same keys.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java)) {
      result.set("seasonChange", this.seasonChange as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
      result.set("seasonChange", this.seasonChange as Serializable)
    } else {
      throw UnsupportedOperationException(SeasonChange::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TierType::class.java)) {
      result.set("tierType", this.tierType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TierType::class.java)) {
      result.set("tierType", this.tierType as Serializable)
    } else {
      throw UnsupportedOperationException(TierType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyTierUpgradeScreenArgs {
      // The class loader is set first so the Parcelable or Serializable values below are rebuilt
      // with classes this module can resolve.
      bundle.classLoader = LoyaltyTierUpgradeScreenArgs::class.java.classLoader
      val __seasonChange : SeasonChange?
      if (bundle.containsKey("seasonChange")) {
        // Either storage form is accepted on read, since toBundle may have used either one; the
        // value is then cast straight back to SeasonChange.
        if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java) ||
            Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
          __seasonChange = bundle.get("seasonChange") as SeasonChange?
        } else {
          throw UnsupportedOperationException(SeasonChange::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, a Bundle mapping "seasonChange" to null passes the key check but stops
        // here, while a Bundle without the key stops in the else branch below.
        if (__seasonChange == null) {
          throw IllegalArgumentException("Argument \"seasonChange\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seasonChange\" is missing and does not have an android:defaultValue")
      }
      val __tierType : TierType?
      if (bundle.containsKey("tierType")) {
        if (Parcelable::class.java.isAssignableFrom(TierType::class.java) ||
            Serializable::class.java.isAssignableFrom(TierType::class.java)) {
          // A value of some other type under this key fails the cast with ClassCastException
          // rather than the IllegalArgumentException used for missing or null values.
          __tierType = bundle.get("tierType") as TierType?
        } else {
          throw UnsupportedOperationException(TierType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tierType == null) {
          throw IllegalArgumentException("Argument \"tierType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tierType\" is missing and does not have an android:defaultValue")
      }
      // Both locals are known to be non-null at this point, which smart-casts them for the
      // non-null constructor parameters.
      return LoyaltyTierUpgradeScreenArgs(__seasonChange, __tierType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoyaltyTierUpgradeScreenArgs {
      // No class loader is set here; otherwise the key, type and null checks match fromBundle step
      // for step.
      val __seasonChange : SeasonChange?
      if (savedStateHandle.contains("seasonChange")) {
        if (Parcelable::class.java.isAssignableFrom(SeasonChange::class.java) ||
            Serializable::class.java.isAssignableFrom(SeasonChange::class.java)) {
          __seasonChange = savedStateHandle.get("seasonChange") as SeasonChange?
        } else {
          throw UnsupportedOperationException(SeasonChange::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__seasonChange == null) {
          throw IllegalArgumentException("Argument \"seasonChange\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seasonChange\" is missing and does not have an android:defaultValue")
      }
      val __tierType : TierType?
      if (savedStateHandle.contains("tierType")) {
        if (Parcelable::class.java.isAssignableFrom(TierType::class.java) ||
            Serializable::class.java.isAssignableFrom(TierType::class.java)) {
          __tierType = savedStateHandle.get("tierType") as TierType?
        } else {
          throw UnsupportedOperationException(TierType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tierType == null) {
          throw IllegalArgumentException("Argument \"tierType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tierType\" is missing and does not have an android:defaultValue")
      }
      return LoyaltyTierUpgradeScreenArgs(__seasonChange, __tierType)
    }
  }
}
