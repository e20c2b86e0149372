/*
 * Loads and edits a rider's safety share setting through SafetyRepository and publishes each
 * outcome as a Resource in State. Every operation runs its repository call on the IO dispatcher.
 * On success it stores Success and keeps a copy of the result. On failure it emits a parsed error
 * message and restores the last good copy. onCreate starts the first fetch.
 */
package app.ride.safety

import app.api.ThrowableErrorParser
import architecture.StatefulViewModelBase
import app.common.SingleLiveEvent
import dispatcher.CoroutineDispatcherProvider
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import app.safety2.Contact
import app.safety2.SafetyShareSetting
import app.safety3.SafetyRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SafetySettingViewModel(
    val safetyRepository: SafetyRepository,
    val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModelBase<SafetySettingViewModel.State>(State(), coroutineDispatcherProvider) {


    /**
     * Carries parsed error text for each failed repository call, separate from State, so the
     * screen keeps showing the restored setting.
     */
    val errorSingleLiveEvent = SingleLiveEvent<String>()
    /**
     * Set only by storeSettings after a successful call; read only behind the isInitialized check
     * in applyLastUpdated.
     */
    lateinit var _lastUpdatedData: SafetyShareSetting

    fun addSafetyContact(contact: Contact) {
        // Shows Loading while the add request runs; a failure replaces it only if an earlier call
        // succeeded.
        resetState()
        launch {
            println(coroutineContext)
            runCatching {
                withContext(ioDispatcher()) {
                    safetyRepository.addSafetyContact(contact)
                }
            }.onSuccess {
                // State is updated before the copy is stored, so a later failure restores this
                // same result.
                applyState { copy(safetyShareSetting = Success(it)) }
                storeSettings(it)
            }.onFailure {
                errorSingleLiveEvent.setValue(errorParser.parse(it))
                applyLastUpdated()
            }
        }
    }

    /**
     * Unlike the other operations, this does not reset to Loading, so the current setting stays
     * visible while the option change runs.
     */
    fun changeSafetyContactOption(selectedOption: String) {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    safetyRepository.changeSafetyContactOption(selectedOption)
                }
            }.onSuccess {
                applyState { copy(safetyShareSetting = Success(it)) }
                storeSettings(it)
            }.onFailure {
                errorSingleLiveEvent.setValue(errorParser.parse(it))
                applyLastUpdated()
            }
        }

    }

    fun deleteSafetyContact(contactId: String) {
        resetState()
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    safetyRepository.deleteSafetyContact(contactId)
                }
            }.onSuccess {
                applyState { copy(safetyShareSetting = Success(it)) }
                storeSettings(it)
            }.onFailure {
                errorSingleLiveEvent.postValue(errorParser.parse(it))
                applyLastUpdated()
            }
        }
    }

    // Keeps a copy of the latest setting so it can be shown again after a failed request
    fun storeSettings(it: SafetyShareSetting) {
        // Rebuilds the setting and its options through copy(), with each option's selected flag
        // carried over.
        _lastUpdatedData = it.copy(options = it.options.map { it.copy(selected = it.selected) })
    }

    fun fetchDefaultSetting() {
        resetState()
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    safetyRepository.getSafetyShareSetting()
                }
            }.onSuccess {
                applyState { copy(safetyShareSetting = Success(it)) }
                storeSettings(it)
            }.onFailure {
                errorSingleLiveEvent.setValue(errorParser.parse(it))
                applyLastUpdated()
            }
        }
    }

    fun applyLastUpdated() {
        // Reading the lateinit field before any success would throw. For example, if the first
        // fetch fails, nothing is applied and State stays Loading.
        if (::_lastUpdatedData.isInitialized) {
            applyState {
                copy(
                    safetyShareSetting = Success(
                        _lastUpdatedData.copy(options = _lastUpdatedData.options.map { it.copy(selected = it.selected) })
                    )
                )
            }
        }
    }

    fun resetState() {
        applyState { copy(safetyShareSetting = Loading) }
    }

    override fun onCreate() {
        super.onCreate()
        // Without this call, State keeps its default Idle until some operation is invoked.
        fetchDefaultSetting()
    }

    /**
     * safetyShareSetting moves from Idle to Loading, then to Success; failures never store an
     * error Resource here.
     */
    data class State(
        val safetyShareSetting: Resource<SafetyShareSetting> = Idle
    )
}
