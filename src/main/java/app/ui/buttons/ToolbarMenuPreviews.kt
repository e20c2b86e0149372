/*
 * Previews the toolbar buttons inside PassengerPreview as a Column of two padded Rows set 20 dp
 * apart. The first Row covers every combination of the isExpanded and enabled arguments for
 * ToolbarMenuButton. The second Row shows ToolbarBackButton with its default arguments and with
 * enabled set to false.
 */
package app.ui.buttons

import app.ui.spacing.PassengerPreview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The suppression covers the inline dp literals used for spacing and padding below.
 */
@Suppress("MagicNumber")
@Preview
@Composable
fun ToolbarMenuPreviews() {
    PassengerPreview {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The first call passes only the empty lambda, so it shows the button with its
                // default argument values.
                ToolbarMenuButton {}
                ToolbarMenuButton(isExpanded = true) {}
                ToolbarMenuButton(enabled = false) {}
                ToolbarMenuButton(isExpanded = true, enabled = false) {}
            }
            Row(
                modifier = Modifier.padding(20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                ToolbarBackButton {}
                ToolbarBackButton(enabled = false) {}
            }
        }
    }
}
