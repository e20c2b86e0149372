/*
 * Supplies a fragment's argument Bundle on demand, and throws IllegalStateException when the
 * fragment has no arguments.
 */
package taxi.tap30.passenger.feature.home.carpool.lines

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Provide the arguments of the [fragment]
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
