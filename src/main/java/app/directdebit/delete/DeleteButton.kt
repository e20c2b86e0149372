/*
 * Renders the direct debit delete action as a flat, clickable Material card. Its label comes from
 * a string resource, and the preview calls it with a no-op callback.
 */
package app.directdebit.delete

import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteButton(
    onDelete: () -> Unit
) {

    // Zero elevation keeps the card flat, and the whole card surface, not just the text, forwards
    // clicks to onDelete.
    Card(
        onClick = onDelete,
        shape = MaterialTheme.shapes.small,
        elevation = 0.dp
    ) {
        DeleteButtonLabel()
    }

}

@Preview(name = "DeleteButton",
    showBackground = true,
    device = "id:pixel_5"
)
@Composable
fun DeleteButtonPreview() {
    DeleteButton(
        onDelete = {}
    )
}

@Composable
private fun DeleteButtonLabel() {
    Text(text = stringResource(id = StringResources.direct_debit_delete_button))
}
