/*
 * Supplies a fragment's arguments bundle on demand and throws when none were set.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : (() -> Bundle) {

    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
