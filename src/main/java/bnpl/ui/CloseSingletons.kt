/*
 * Holds reusable Compose pieces for a close action: a close icon drawn from DrawableIds.ic_close
 * and tinted with the theme's subTitle colour, plus a preview slot whose body emits nothing.
 */
package bnpl.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources8.DrawableIds
import app.ui.spacing.subTitle

object CloseSingletons {
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = DrawableIds.ic_close),
            contentDescription = null,
            tint = MaterialTheme.colors.subTitle
        )
    }

    internal val closePreview: @Composable ColumnScope.() -> Unit = {

    }

}
