/*
 * Adds a click handler to a modifier, with no ripple or other indication unless one is passed.
 */
package app.compose.extension

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * The default interaction source is remembered, so the same instance is kept across recompositions
 * at this call site.
 */
@Composable
fun Modifier.touchable(
    indication: Indication? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = indication.let { indication ->
    this.then(
        Modifier.clickable(
            interactionSource, indication, enabled, onClick = onClick
        )
    )
}
