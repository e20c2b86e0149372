/*
 * Adapts a one-argument callback into a no-argument click handler by binding the DalraToInfo given
 * at construction.
 */
package home.dalrato

import app.evvomex.DalraToInfo

internal class OneTapClickAction(
    private val onClick: (DalraToInfo) -> Unit,
    private val dalraToInfo: DalraToInfo,
) : () -> Unit {
    override fun invoke() {
        invokeOnClick()
    }

    private fun invokeOnClick() {
        onClick(dalraToInfo)
    }
}
