/*
 * Converts the add-favorite map screen's arguments between a typed value and a Bundle or
 * SavedStateHandle, using the keys "smartLocationType", "smartLocationIcon" and "isFromList".
 * Every argument has a default (FAVORITE, STAR and false), so an empty Bundle or handle reads back
 * as AddFavoriteMapScreenArgs() and no key is required. The type and icon are written as
 * Parcelable or Serializable depending on what their classes implement, while isFromList is stored
 * as a plain boolean. Readers reject any key that is present but holds null.
 */
package app.favorite.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import androidx.navigation.NavArgs

/**
 * All three defaults are repeated in both readers, so that reading an empty Bundle or handle gives
 * the same result as calling this constructor with no arguments. Changing a default here means
 * changing it there too.
 */
public data class AddFavoriteMapScreenArgs(
  public val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
  public val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
  public val isFromList: Boolean = false
) : NavArgs {
  @Suppress("CHECKRESULT")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // If a class implements neither interface, the key is skipped and fromBundle later restores
    // the default. Unlike the bottom-sheet arguments, there is no required field here that throws.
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
    // Written unconditionally as a primitive, so this key is always present after toBundle.
    result.putBoolean("isFromList", this.isFromList)
    return result
  }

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
    // Stored boxed as a Boolean. fromSavedStateHandle reads it back as Boolean? so it can detect a
    // stored null.
    result.set("isFromList", this.isFromList)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddFavoriteMapScreenArgs {
      // Set before reading so that Parcelable values of app classes can be unmarshalled.
      bundle.setClassLoader(AddFavoriteMapScreenArgs::class.java.classLoader)
      val __smartLocationType : SmartLocationType?
      if (bundle.containsKey("smartLocationType")) {
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java) ||
            Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          // If this key holds a value of a different type, the cast fails with ClassCastException.
          __smartLocationType = bundle.get("smartLocationType") as SmartLocationType?
          if (__smartLocationType == null) {
            throw IllegalArgumentException("Argument \"smartLocationType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SmartLocationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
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
      val __isFromList : Boolean
      // getBoolean alone would also return false for a missing key, so this check only makes the
      // default explicit.
      if (bundle.containsKey("isFromList")) {
        __isFromList = bundle.getBoolean("isFromList")
      } else {
        __isFromList = false
      }
      // Example: a Bundle holding only isFromList = true reads back as (FAVORITE, STAR, true).
      return AddFavoriteMapScreenArgs(__smartLocationType, __smartLocationIcon, __isFromList)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddFavoriteMapScreenArgs {
      val __smartLocationType : SmartLocationType?
      if (savedStateHandle.contains("smartLocationType")) {
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java) ||
            Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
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
      // Nullable here, unlike in fromBundle, because the handle can hold an explicit null. Such a
      // null is rejected rather than treated as false.
      val __isFromList : Boolean?
      if (savedStateHandle.contains("isFromList")) {
        __isFromList = savedStateHandle["isFromList"]
        if (__isFromList == null) {
          throw IllegalArgumentException("Argument \"isFromList\" of type boolean does not support null values")
        }
      } else {
        __isFromList = false
      }
      return AddFavoriteMapScreenArgs(__smartLocationType, __smartLocationIcon, __isFromList)
    }
  }
}
