package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * A class for modeling the `CircledPoiItem` payload.
 *
 * @param circleRadius The radius of the circle.
 * @param color The color of the circle.
 * @param title The title to show over the circle.
 */
data class CircledItemPayload(
    @SerializedName("circleRadius")
    val circleRadius: Double,

    @SerializedName("color")
    val color: String,

    @SerializedName("title")
    val title: String
) : PoiItemTypePayload() {
    /**
     * ALPHA is an alpha value from 0 to 255, so 38 leaves the circle about 15% opaque and keeps
     * the map under it visible.
     */
    companion object {
        /**
         * Default alpha value to apply to color of the circle.
         */
        const val ALPHA = 38
    }
}
