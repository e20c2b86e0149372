/*
 * Builds a value from the fragment's view and caches it only between the view lifecycle's ON_START
 * and ON_STOP. Each new view lifecycle owner gets a fresh observer that sets the started flag and
 * clears the cache, replacing the previous owner's observer.
 */
package taxi.tap30.passenger.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * [viewBound] creates a value from the fragment's view and keeps it only while the view is started.
 */
fun <T> Fragment.viewBound(valueProvider: (View) -> T): ReadOnlyProperty<Any, T> {
    return object : ReadOnlyProperty<Any, T> {

        var lifecycleOwner: LifecycleOwner? = null
        var observer: LifecycleObserver? = null
        var value: T? = null
        var started = false

        init {
            // The fragment itself is the owner here, so each recreated view delivers its new
            // lifecycle owner.
            viewLifecycleOwnerLiveData.observe(this@viewBound, Observer {
                observeViewLifecycle(it)
            })
        }

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // With nothing cached, the value is built from requireView() and kept only while
            // started, so reads before ON_START or after ON_STOP rebuild it on every call.
            return value ?: run {

                val value = valueProvider(requireView())

                if (started)
                    this.value = value

                value
            }
        }

        private fun observeViewLifecycle(lifecycleOwner: LifecycleOwner) {
            // Removing the old observer means only the current view lifecycle changes started and
            // value.
            observer?.also {
                this.lifecycleOwner?.lifecycle?.removeObserver(it)
            }

            object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onStart() {
                    started = true
                }


                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onDestroy() {
                    started = false
                    value = null
                }

            }.also {
                observer = it
                lifecycleOwner.lifecycle.addObserver(it)
            }

            this.lifecycleOwner = lifecycleOwner

        }
    }
}
