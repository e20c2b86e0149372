/*
 * Compose sheet for confirming a favourite action, driven entirely by the Resource passed in. The
 * caller starts the request from onAccept and feeds its progress back as removingLiveData. The
 * composable only reacts to that state: Loading spins confirm and disables cancel, Failure shows a
 * toast and reports it through onShownErrors, and Success calls onDismiss.
 */
package app.favorite.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.page.ErrorToast
import app.page.OutlinedPrimaryButton
import app.page.PrimaryButton
import app.resources2.StringResources
import app.ui.layout.Space
import resource.Failure
import resource.Loading
import resource.Resource
import resource.Success

/**
 * A favourite confirmation sheet: a title, a message, and confirm and cancel buttons. While the
 * confirmed request runs the confirm button loads; a failure is shown once, and a success closes
 * the sheet.
 */
@Composable
fun FavoriteConfirmation(
    titleText: String,
    messageText: AnnotatedString,
    confirmText: String,
    cancelText: String,
    removingLiveData: Resource<Unit>,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    cancelListener: () -> Unit,
    onShownErrors: () -> Unit,
) {
    // The effect is keyed on the resource, so it restarts only when a value different from the
    // previous one arrives, and recompositions with the same state do not call the callbacks
    // again.
    LaunchedEffect(removingLiveData) {
        when (removingLiveData) {
            is Success -> onDismiss()
            is Failure -> onShownErrors()
            else -> Unit
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = titleText, style = MaterialTheme.typography.h6)
        Space(8.dp)
        Text(text = messageText, style = MaterialTheme.typography.body1)
        // The toast is drawn from the current state, so it stays visible for as long as the state
        // remains Failure. A null title falls back to the generic unknown-error string.
        if (removingLiveData is Failure) {
            Space(16.dp)
            ErrorToast(removingLiveData.title ?: stringResource(StringResources.unknown_error))
        }
        Space(24.dp)
        // Weight 1f on both buttons splits the row evenly between confirm and cancel.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PrimaryButton(
                modifier = Modifier.weight(1f),
                loading = removingLiveData is Loading,
                onClick = onAccept,
            ) {
                Text(confirmText)
            }
            // Cancel is disabled during Loading and calls cancelListener, not onDismiss.
            OutlinedPrimaryButton(
                modifier = Modifier.weight(1f),
                enabled = removingLiveData !is Loading,
                onClick = cancelListener,
            ) {
                Text(cancelText)
            }
        }
    }
}
