/*
 * Returns the fragment's arguments Bundle when invoked, and throws IllegalStateException naming
 * the fragment when the arguments are null.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
  private val fragment: Fragment,
) : () -> Bundle {
  override operator fun invoke(): Bundle {
    val intent = fragment.arguments
    return intent ?: error("Fragment $fragment has null arguments")
  }
}
