/*
 * Pairs a quest with the detail status that decides how its row is styled.
 */
package adventure.detail.ui

import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.feature.promotion.adventure.detail.AdventureDetailStatus

data class DynamicQuest(val quest: Quest, val dynamicQuestStatus:AdventureDetailStatus)
