/*
 * Orders locations with home first, work second and all others last, by giving each one a rank and
 * comparing the ranks.
 */
package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.isHome
import taxi.tap30.passenger.domain.entity.isWork
import kotlin.comparisons.compareValues

/**
 * Comparator for sorting locations by priority.
 * 
 * Priority: Home, then Work, then others.
 */
class LocationPriorityComparator : Comparator<SmartLocation> {
    override fun compare(a: SmartLocation, b: SmartLocation): Int {
        // isHome is checked first, so a location that is both home and work ranks 0; equal ranks
        // return 0, so a stable sort keeps their input order.
        val aPriority = when {
            a.isHome() -> 0
            a.isWork() -> 1
            else -> 2
        }
        val bPriority = when {
            b.isHome() -> 0
            b.isWork() -> 1
            else -> 2
        }
        return compareValues(aPriority, bPriority)
    }
}
