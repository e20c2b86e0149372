package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p/>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)
    private val observersPending = java.util.concurrent.CopyOnWriteArrayList<AtomicBoolean>()
    private val wrappers = java.util.concurrent.ConcurrentHashMap<Observer<in T>, Observer<T>>()

    fun call() {
        // Sends null as an event, so observers must accept a null value.
        value = null
    }

    public override fun setValue(value: T?) {
        pending.set(true)
        observersPending.forEach { it.set(true) }
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer receives each new value once; one registered later gets the last value
        // only if no observer has received it yet.
        val observerPending = AtomicBoolean(pending.get())
        observersPending += observerPending
        val wrapper = Observer<T> { t ->
            if (observerPending.compareAndSet(true, false)) {
                pending.set(false)
                observer.onChanged(t)
            }
        }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    /** An observer given to [observe] is removed through the wrapper it was registered as. */
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) super.removeObserver(wrapper) else super.removeObserver(observer)
        wrappers.entries.removeAll { it.value === observer }
    }
}
