/*
 * Keeps composable content lambdas as fields of one object, so each lambda is built once, when the
 * object is first used, and callers share the same instance.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di2.DrawableRes
import app.di2.Strings
import app.ui.spacing.bottomSheetBackground
import kotlinx.coroutines.flow.MutableStateFlow

internal object ComposableSingletons {
    /**
     * The AnimatedVisibilityScope receiver lets this lambda go where animated-visibility content
     * is expected. It draws only a Spacer that fills all the space it is given, in the
     * bottom-sheet background colour.
     */
    internal val sheetBackground: @Composable AnimatedVisibilityScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.bottomSheetBackground),
        )
    }
    /**
     * A null contentDescription gives the icon no spoken label, so any accessibility label has to
     * come from the control that wraps it.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = DrawableRes.ic_close),
            contentDescription = null,
        )
    }
    /**
     * Fixed sample data for the tip sheet: four amounts, shown, with the reset text offered and
     * every callback a no-op.
     */
    internal val previewContent: @Composable ColumnScope.() -> Unit = {
        TipTopUpBottomSheet(
            title = stringResource(Strings.more_charge),
            items = MutableStateFlow(listOf(2000, 30000, 4000, 400)),
            resetText = stringResource(Strings.clean_up_charge),
            visible = true,
            showReset = true,
            onSelected = {},
            onResetPressed = {},
            onBackPressed = {},
        )
    }
}
