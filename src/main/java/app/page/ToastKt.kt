/*
 * Shows a message as a bar that slides in and then hides itself after a delay, showing again
 * whenever the caller passes a different title. Toast keeps two remembered values: the title being
 * shown, null while hidden, and the title from the previous composition, whose mismatch signals a
 * new message. ErrorToast only supplies the theme's error colors.
 */
package app.page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose.extension.slideDown
import app.compose.extension.slideUp
import app.compose.extension.touchable
import kotlinx.coroutines.delay

@Composable
fun Toast(
  title: String,
  modifier: Modifier = Modifier,
  backgroundColor: Color,
  contentColor: Color,
  duration: Long = 3000L
) {
  // Starts as the given title, so the first composition shows the toast.
  var titleState: String? by remember { mutableStateOf(title) }
  var lastTitleValue: String? by remember { mutableStateOf(null) }
  
  // A new title shows the toast again after it was hidden
  if (lastTitleValue != title) {
    titleState = title
  }
  // Set after the comparison, so passing the same title again does not reshow a toast that has
  // already timed out.
  lastTitleValue = title
  
  val visible = titleState != null
  
  AnimatedVisibility(
    visible = visible,
    enter = slideUp(),
    exit = slideDown()
  ) {
    // Keyed on the title, so a new title restarts the full wait, e.g. 3000 ms from the latest
    // change.
    LaunchedEffect(lastTitleValue) {
      delay(duration)
      titleState = null
    }
    
    // Reads title rather than titleState, so the text stays filled while the exit animation runs
    // after titleState becomes null.
    Text(
      text = title,
      modifier = modifier
        .touchable { }
        .fillMaxWidth()
        .zIndex(2f)
        .shadow(10.dp, MaterialTheme.shapes.medium)
        .clip(MaterialTheme.shapes.medium)
        .background(backgroundColor)
        .padding(16.dp),
      style = MaterialTheme.typography.subtitle1.copy(color = contentColor)
    )
  }
}

@Composable
fun ErrorToast(
  title: String,
  modifier: Modifier = Modifier,
  duration: Long = 3000L
) {
  Toast(
    title, modifier,
    MaterialTheme.colors.error,
    MaterialTheme.colors.onError,
    duration
  )
}
