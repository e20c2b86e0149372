/*
 * Exposes the hosting Activity to composables through a static composition local, found by
 * unwrapping the current Context, and provides null when none is found. Also adds a
 * string-to-Color parser.
 */
package app.compose.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

val LocalActivity: ProvidableCompositionLocal<Activity?> =
    staticCompositionLocalOf<Activity?> { null }

@Composable
fun ProvideActivity(
    activity: Activity? = findActivity(LocalContext.current),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalActivity provides activity,
        content = content
    )
}

/**
 * Follows ContextWrapper base contexts recursively until one is an Activity. Any other context
 * that is not a wrapper ends the search with null.
 */
fun findActivity(context: Context): Activity? {
    if (context is Activity) return context
    return if (context is ContextWrapper) {
        findActivity(context.baseContext)
    } else return null
}

/**
 * Delegates to the platform color parser, which throws on a string it cannot read.
 */
fun Color.Companion.parse(colorString: String): Color = Color(android.graphics.Color.parseColor(colorString))
