package location;

import android.location.Location;

import bm.d_2;

/**
 * An interface for providing location.
 */
public interface LocationProvider {

    /**
     * Provides current latitude and longitude information.
     * @return current position
     */
    Object getCurrentLocation(d_2<? super Location> continuation);
}
