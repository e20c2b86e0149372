package app.injection

import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Loaded once when this file's class initializes, using the interface's own class loader; an empty
 * array when no implementation is registered.
 */
@JvmField
val injectors: Array<ContextInjector> =
    ServiceLoader.load(ContextInjector::class.java, ContextInjector::class.java.classLoader)
        .iterator()
        .asSequence()
        .toList()
        .toTypedArray()

/**
 * Converts a Reactive streams Publisher to a Flow.
 */
fun <T : Any> Publisher<T>.asFlow(): Flow<T> = PublisherAsFlow(this)

/**
 * Converts a Flow to a Reactive streams Publisher.
 * The publisher runs in Dispatchers.Unconfined combined with the given context.
 */
fun <T : Any> Flow<T>.asPublisher(context: CoroutineContext = EmptyCoroutineContext): Publisher<T> =
    ContextInjectingPublisher(this, Dispatchers.Unconfined + context)

/**
 * Each injector wraps the publisher returned by the previous one, in array order, so the last
 * injector's wrapper is outermost. With no injectors the receiver is returned unchanged.
 */
public fun <T : Any> Publisher<T>.injectCoroutineContext(context: CoroutineContext): Publisher<T> {
    return injectors.fold(this) { p, inj -> inj.injectCoroutineContext(p, context) }
}
