package architecture

import androidx.lifecycle.ViewModel
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A view model that is its own coroutine scope: what it launches runs on the ui dispatcher and is
 * cancelled when the view model is cleared. [onCreate] runs once: right after the view model is
 * created (on the main thread's next turn, once the subclass is built), or sooner, when it is
 * first observed.
 */
abstract class ViewModelBase(
    private val coroutineContexts: CoroutineDispatcherProvider
) : ViewModel(), CoroutineScope {

    private val job = SupervisorJob()
    private var created = false

    init {
        launch(Dispatchers.Main) { create() }
    }

    override val coroutineContext: CoroutineContext
        get() = job + coroutineContexts.uiDispatcher()

    fun uiDispatcher(): CoroutineDispatcher = coroutineContexts.uiDispatcher()

    fun ioDispatcher(): CoroutineDispatcher = coroutineContexts.ioDispatcher()

    suspend fun <T> onBg(block: suspend () -> T): T = withContext(coroutineContexts.bgDispatcher()) { block() }

    suspend fun <T> onUI(block: suspend () -> T): T = withContext(coroutineContexts.uiDispatcher()) { block() }

    /** Starts the view model's work; called once, after creation or on the first observation. */
    protected open fun onCreate() = Unit

    protected fun create() {
        if (created) return
        created = true
        onCreate()
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
