package app.map.label

import app.ridelabel.LabelContent
import app.ridelabel.LabelStyle
import taxi.tap30.passenger.ui.widget.RideStatusLabelView

class RideStatusLabelBinder(
    private val labelContent: LabelContent,
    private val labelStyle: LabelStyle
) : Function1<RideStatusLabelView, Unit> {
    override fun invoke(view: RideStatusLabelView) {
        // Both label kinds receive the same labelStyle; only TimeLabel also carries a time and a
        // type.
        when (labelContent) {
            is LabelContent.TimeLabel -> {
                view.setTimeLabel(
                    title = labelContent.title,
                    time = labelContent.time,
                    timeMapLabelType = labelContent.type,
                    labelStyle = labelStyle
                )
            }
            is LabelContent.SimpleLabel -> {
                view.setSimpleLabel(
                    title = labelContent.title,
                    labelStyle = labelStyle
                )
            }
        }
    }
}
