/*
 * Sorts smart locations by an integer rank: home 0, work 1, anything else 2.
 */
package taxi.tap30.passenger.feature.home.destination

import java.util.Comparator
import kotlin.comparisons.compareValues
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.isHome
import taxi.tap30.passenger.domain.entity.isWork

// Orders home first, then work, then the rest
internal class HomeWorkComparator : Comparator<SmartLocation> {
    override fun compare(t1: SmartLocation, t2: SmartLocation): Int {
        // A location that is both home and work ranks 0 because home is checked first; equal ranks
        // compare as 0, so a stable sort keeps their input order.
        return compareValues(
            when {
                t1.isHome() -> 0
                t1.isWork() -> 1
                else -> 2
            }, when {
                t2.isHome() -> 0
                t2.isWork() -> 1
                else -> 2
            }
        )
    }
}
