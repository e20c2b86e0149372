/*
 * Carries one required Adventure navigation argument, writing it into a Bundle or a
 * SavedStateHandle and reading it back from either. The storage kind is chosen at runtime by
 * checking whether Adventure's class is Parcelable or Serializable, and a class that is neither
 * fails with UnsupportedOperationException in every method. Reading requires the key to be present
 * and its value non-null, otherwise it throws IllegalArgumentException.
 */
package adventure.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Adventure

data class AdventureDetailScreenArgs(
  val adventure: Adventure
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Adventure::class.java)) {
      result.putParcelable("adventure", this.adventure as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
      result.putSerializable("adventure", this.adventure as Serializable)
    } else {
      throw UnsupportedOperationException(Adventure::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Adventure::class.java)) {
      result.set("adventure", this.adventure as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
      result.set("adventure", this.adventure as Serializable)
    } else {
      throw UnsupportedOperationException(Adventure::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AdventureDetailScreenArgs {
      // The class loader is set before reading so the Bundle can unmarshal an app-defined
      // Parcelable class.
      bundle.setClassLoader(AdventureDetailScreenArgs::class.java.classLoader)
      val __adventure : Adventure?
      if (bundle.containsKey("adventure")) {
        if (Parcelable::class.java.isAssignableFrom(Adventure::class.java) ||
            Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
          // The untyped get plus a nullable cast lets a stored null through, which the check below
          // then rejects.
          __adventure = bundle.get("adventure") as Adventure?
        } else {
          throw UnsupportedOperationException(Adventure::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__adventure == null) {
          throw IllegalArgumentException("Argument \"adventure\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adventure\" is missing and does not have an android:defaultValue")
      }
      return AdventureDetailScreenArgs(__adventure)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdventureDetailScreenArgs {
      val __adventure : Adventure?
      if (savedStateHandle.contains("adventure")) {
        if (Parcelable::class.java.isAssignableFrom(Adventure::class.java) ||
            Serializable::class.java.isAssignableFrom(Adventure::class.java)) {
          __adventure = savedStateHandle.get<Adventure?>("adventure")
        } else {
          throw UnsupportedOperationException(Adventure::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__adventure == null) {
          throw IllegalArgumentException("Argument \"adventure\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"adventure\" is missing and does not have an android:defaultValue")
      }
      return AdventureDetailScreenArgs(__adventure)
    }
  }
}
