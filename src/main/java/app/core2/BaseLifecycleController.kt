/*
 * Base for components with a start/stop lifecycle that own Rx subscriptions and coroutines. start
 * runs onStart only when the controller is not already running, giving it a fresh
 * CompositeDisposable. stop clears the subscriptions and runs onStop only when the controller is
 * running. Both are synchronized on the instance, so the running flag and the callbacks change
 * together. destroy cancels child coroutines and then stops, while the supervisor job itself stays
 * active.
 */
package app.core2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider

abstract class BaseLifecycleController(
    protected val dispatcher: CoroutineDispatcherProvider = coroutineDispatcherProvider(),
) : CoroutineScope {
    var subscriptions = CompositeDisposable()
    /**
     * The context is rebuilt on every access from the background dispatcher and the supervisor
     * job. Because of the supervisor job, one failing child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher.bgDispatcher() + supervisorJob
    private val supervisorJob = SupervisorJob()
    val isRunning: Boolean
        get() = running
    private var running = false

    /**
     * Initialize lifecycle
     */
    open fun create() {}

    /**
     * Stop lifecycle (clear subscriptions)
     */
    fun stop() {
        synchronized(this) {
            if (running) {
                subscriptions.clear()
                onStop()
            }
            running = false
        }
    }

    /**
     * Destroy lifecycle (cancel running coroutines and stop)
     */
    open fun destroy() {
        supervisorJob.cancelChildren()
        stop()
    }

    /**
     * Start lifecycle
     */
    fun start(startType: StartType = StartType.NORMAL) {
        synchronized(this) {
            when (startType) {
                // FORCED stops first so that onStop and then onStart both run even if the
                // controller was already running. synchronized is reentrant, so the nested stop
                // call does not deadlock.
                StartType.FORCED -> stop()
                StartType.NORMAL -> Unit
            }
            if (isRunning.not()) {
                // The old composite is cleared, disposing anything added while the controller was
                // stopped, before being replaced.
                subscriptions.clear()
                subscriptions = CompositeDisposable()
                onStart()
            }
            running = true
        }
    }

    /**
     * Restart lifecycle
     */
    open fun restart() {
        // stop and start each lock separately, so another thread can act between them.
        stop()
        start()
    }

    /**
     * Adds to whichever composite is current; clear disposes its contents, and start later
     * discards that composite.
     */
    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    /**
     * Called when controller stopped
     */
    abstract fun onStop()

    /**
     * Called when controller started
     */
    abstract fun onStart()

    enum class StartType {
        FORCED,
        NORMAL
    }
}
