/*
 * Sealed row types for quest lists: one wraps a single quest, the other wraps a whole adventure.
 */
package adventure.detail.ui

import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.Quest

sealed class QuestListItem {
    data class QuestItem(val quest: Quest): QuestListItem()
    data class DynamicQuestItem(val adventure: Adventure): QuestListItem()
}
