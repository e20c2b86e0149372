/*
 * Sets holder's value from initializer on ON_START and clears it on ON_STOP; both lateinit fields
 * must be assigned before either event arrives.
 */
package taxi.tap30.passenger.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LifecycleLazyObserver : LifecycleObserver {

    lateinit var initializer: () -> Any
    lateinit var holder: LifecycleLazyDelegate

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        holder.value = initializer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onDestroy() {
        holder.value = null
    }

}
