/*
 * Converts the add-favorite bottom sheet's arguments between a typed value and the two key-value
 * stores Android navigation uses, a Bundle and a SavedStateHandle. Both writers store the same
 * three keys, "smartLocationType", "smartLocationIcon" and "location", and both readers look up
 * those keys, so renaming a key on one side means renaming it on the other. On reading, a missing
 * type falls back to FAVORITE and a missing icon to STAR. A missing location throws, and any key
 * that is present but holds null also throws. Each value is stored as Parcelable if its class
 * implements that interface, otherwise as Serializable.
 */
package app.favorite.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import androidx.navigation.NavArgs

/**
 * location has no default, so it is the only argument a caller must supply. The two defaults here
 * are repeated by hand in fromBundle and fromSavedStateHandle, so a change to one must be copied
 * to both.
 */
public data class AddFavoriteBottomSheetDialogScreenArgs(
  public val location: LatLng,
  public val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
  public val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR
) : NavArgs {
  /**
   * Builds a new Bundle on every call and fills it from the three fields. fromBundle reads it back
   * using the same keys.
   */
  @Suppress("CHECKRESULT")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not on the value, so the same branch runs on every call, and
    // Parcelable wins when a type implements both. If a type implements neither, this key is left
    // out, and a later read gets the default instead.
    if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
      result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
      result.putSerializable("smartLocationType", this.smartLocationType as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
      result.putParcelable("smartLocationIcon", this.smartLocationIcon as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
      result.putSerializable("smartLocationIcon", this.smartLocationIcon as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.putParcelable("location", this.location as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.putSerializable("location", this.location as Serializable)
    } else {
      throw UnsupportedOperationException(LatLng::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key and branch for branch, but writes into a new SavedStateHandle.
   * fromSavedStateHandle reads it back.
   */
  @Suppress("CHECKRESULT")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
      result.set("smartLocationType", this.smartLocationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
      result.set("smartLocationType", this.smartLocationType as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
      result.set("smartLocationIcon", this.smartLocationIcon as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
      result.set("smartLocationIcon", this.smartLocationIcon as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.set("location", this.location as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.set("location", this.location as Serializable)
    } else {
      throw UnsupportedOperationException(LatLng::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddFavoriteBottomSheetDialogScreenArgs {
      // The class loader is set before any get so that the Bundle can unmarshal Parcelable values
      // whose classes belong to the app, such as LatLng.
      bundle.setClassLoader(AddFavoriteBottomSheetDialogScreenArgs::class.java.classLoader)
      val __smartLocationType : SmartLocationType?
      if (bundle.containsKey("smartLocationType")) {
        // This branch is reached only when the key exists. A present key holding null is rejected
        // just below rather than replaced by the default.
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java) ||
            Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          // If the key holds a value of some other type, this cast fails with ClassCastException.
          __smartLocationType = bundle.get("smartLocationType") as SmartLocationType?
          if (__smartLocationType == null) {
            throw IllegalArgumentException("Argument \"smartLocationType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SmartLocationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Example: a Bundle holding only "location" yields the arguments (location, FAVORITE,
        // STAR).
        __smartLocationType = SmartLocationType.FAVORITE
      }
      val __smartLocationIcon : SmartLocationIcon?
      if (bundle.containsKey("smartLocationIcon")) {
        if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java) ||
            Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
          __smartLocationIcon = bundle.get("smartLocationIcon") as SmartLocationIcon?
          if (__smartLocationIcon == null) {
            throw IllegalArgumentException("Argument \"smartLocationIcon\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SmartLocationIcon::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __smartLocationIcon = SmartLocationIcon.STAR
      }
      // Fields are read in the order type, icon, location. So a Bundle with a null
      // "smartLocationType" and no "location" throws about the type first.
      val __location : LatLng?
      if (bundle.containsKey("location")) {
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
            Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          __location = bundle.get("location") as LatLng?
          if (__location == null) {
            throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // location is the only required key, so an empty Bundle ends here with
        // IllegalArgumentException.
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      return AddFavoriteBottomSheetDialogScreenArgs(__location, __smartLocationType,
          __smartLocationIcon)
    }

    /**
     * Applies the same defaults, null checks and reading order as fromBundle, but reads through
     * SavedStateHandle.contains and get, with no class loader step.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddFavoriteBottomSheetDialogScreenArgs {
      val __smartLocationType : SmartLocationType?
      if (savedStateHandle.contains("smartLocationType")) {
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java) ||
            Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          // An absent key and a null stored under the key are told apart by the contains check
          // above. Only the second case reaches this null test.
          __smartLocationType = savedStateHandle.get<SmartLocationType?>("smartLocationType")
          if (__smartLocationType == null) {
            throw IllegalArgumentException("Argument \"smartLocationType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SmartLocationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __smartLocationType = SmartLocationType.FAVORITE
      }
      val __smartLocationIcon : SmartLocationIcon?
      if (savedStateHandle.contains("smartLocationIcon")) {
        if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java) ||
            Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
          __smartLocationIcon = savedStateHandle.get<SmartLocationIcon?>("smartLocationIcon")
          if (__smartLocationIcon == null) {
            throw IllegalArgumentException("Argument \"smartLocationIcon\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SmartLocationIcon::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __smartLocationIcon = SmartLocationIcon.STAR
      }
      val __location : LatLng?
      if (savedStateHandle.contains("location")) {
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
            Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          __location = savedStateHandle.get<LatLng?>("location")
          if (__location == null) {
            throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      return AddFavoriteBottomSheetDialogScreenArgs(__location, __smartLocationType,
          __smartLocationIcon)
    }
  }
}
