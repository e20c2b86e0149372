/*
 * Holds the guide screen's arguments, a required description plus an optional title and button
 * text, and converts them to and from a Bundle or SavedStateHandle under the keys "title",
 * "buttonText" and "description". The from* factories rebuild the object. They turn a missing
 * optional key into null and throw IllegalArgumentException when description is absent or null. A
 * toBundle then fromBundle round trip therefore yields an equal instance.
 */
package passenger.navigation2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GeneralGuideScreenArgs(
  val description: String,
  val title: String? = null,
  val buttonText: String? = null
) : NavArgs {
  /**
   * A null title or buttonText is still written, so the key exists with a null value, and
   * fromBundle reads it back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("buttonText", this.buttonText)
    result.putString("description", this.description)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("buttonText", this.buttonText)
    result.set("description", this.description)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GeneralGuideScreenArgs {
      // The class loader is set before any value is read, so the bundle's values are read with
      // this class's loader.
      bundle.classLoader = GeneralGuideScreenArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __buttonText : String?
      if (bundle.containsKey("buttonText")) {
        __buttonText = bundle.getString("buttonText")
      } else {
        __buttonText = null
      }
      val __description : String
      // A description key that holds null is rejected just like a missing key, since both paths
      // throw IllegalArgumentException.
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description") ?:
            throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return GeneralGuideScreenArgs(__description, __title, __buttonText)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GeneralGuideScreenArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle.get<String?>("title")
      } else {
        __title = null
      }
      val __buttonText : String?
      if (savedStateHandle.contains("buttonText")) {
        __buttonText = savedStateHandle.get<String?>("buttonText")
      } else {
        __buttonText = null
      }
      val __description : String?
      if (savedStateHandle.contains("description")) {
        __description = savedStateHandle.get<String?>("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return GeneralGuideScreenArgs(__description, __title, __buttonText)
    }
  }
}
