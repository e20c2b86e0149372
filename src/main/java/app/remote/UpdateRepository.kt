package app.remote

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/** The optional app update that init offers, and how many more times it may be shown. */
interface UpdateRepository {
    fun optionalUpdate(): StateFlow<OptionalUpdateInfo?>

    fun setOptionalUpdate(optionalUpdateInfo: OptionalUpdateInfo?)

    fun shouldShowOptionalUpdate(): Boolean

    fun shownOptionalUpdate(optionalUpdateInfo: OptionalUpdateInfo)
}
