package app.mapobject

import app.map3.HexColor
import com.zalrerex.cartographer.LatLng

/** Several areas filled with one colour: the colour and the outline of each area. */
interface MultiPolygon2 : Overlay {
    var polygons: Pair<HexColor, List<List<LatLng>>>
}
