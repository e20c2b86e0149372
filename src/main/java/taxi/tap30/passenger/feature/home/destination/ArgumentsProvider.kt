/*
 * Supplies the fragment's arguments Bundle on demand, reading it at each invoke and throwing
 * IllegalStateException when none were set.
 */
package taxi.tap30.passenger.feature.home.destination

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return this.fragment.arguments ?: throw IllegalStateException(
            ("Fragment " + this.fragment) + " has null arguments"
        )
    }
}
