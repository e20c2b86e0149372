/*
 * Shows the empty-list state: a picture above a message, centred in whatever height the parent
 * column leaves free. It is an extension on ColumnScope because weight can only be used inside a
 * Column, so this layout can only be placed in one.
 */
package app.favorite.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResources
import app.resources2.StringResources

@Composable
fun ColumnScope.EmptyFavoriteLayout() {

    // weight(1f) stretches the box over the column's remaining height, and Alignment.Center keeps
    // the picture and text in its middle rather than at the top.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The fixed 90 by 150 dp size keeps the picture the same size whatever the drawable's
            // own dimensions are.
            Image(
                painter = painterResource(DrawableResources.ic_empty_favorite_list),
                contentDescription = null,
                modifier = Modifier.size(width = 90.dp, height = 150.dp)
            )

            Text(
                text = stringResource(StringResources.favorite_list_empty_error_text),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
