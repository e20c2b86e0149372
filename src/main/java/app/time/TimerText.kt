package app.time

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

/**
 * Counts down from time (in milliseconds) once a second, shown as its units split by
 * separatorText, e.g. "01 : 59".
 */
@Composable
fun TimerText(
    time: Long,
    modifier: Modifier = Modifier,
    separatorText: String = " : ",
    format: TimerFormat = TimerFormat.Minute,
) {
    val coroutineScope = rememberCoroutineScope()
    val items = remember(time, separatorText, format) {
        timerTextState(time, coroutineScope, splitterText = separatorText, minPart = format.minPart)
    }
    Text(
        text = items.value.joinToString(separator = "") {
            when (it) {
                is TimeFormatItem.TimeItem -> it.timeItem.toString()
                is TimeFormatItem.SplitterItem -> it.text
                is TimeFormatItem.NegativeItem -> it.text
            }
        },
        modifier = modifier,
    )
}
