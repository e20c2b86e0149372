package pickup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The title shown above the map pin while picking a place: the given title flows are combined and
 * the first one (in the order given) that has a title wins; null when none has.
 */
class PickupViewState {
    fun generateTitleFlow(vararg titleFlows: Flow<String?>): Flow<String?> =
        combine(titleFlows.toList()) { titles -> titles.firstOrNull { it != null } }
            .distinctUntilChanged()
}
