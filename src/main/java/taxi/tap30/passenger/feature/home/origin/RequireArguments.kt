/*
 * Returns the fragment's arguments bundle and throws IllegalStateException naming the fragment
 * when there is none.
 */
package taxi.tap30.passenger.feature.home.origin

import android.os.Bundle
import androidx.fragment.app.Fragment

class RequireArguments(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
