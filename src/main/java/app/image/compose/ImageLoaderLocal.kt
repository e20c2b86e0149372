/*
 * Wraps a composition local that may hold an e_2, so readers always get a non-null loader. Callers
 * install a loader through provides or providesDefault, and the current getter reads it in
 * composition.
 */
package app.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import imageloader.a_2
import imageloader.e_2

@JvmInline
value class ImageLoaderLocal(
    val delegate: ProvidableCompositionLocal<e_2?> = staticCompositionLocalOf { null },
) {

    // Falls back to the context's image loader when none was provided.
    val current: e_2
        @Composable
        get() = delegate.current ?: a_2.imageLoader(LocalContext.current)

    infix fun provides(value: e_2): ProvidedValue<e_2?> {
        return delegate provides value
    }

    // A value installed this way only takes effect when no outer provider has already supplied
    // one.
    infix fun providesDefault(value: e_2): ProvidedValue<e_2?> {
        return delegate providesDefault value
    }
}
