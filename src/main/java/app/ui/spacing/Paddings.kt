/*
 * Modifier helpers add fixed dp insets for pages, content and bottom sheets, each appending one
 * padding to the receiver chain.
 */
package app.ui.spacing

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.pageContentHorizontalPadding() = this.padding(horizontal = 16.dp)

fun Modifier.contentPaddings(horizontal: Dp = 16.dp) =
    this.padding(start = horizontal, end = horizontal, bottom = 16.dp)

fun Modifier.pagePaddings() = this.padding(start = 16.dp, top = 16.dp, end = 16.dp)

fun Modifier.bottomSheetPaddings() = this.padding(start = 24.dp, end = 24.dp, bottom = 24.dp)

/**
 * Always returns ThemeDimens.default, whatever the theme holds; the getter is composable, so it
 * can only be read during composition.
 */
val MaterialTheme.dimens: ThemeDimens
    @Composable
    get() = ThemeDimens.default
