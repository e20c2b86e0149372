/*
 * Supplies the fragment's argument bundle and fails fast when no arguments were set.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
	override operator fun invoke(): Bundle {
		// This throws IllegalStateException with the fragment in its message.
		return checkNotNull(fragment.arguments) {
			"Fragment $fragment has null arguments"
		}
	}
}
