/*
 * Starts reading the engine's rule channel as soon as the view model is created and publishes each
 * received list to rules on the main thread until onCleared cancels the job.
 */
package ui.rules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import midera.internal.MideraEngine
import midera.rule.MockRule

/**
 * Exposes the latest rule list from MideraEngine as LiveData and forwards edits back to the
 * engine.
 */
class RulesViewModel : ViewModel() {

    val rules = MutableLiveData<List<MockRule>>()

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        scope.launch {
            // consumeEach cancels the channel when this loop ends, including when onCleared
            // cancels the job.
            MideraEngine.rules().consumeEach { rule ->
                withContext(Dispatchers.Main) {
                    rules.value = rule
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun updateRule(rule: MockRule) {
        MideraEngine.updateRule(rule)
    }
}
