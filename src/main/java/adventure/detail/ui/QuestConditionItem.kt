/*
 * Renders condition strings as list rows. The one color passed to the adapter tints every row's
 * bullet and title alike, so all conditions in a list share it.
 */
package adventure.detail.ui

import app.binding3.ItemQuestConditionBinding
import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerViewBinder
import app.util3.taggedHolder
import taxi.tapsi.passenger.R

class QuestConditionItem(color: Int) : MultiTypeAdapter<String>(
    RecyclerViewBinder(R.layout.item_quest_condition, 1) { title ->
        val binding = taggedHolder { ItemQuestConditionBinding.bind(this) }
        binding.conditionTitle.text = title
        binding.conditionBullet.setColorFilter(color)
        binding.conditionTitle.setTextColor(color)
    }
)
