/*
 * Builds the confirmation dialog shown when a favorite place is duplicated, passing localized
 * title, message and button texts, plus the caller's accept and close callbacks, to
 * FavoriteConfirmation.
 */
package app.favorite.add

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.extension.annotatedString
import app.resources2.StringResources
import resource.Idle
import app.ui.spacing.title
import taxi.tap30.SmartLocation

@Composable
fun DuplicateFavoriteScreen(
  smartLocation: SmartLocation?,
  onDuplicateAccept: () -> Unit,
  onDuplicateClose: () -> Unit
) {
  // removingLiveData is fixed at Idle and onShownErrors does nothing; the single close callback
  // serves as both the dismiss and the cancel action.
  FavoriteConfirmation(
    titleText = stringResource(id = StringResources.duplicated_favorite_title),
    messageText =
      stringResource(id = StringResources.change_favorite_description)
        .annotatedString(
          smartLocation!!.title,
          style =
            SpanStyle(
              color = MaterialTheme.colors.title,
              fontWeight = FontWeight.Bold,
            )
        ),
    confirmText = stringResource(id = StringResources.favorite_change_text),
    cancelText = stringResource(id = StringResources.dialog_cancel),
    removingLiveData = Idle,
    onAccept = onDuplicateAccept,
    onDismiss = onDuplicateClose,
    cancelListener = onDuplicateClose,
    onShownErrors = {},
  )
}
