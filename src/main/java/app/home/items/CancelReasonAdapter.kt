/*
 * Shows a cancellation question header above selectable answer rows, and keeps at most one answer
 * chosen. Tapping an answer row or its radio button calls selectReason. That method stores the new
 * choice, redraws the previously chosen row so its button clears, and passes the converted reason
 * to onReasonSelected.
 */
package app.home.items

import app.binding3.CancelRideAnswerBinding
import app.binding3.CancelRideQuestionBinding
import app.cancelride.CancellationReasonDataModel
import app.cancelride.CancellationReasonItem
import app.cancelride.toCancellationReason
import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerViewBinder
import app.util3.taggedHolder
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tapsi.passenger.R

class CancelReasonAdapter(val onReasonSelected: (CancellationReason) -> Unit) :
    MultiTypeAdapter<CancellationReasonItem>(emptyList()) {

    /**
     * Null until the first pick. It is compared by equality with bound items and with list entries
     * in selectReason.
     */
    var selectedItem: CancellationReasonItem? = null

    override val binderTypes: List<RecyclerViewBinder<CancellationReasonItem>> get() {
        return listOf(
            RecyclerViewBinder(
                R.layout.item_cancel_ride_answer,
                itemType = VIEW_TYPE_ANSWER,
                viewHolderAction = { item ->
                    val binding = taggedHolder { CancelRideAnswerBinding.bind(this) }
                    item as CancellationReasonDataModel
                    binding.textviewCancelrideAnswer.text = item.title
                    setOnClickListener {
                        selectReason(item)
                        binding.radiobuttonCancelrideAnswer.isChecked = true
                    }

                    binding.radiobuttonCancelrideAnswer.setOnClickListener {
                        selectReason(item)
                        binding.radiobuttonCancelrideAnswer.isChecked = true
                    }

                    binding.radiobuttonCancelrideAnswer.isChecked = selectedItem == item
                }),
            RecyclerViewBinder(
                R.layout.item_cancel_ride_question,
                itemType = VIEW_TYPE_QUESTION,
                viewHolderAction = {
                    val binding = taggedHolder { CancelRideQuestionBinding.bind(this) }
                    binding.textviewCancelrideQuestion.text =
                        context.getText(R.string.cancellation_reason_question)
                }
            )
        )
    }

    fun selectReason(reason: CancellationReasonItem) {
        if (selectedItem != reason) {
            // Looked up before selectedItem is overwritten. It is -1 when nothing was chosen yet
            // or the old item is no longer listed, and then no row is refreshed.
            val previousItemIndex = items.indexOfFirst { it.item == selectedItem }
            selectedItem = reason
            if (previousItemIndex >= 0) {
                notifyItemChanged(previousItemIndex)
            }
            // Only answer rows call this, so the cast to CancellationReasonDataModel holds for
            // them. Picking the already chosen item again skips the callback entirely.
            onReasonSelected((reason as CancellationReasonDataModel).toCancellationReason())
        }
    }

    companion object {
        const val VIEW_TYPE_QUESTION = 1
        const val VIEW_TYPE_ANSWER = 2
    }
}
