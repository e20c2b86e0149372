/*
 * Returns the resource held as the second element of a pair and ignores the first.
 */
package taxi.tap30.passenger.feature.home

import androidx.arch.core.util.Function
import resource.Resource

internal class SecondValueMapper : Function<Pair<*, Resource<*>>, Resource<*>> {
    override fun apply(input: Pair<*, Resource<*>>): Resource<*> {
        return input.second
    }
}
