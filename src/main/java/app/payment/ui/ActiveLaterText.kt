/*
 * Renders the localized active-later string as a full-width, centered heading in the bold h1
 * style, colored with the theme's primary color.
 */
package app.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.di2.Strings
import app.ui.spacing.h1Bold

@Composable
internal fun ActiveLaterText() {
    // The copy call keeps every other h1Bold attribute and replaces only the color.
    Text(
        text = stringResource(id = Strings.active_later),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h1Bold.copy(color = MaterialTheme.colors.primary)
    )
}
