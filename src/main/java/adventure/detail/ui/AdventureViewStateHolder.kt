/*
 * Exposes the adventure shown on the detail screen as view state. It is seeded once from the
 * constructor argument, and nothing here changes it afterwards.
 */
package adventure.detail.ui

import taxi.tap30.passenger.domain.entity.Adventure
import viewmodel.base.StatefulViewModel

class AdventureViewStateHolder(
    currentAdventure: Adventure
) : StatefulViewModel<AdventureViewStateHolder.AdventureViewState>(
    initialState = AdventureViewState(
        adventure = currentAdventure
    )
) {
    data class AdventureViewState(
        val adventure: Adventure
    )

}
