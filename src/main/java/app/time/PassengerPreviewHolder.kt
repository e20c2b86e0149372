/*
 * Holds a column-scoped composable that stacks four TimerText calls, each in Hour format with a "
 * : " separator. Only the time value and the width modifier change between them, so the cases can
 * be compared side by side.
 */
package app.time

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object PassengerPreviewHolder {
    /**
     * The single 20f value sets the red frame, the gap between timers and each timer's padding.
     * White is drawn after the padding, so red shows only in the outer 20 dp ring.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        val padding = 20f
        Column(
            Modifier
                .background(Color.Red)
                .padding(padding.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.spacedBy(padding.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Baseline case with a positive value and no width limit.
            TimerText(
                Modifier.padding(padding.dp),
                24000000L,
                separatorText = " : ",
                format = TimerFormat.Hour,
            )

            // Same value, but the named modifier narrows the timer to 20 dp, showing how it
            // renders under a tight width.
            TimerText(
                Modifier.padding(padding.dp),
                24000000L,
                separatorText = " : ",
                modifier = Modifier.width(padding.dp),
                format = TimerFormat.Hour,
            )

            // Negative and zero values
            TimerText(
                Modifier.padding(padding.dp),
                -24000000L,
                separatorText = " : ",
                format = TimerFormat.Hour,
            )

            // Zero sits between the positive and negated cases, covering the point where the sign
            // changes.
            TimerText(
                Modifier.padding(padding.dp),
                0L,
                separatorText = " : ",
                format = TimerFormat.Hour,
            )
        }
    }
}
