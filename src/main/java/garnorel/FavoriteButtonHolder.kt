/*
 * Wraps a FavoriteButtonView as a RecyclerView row. The init block gives the view full-width,
 * wrap-content layout params with an 8dp bottom margin, plus a 16dp icon size and a 40dp container
 * height. setTitle then shows the place's short address, or the add-destination string when there
 * is none, as both the title and the content description.
 */
package garnorel

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.StringResources
import app.ui.widgets.dp
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView

class FavoriteButtonHolder(val containerView: FavoriteButtonView) :
    RecyclerView.ViewHolder(containerView) {
    val params = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )

    init {
        params.bottomMargin = 8.dp
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT
        containerView.layoutParams = params
        containerView.setToolsIconSize(16.dp)
        containerView.setContainerHeight(40.dp)
    }

    /**
     * Changes the params instance the view already holds, without calling requestLayout.
     */
    fun setBottomMargin(bottomMargin: Int) {
        params.bottomMargin = bottomMargin
    }

    fun setTitle(placeItem: PlaceItem) {
        containerView.setTitle(
            placeItem.place?.shortAddress
                ?: containerView.context.getString(StringResources.ride_preview_add_destination)
        )
        containerView.contentDescription = placeItem.place?.shortAddress
            ?: containerView.context.getString(StringResources.ride_preview_add_destination)
    }
}
