/*
 * Mirrors a multi-polygon overlay onto a Mapbox fill layer and GeoJSON source, with starting
 * values copied from the given marker. Each setter stores its value and then re-sends the whole
 * property list and the current feature. Opacity is held at or below the alpha carried by the
 * polygons' colour.
 */
package app.map.line

import android.graphics.Color
import app.map3.HexColor
import app.map3.color
import app.mapbox.toMultiPolygonFeatureCollection
import app.mapbox.toPropertyList
import app.mapobject.MultiPolygon2
import app.mapobject.MultiPolygonOverlay
import com.mapbox.geojson.MultiPolygon
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.zalrerex.cartographer.LatLng

internal class MultiPolygonShape internal constructor(
    marker: MultiPolygon2,
    val style: Style,
    private val layer: FillLayer,
    private val source: GeoJsonSource,
    internal var feature: MultiPolygon,
) : MultiPolygon2 {

    override var zIndex: Float? = marker.zIndex
        set(value) {
            field = value
            applyProperties()
        }
    /**
     * Capped at the colour's own alpha: a colour alpha of 128 gives 128 / 255 ≈ 0.502, so a
     * requested 0.9 becomes about 0.502, while 0.3 stays 0.3.
     */
    override var alpha: Float = marker.alpha.coerceAtMost(
        alphaFromColor(marker.polygons.first.color)
    )
        set(value) {
            field = value.coerceAtMost(
                alphaFromColor(polygons.first.color)
            )
            applyProperties()
        }
    override var visible: Boolean = marker.visible
        set(value) {
            field = value
            applyProperties()
        }
    override var polygons: Pair<HexColor, List<List<LatLng>>> = marker.polygons
        set(value) {
            field = value
            feature = value.second.toMultiPolygonFeatureCollection()
            // Runs after the field and feature are updated, so the cap uses the new colour. It can
            // only lower alpha, so a more opaque new colour keeps the earlier value. The alpha
            // setter applies properties once before the next line does so again.
            alpha = alpha.coerceAtMost(
                alphaFromColor(polygons.first.color)
            )
            applyProperties()
        }

    /**
     * Sends the full property list and the stored feature together, so any single change redraws
     * both.
     */
    private fun applyProperties() {
        layer.setProperties(*this.toPropertyList().toTypedArray())
        source.setGeoJson(feature)
    }

    /**
     * Color.alpha gives 0 to 255, so the quotient already lies in 0 to 1 before the clamp.
     */
    private fun alphaFromColor(color: Int) = (Color.alpha(color) / 255f).coerceIn(0f, 1f)
}
