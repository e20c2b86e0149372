/*
 * Shows the confirmation dialog for removing a regular favorite, with the favorite's title in bold
 * accent color inside the description text. The removal resource and callbacks pass straight
 * through to FavoriteConfirmation, and both dismissing and cancelling call onClose.
 */
package favorite.delete

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.extension.annotatedString
import app.favorite.add.FavoriteConfirmation
import app.favorite2.FavoriteItem
import app.resources2.StringResources
import app.ui.spacing.title
import resource.Resource

@Composable
internal fun FavoriteRemoveDialog(
    removingLiveData: Resource<Unit>,
    favorite: FavoriteItem.RegularFavorite?,
    onAccept: () -> Unit,
    onClose: () -> Unit,
    onShownErrors: () -> Unit
) {
    val accentStyle = SpanStyle(color = MaterialTheme.colors.title, fontWeight = FontWeight.Bold)
    // favorite must be non-null whenever this dialog is composed, because the !! on its title
    // throws otherwise.
    FavoriteConfirmation(
        titleText = stringResource(StringResources.remove_favorite_title),
        messageText = stringResource(StringResources.remove_favorite_description)
            .annotatedString(favorite!!.title, accentStyle),
        confirmText = stringResource(StringResources.favorite_delete_text),
        cancelText = stringResource(StringResources.dialog_cancel),
        removingLiveData = removingLiveData,
        onAccept = onAccept,
        onDismiss = onClose,
        cancelListener = onClose,
        onShownErrors = onShownErrors,
    )
}
