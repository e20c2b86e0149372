/*
 * Renders a design-time preview that stacks three SafetyButton variants in a column on the theme's
 * onBackground color, with 10 dp spaces between them, so their looks can be compared side by side.
 */
package app.safety5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview

@Preview
@Composable
fun SafetyButtonsPreview() = PassengerPreview {
    // Each button repeats the column's background and 10 dp padding, so it sits inside a further
    // 10 dp inset.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.onBackground)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Across the three calls the two boolean arguments are (true, false), (false, false) and
        // (false, true), so both true is never shown. Every click handler is a no-op.
        SafetyButton(
            Modifier
                .background(MaterialTheme.colors.onBackground)
                .padding(10.dp),
            true,
            false
        ) {}
        Space(10.dp)
        SafetyButton(
            Modifier
                .background(MaterialTheme.colors.onBackground)
                .padding(10.dp),
            false,
            false
        ) {}
        Space(10.dp)
        SafetyButton(
            Modifier
                .background(MaterialTheme.colors.onBackground)
                .padding(10.dp),
            false,
            true
        ) {}
    }
}
