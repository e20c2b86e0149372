/*
 * Relays only Success resources into the given live data and ignores every other state, so the
 * target keeps its last successful value.
 */
package taxi.tap30.passenger.feature.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import resource.Resource
import resource.Resource.Success

internal class ForwardingObserver(private val liveData: MutableLiveData<Resource<*>>) : Observer<Resource<*>> {
    override fun onChanged(t: Resource<*>) {
        if (t is Success) {
            liveData.value = t
        }
    }
}
