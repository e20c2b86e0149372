/*
 * Renders one payment-method offer: an icon, a bold title with an activate chip beside it, and a
 * description below, all from resource ids the caller supplies. The item keeps no state; tapping
 * the chip passes the given PaymentMethod back through onActivateClicked unchanged. The preview
 * function only wraps DirectDebitPreviews in PassengerPreview.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di2.Strings
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldTitle
import app.ui.spacing.buttonBackgroundLight
import app.ui.spacing.information
import taxi.tap30.passenger.domain.entity.PaymentMethod

@Composable
fun MorePaymentItem(
  iconRes: Int,
  titleRes: Int,
  descriptionRes: Int,
  paymentMethod: PaymentMethod,
  modifier: Modifier = Modifier,
  onActivateClicked: (PaymentMethod) -> Unit
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // The 4.dp top padding lowers the icon inside the top-aligned row, bringing it nearer the
    // title's line.
    Image(
      painter = painterResource(id = iconRes),
      contentDescription = null,
      modifier = Modifier
        .padding(top = 4.dp)
        .size(24.dp),
    )

    Space(20.dp)

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f) gives the title all the width the chip leaves, so the chip stays at the row's
        // end and a long title wraps instead of pushing it out.
        Text(
          text = stringResource(id = titleRes),
          modifier = Modifier.weight(1f),
          style = MaterialTheme.typography.boldTitle
        )
        // The background is drawn in the large shape, then clip and clickable follow so the ripple
        // matches that shape; padding comes last, so it counts toward the tap area.
        Text(
          text = stringResource(id = Strings.activate),
          modifier = Modifier
            .background(MaterialTheme.colors.buttonBackgroundLight, MaterialTheme.shapes.large)
            .clip(MaterialTheme.shapes.large)
            .clickable {
              onActivateClicked(paymentMethod)
            }
            .padding(horizontal = 12.dp, vertical = 4.dp),
          color = MaterialTheme.colors.information
        )
      }

      Space(20.dp)

      Text(
        text = stringResource(id = descriptionRes)
      )
    }
  }
}


@Composable
fun MorePaymentItemPreview() {
  PassengerPreview {
    DirectDebitPreviews()
  }
}
