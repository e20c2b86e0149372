/*
 * Suspending lookup of the drivers near a given map point.
 */
package origin;

import kotlin.coroutines.Continuation;

import com.zalrerex.cartographer.LatLng;

import java.util.List;

import taxi.tap30.api.NearDriverDto;

public interface OriginCarsRepository {
    Object getNearCars(LatLng point, Continuation<? super List<NearDriverDto>> continuation);
}
