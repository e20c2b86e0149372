/*
 * Returns the fragment's arguments bundle, reading it again on each call.
 */
package taxi.tap30.passenger.feature.home.destination

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class RequireArguments(private val fragment : Fragment) : () -> Bundle {
    
    override fun invoke(): Bundle {
        // Throws IllegalStateException when the fragment has no arguments.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
