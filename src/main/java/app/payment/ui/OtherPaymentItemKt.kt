/*
 * Draws a single tappable row, an information-tinted icon followed by the more-payment-methods
 * label, that reports taps through onClicked and holds no state of its own; the preview function
 * only wraps OtherPaymentPreviews in PassengerPreview.
 */
package app.payment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di2.DrawableRes
import app.di2.Strings
import app.ui.spacing.PassengerPreview
import app.ui.spacing.information
import app.ui.spacing.mediumTitle

@Composable
fun OtherPaymentItem(
  modifier: Modifier = Modifier,
  onClicked: () -> Unit
) {
  // Modifier order matters here: the vertical 8.dp padding comes before clip and clickable, so the
  // gaps above and below the row are not tappable, while the inner 8.dp padding comes after
  // clickable and so is part of the touch target; clip keeps the ripple inside the medium shape.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .clip(MaterialTheme.shapes.medium)
      .clickable { onClicked() }
      .padding(8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // The icon is rotated 90 degrees and tinted with the same information color as the label, so
    // both read as one control.
    Icon(
      painter = painterResource(id = DrawableRes.ic_edit_dot),
      contentDescription = null,
      modifier = Modifier
        .size(24.dp)
        .rotate(90f),
      tint = MaterialTheme.colors.information
    )

    Text(
      text = stringResource(id = Strings.more_payment_methods),
      modifier = Modifier.padding(start = 20.dp),
      color = MaterialTheme.colors.information,
      style = MaterialTheme.typography.mediumTitle
    )
  }
}


@Composable
fun OtherPaymentItemPreview() {
  PassengerPreview {
    OtherPaymentPreviews()
  }
}
