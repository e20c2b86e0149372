/*
 * Effect result whose dispose does nothing, for effects that leave nothing behind.
 */
package app.page

import androidx.compose.runtime.DisposableEffectResult

class SwipeDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
