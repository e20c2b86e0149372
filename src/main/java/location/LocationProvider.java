package location;

import android.location.Location;

import kotlin.coroutines.Continuation;

/**
 * An interface for providing location.
 */
public interface LocationProvider {

    /**
     * Provides current latitude and longitude information.
     * @return current position
     */
    Object getCurrentLocation(Continuation<? super Location> continuation);
}
