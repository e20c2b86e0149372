/*
 * Map pin that changes the image, size and visibility of a single ImageView to match a pin state.
 * The state comes from layout attributes, from an integer code passed to applyStateCode, or from a
 * direct call to a switch method. Codes 1 to 4 map to origin, destination, hidden and favorite.
 * Destination and favorite use the destination dimensions, while origin and the suggestion pins
 * use the origin dimensions.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import viewutil.setViewDims
import taxi.tapsi.passenger.R

@SimpleWidget(attrName = "MapPinView", layout = R.layout.widget_map_pin)
class LegacyMapPinView : SimpleLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    enum class PinState {
        ORIGIN,
        DESTINATION,
        HIDDEN,
        FAVORITE
    }

    /**
     * Looked up on first use, then reused by every switch method.
     */
    private val imageviewMappinviewPingimage: ImageView by lazy {
        findViewById<ImageView>(R.id.imageview_mappinview_pingimage)
    }

    private fun setState(state: PinState) {
        when (state) {
            PinState.ORIGIN -> {
                switchOrigin()
            }
            PinState.DESTINATION -> {
                switchDest()
            }
            PinState.HIDDEN -> {
                switchHidden()
            }
            PinState.FAVORITE -> {
                switchFav()
            }
        }
    }

    override fun applyAttributes(attributes: TypedArray) {
        // Reads the integer at index 1 with a default of 1, so a layout that sets no state shows
        // the origin pin.
        applyStateCode(attributes.getInt(1, 1))
    }

    fun applyStateCode(stateCode: Int) {
        // Codes outside 1..4 return early and leave the current pin unchanged; for example, 0 or 5
        // does nothing.
        val state = when (stateCode) {
            1 -> {
                PinState.ORIGIN
            }

            2 -> {
                PinState.DESTINATION
            }

            3 -> {
                PinState.HIDDEN
            }

            4 -> {
                PinState.FAVORITE
            }

            else -> {
                return
            }
        }
        setState(state)
    }

    fun switchDest() {
        imageviewMappinviewPingimage.visibility = VISIBLE
        imageviewMappinviewPingimage.setImageResource(R.drawable.ic_pin_destination)
        setViewDims(
            imageviewMappinviewPingimage,
            getDim(R.dimen.width_mappin_dest),
            getDim(R.dimen.height_mappin_dest)
        )
        visibility = VISIBLE
    }

    fun switchFav() {
        imageviewMappinviewPingimage.visibility = VISIBLE
        imageviewMappinviewPingimage.setImageResource(R.drawable.ic_pin_favorite)
        setViewDims(
            imageviewMappinviewPingimage,
            getDim(R.dimen.width_mappin_dest),
            getDim(R.dimen.height_mappin_dest)
        )
        visibility = VISIBLE
    }

    /**
     * Hides both the image and this view itself. The origin, destination and favorite switches set
     * both back to VISIBLE.
     */
    fun switchHidden() {
        imageviewMappinviewPingimage.visibility = GONE
        visibility = GONE
    }

    fun switchOrigin() {
        imageviewMappinviewPingimage.visibility = VISIBLE
        imageviewMappinviewPingimage.setImageResource(R.drawable.ic_pin_origin)
        setViewDims(
            imageviewMappinviewPingimage,
            getDim(R.dimen.width_mappin_origin),
            getDim(R.dimen.height_mappin_origin)
        )
        visibility = VISIBLE
    }

    /**
     * isHighConfidence chooses between the two suggestion drawables. This method does not set the
     * view's own visibility, so after switchHidden the image becomes visible but the pin stays
     * GONE.
     */
    fun switchToOriginSuggestion(isHighConfidence: Boolean) {
        imageviewMappinviewPingimage.visibility = VISIBLE
        imageviewMappinviewPingimage.setImageResource(
            if (isHighConfidence) R.drawable.ic_origin_suggestion_pin else R.drawable.ic_pickup_suggestion_pin
        )
        setViewDims(
            imageviewMappinviewPingimage,
            getDim(R.dimen.width_mappin_origin),
            getDim(R.dimen.height_mappin_origin)
        )
    }
}
