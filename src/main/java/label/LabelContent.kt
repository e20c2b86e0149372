package label

import app.trip.LabelStyle
import v20.TimeLabelType

/** What the ride map's status label shows over the origin or the destination. */
sealed class LabelContent {
    /** Alert labels draw in the alert style; null leaves the label's normal look. */
    open val severityType: LabelStyle? get() = null

    data class TimeLabel(
        val title: String,
        val time: String,
        val type: TimeLabelType,
        override val severityType: LabelStyle? = null
    ) : LabelContent()

    data class SimpleLabel(
        val title: String,
        override val severityType: LabelStyle? = null
    ) : LabelContent()

    /** No label. */
    object Empty : LabelContent()
}
