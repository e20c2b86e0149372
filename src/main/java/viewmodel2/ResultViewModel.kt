package viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.SingleLiveEvent as OneShotLiveData

class ResultViewModel : ViewModel() {

    /**
     * Exposes the one-shot events as read-only; null means no pending result.
     */
    val eventsLiveData: LiveData<Pair<Any, Any>?> get() = events
    private val events = OneShotLiveData<Pair<Any, Any>?>()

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
