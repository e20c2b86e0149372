package viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ResultViewModel : ViewModel() {

    /**
     * Exposes the result as read-only until a screen takes it; null means no pending result.
     */
    val eventsLiveData: LiveData<Pair<Any, Any>?> get() = events
    private val events = MutableLiveData<Pair<Any, Any>?>()

    fun onResultConsumed(request: Any, result: Any) {
        // Clears only when the stored pair still equals this request and result, so a newer result
        // is kept.
        if (events.value == Pair(request, result))
            events.value = null
    }

    fun onResultProvided(request: Any, result: Any) {
        events.value = Pair(request, result)
    }
}
