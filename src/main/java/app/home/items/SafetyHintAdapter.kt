/*
 * Lists plain String hints with a single item_safety_hint layout, getting each view's binding
 * through taggedHolder and putting the string into safetyHintText.
 */
package app.home.items

import app.binding3.SafetyHintItemBinding
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.taggedHolder
import taxi.tapsi.passenger.R

class SafetyHintAdapter : MultiLayoutAdapter<String>() {
    init {
        addLayout(
            ItemBuilder(String::class, R.layout.item_safety_hint) { item ->
                val itemView = this
                val binding = itemView.taggedHolder { SafetyHintItemBinding.bind(itemView) }
                binding.safetyHintText.setText(item)
            }
        )
    }
}
