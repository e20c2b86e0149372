package app.favorite.add

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.extension.annotatedString
import app.resources2.StringResources
import app.state.DialogDismiss
import app.ui.spacing.title
import taxi.tap30.SmartLocation

@Composable
fun DuplicateFavoriteScreen(
  smartLocation: SmartLocation?,
  onDuplicateAccept: () -> Unit,
  onDuplicateClose: () -> Unit
) {
  // Throws if smartLocation is null, so callers must only show this screen once a duplicate
  // location is known; its title is bolded inside the description.
  FavoriteConfirmation(
    topMessage = stringResource(id = StringResources.duplicated_favorite_title),
    description =
      stringResource(id = StringResources.change_favorite_description)
        .annotatedString(
          smartLocation!!.title,
          style =
            SpanStyle(
              color = MaterialTheme.colors.title,
              fontWeight = FontWeight.Bold,
            )
        ),
    primaryText = stringResource(id = StringResources.favorite_change_text),
    secondaryText = stringResource(id = StringResources.dialog_cancel),
    confirmationDialogState = DialogDismiss,
    onPrimaryButtonClick = onDuplicateAccept,
    onDismissClick = onDuplicateClose,
    onCancelClick = {},
    onDismissRequest = {},
  )
}
