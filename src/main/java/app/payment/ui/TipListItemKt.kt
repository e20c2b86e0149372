/*
 * Shows a tip amount as centered h1 text in the caller's color, with no state or click handling of
 * its own.
 */
package app.payment.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TipListItem(text: String, color: Color, modifier: Modifier = Modifier) {
  Text(
    modifier = modifier,
    text = text,
    color = color,
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.h1,
  )
}
