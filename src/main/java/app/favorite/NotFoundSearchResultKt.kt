/*
 * Shows the empty state for a search that found nothing. A full-width column stacks an
 * illustration, a title and a description, all centred horizontally. The preview function renders
 * it inside PassengerPreview.
 */
package app.favorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.res.R
import app.res.StringResources
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.subtitleLarge

@Composable
fun NotFoundSearchResult(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so the column always
    // spans the full width. Vertical centring only has an effect when the caller gives the column
    // more height than its content needs.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search_no_result),
            contentDescription = stringResource(id = StringResources.search_no_result_text)
        )
        Space(32.dp)
        Text(
            text = stringResource(id = StringResources.search_no_result_text),
            style = MaterialTheme.typography.subtitleLarge
        )
        // The description takes its style from the theme's subtitle2, while the title above it
        // uses subtitleLarge.
        Text(
            text = stringResource(id = StringResources.search_noresult_description),
            style = MaterialTheme.typography.subtitle2
        )
    }
}

@Composable
@Preview
fun NotFoundSearchResultPreview() {
    // The empty-result view is previewed with its default modifier.
    PassengerPreview { NotFoundSearchResult() }
}
