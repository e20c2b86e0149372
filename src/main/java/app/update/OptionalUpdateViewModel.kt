package app.update

import app.remote.UpdateRepository
import dispatcher.CoroutineDispatcherProvider
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import viewmodel.base.BaseViewModel

/**
 * The optional update offer on screen: seeing it uses up one of the times it may still be shown.
 */
class OptionalUpdateViewModel(
    private val optionalUpdateInfo: OptionalUpdateInfo,
    private val updateRepository: UpdateRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(coroutineDispatcherProvider) {

    fun seenOptionalUpdate() {
        updateRepository.shownOptionalUpdate(optionalUpdateInfo)
    }
}
