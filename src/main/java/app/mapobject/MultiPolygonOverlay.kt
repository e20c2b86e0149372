/*
 * Holds one colour paired with a list of point lists and forwards each replacement of that pair to
 * the attached delegate.
 */
package app.mapobject

import app.map3.HexColor
import com.zalrerex.cartographer.LatLng

class MultiPolygonOverlay(startingPolygons: Pair<HexColor, List<List<LatLng>>>) : DelegatingOverlay<MultiPolygon2>(),
    MultiPolygon2 {
    override var polygons: Pair<HexColor, List<List<LatLng>>> = startingPolygons
        set(value) {
            field = value
            delegate?.polygons = value
        }
}
