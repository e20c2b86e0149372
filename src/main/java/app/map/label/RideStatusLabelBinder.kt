/*
 * Fills a ride status label view from a label content value, picking the view's setter by the kind
 * of content and passing the optional style through.
 */
package app.map.label

import label.LabelContent
import app.trip.LabelStyle
import taxi.tap30.passenger.ui.widget.RideStatusLabelView

class RideStatusLabelBinder(
    private val labelContent: LabelContent,
    private val labelStyle: LabelStyle?
) : Function1<RideStatusLabelView, Unit> {
    override fun invoke(view: RideStatusLabelView) {
        when (labelContent) {
            is LabelContent.TimeLabel -> {
                view.setTimeLabel(
                    text = labelContent.title,
                    time = labelContent.time,
                    type = labelContent.type,
                    style = labelStyle
                )
            }
            is LabelContent.SimpleLabel -> {
                view.setSimpleLabel(
                    text = labelContent.title,
                    style = labelStyle
                )
            }
            // Empty content calls nothing on the view, so any label set earlier stays shown.
            LabelContent.Empty -> {}
        }
    }
}
