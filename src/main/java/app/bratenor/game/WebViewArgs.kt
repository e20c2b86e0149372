/*
 * Moves the web view screen's url argument into and out of a Bundle under the key "url", a key
 * fromBundle and toBundle must share for a round trip.
 */
package app.bratenor.game

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the web view screen: the page to open.
 */
data class WebViewArgs(
  val url: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewArgs {
      bundle.classLoader = WebViewArgs::class.java.classLoader
      // An absent key throws here instead of building args with a null url.
      val __url = bundle.getString("url")
        ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      return WebViewArgs(__url)
    }
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("url", this.url)
    return __result
  }
}
