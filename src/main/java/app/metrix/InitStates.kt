/*
 * Three independent latches mark pre-initialization, post-initialization and config updates. The
 * complete methods mark a stage finished. The wait methods hand a callback to that stage's latch.
 * Nothing here enforces an order between the three stages.
 */
package app.metrix

import app.ads.identifier.Latch

internal class InitStates {
    private val preInitLatch = Latch()
    private val postInitLatch = Latch()
    private val configUpdateLatch = Latch()

    /**
     * Signals if post initialization of Metrix has finished.
     */
    fun isPostInitComplete() = postInitLatch.isCompleted

    internal fun configUpdated() = configUpdateLatch.complete()
    internal fun preInitComplete() = preInitLatch.complete()
    internal fun postInitComplete() = postInitLatch.complete()

    fun waitForConfigUpdate(todo: () -> Unit) = configUpdateLatch.wait(todo)
    fun waitForPreInit(todo: () -> Unit) = preInitLatch.wait(todo)
    fun waitForPostInit(todo: () -> Unit) = postInitLatch.wait(todo)
}
