package app.time

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection

/**
 * Counts down from time (in milliseconds) once a second, shown as its units split by
 * separatorText, e.g. "01 : 59": each digit in a cell of its own, which [modifier] sizes, read left to right
 * in a right-to-left layout too.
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
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row {
            items.value.forEach {
                when (it) {
                    is TimeFormatItem.TimeItem -> Text(text = it.timeItem.toString(), modifier = modifier, textAlign = TextAlign.Center)
                    is TimeFormatItem.SplitterItem -> Text(text = it.text)
                    is TimeFormatItem.NegativeItem -> Text(text = it.text)
                }
            }
        }
    }
}
