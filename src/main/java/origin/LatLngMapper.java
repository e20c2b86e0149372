/*
 * Turns a map LatLng into the domain Coordinates by copying latitude and longitude.
 */
package origin;

import com.zalrerex.cartographer.LatLng;

import taxi.tap30.passenger.domain.entity.Coordinates;

public final class LatLngMapper {
    public static final Coordinates toCoordinates(LatLng latLng) {
        return new Coordinates(latLng.getLatitude(), latLng.getLongitude());
    }
}
