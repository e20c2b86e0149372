/*
 * Four tier levels, Earth through Galaxy, kept for reflection by Keep.
 */
package taxi.tap30.passenger.datastore;

import androidx.annotation.Keep;

@Keep
public enum TierType {
    EARTH,
    MOON,
    SUN,
    GALAXY
}
