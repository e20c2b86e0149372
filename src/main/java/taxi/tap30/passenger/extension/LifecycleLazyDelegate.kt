/*
 * Returns whatever is stored in value, which LifecycleLazyObserver sets through its holder field;
 * reading while value is null throws a NullPointerException.
 */
package taxi.tap30.passenger.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LifecycleLazyDelegate : ReadOnlyProperty<Fragment, Any>, LifecycleObserver {

    var value: Any? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>) = value!!

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
    }
}
