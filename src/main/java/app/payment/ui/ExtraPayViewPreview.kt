/*
 * Renders ExtraPayView in the Idle state with a compass icon, a visible badge and a click handler
 * that does nothing.
 */
package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.di2.DrawableRes
import resource.Idle

@Composable
internal fun ColumnScope.ExtraPayViewPreview() {
    ExtraPayView(
        resource = Idle,
        iconRes = DrawableRes.mapbox_compass_icon,
        titleRes = -1,
        value = -1,
        isBadgeVisible = true,
        onClicked = ::ExtraPayViewEmptyAction
    )
}
