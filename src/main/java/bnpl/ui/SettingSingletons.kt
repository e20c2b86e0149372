package bnpl.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SettingSingletons {

    /**
     * Preview content that shows BNPLSetting with no-op item and dismiss callbacks.
     */
    internal val settingPreview: @Composable ColumnScope.() -> Unit = {
            BNPLSetting(
                modifier = Modifier,
                onItemClicked = {},
                onDismissPressed = {}
            )
    }

}
