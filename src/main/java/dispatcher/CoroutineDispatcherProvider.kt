package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that view models, services and stores run their work on: ui for the main
 * thread, io for network and disk, bg for computation. Tests hand in their own.
 */
interface CoroutineDispatcherProvider {
    fun uiDispatcher(): CoroutineDispatcher
    fun ioDispatcher(): CoroutineDispatcher
    fun bgDispatcher(): CoroutineDispatcher
}

private object AppCoroutineDispatcherProvider : CoroutineDispatcherProvider {
    override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Main
    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Default
}

/** The app's dispatchers: Main, IO and Default. */
fun coroutineDispatcherProvider(): CoroutineDispatcherProvider = AppCoroutineDispatcherProvider
