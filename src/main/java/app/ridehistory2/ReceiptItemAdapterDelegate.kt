/*
 * Shows one row of a ride receipt: the adapter registers a single layout for receipt items, and
 * the binder fills its title, value and unit text views from the item. The binder gets the row's
 * view binding through taggedHolder, passing a lambda that creates it with
 * RideHistoryItemDetailBinding.bind.
 */
package app.ridehistory2

import android.view.View
import app.binding3.RideHistoryItemDetailBinding
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.taggedHolder
import app.util3.toLocaleDigits
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tapsi.passenger.R

class ReceiptItemAdapterDelegate : MultiLayoutAdapter<RideHistoryDetail.Receipt.Item>() {

    /**
     * Only this one layout is registered, matched to rows by the item class.
     */
    init {
        addLayout(
            ItemBuilder(
                clazz = RideHistoryDetail.Receipt.Item::class,
                layoutId = R.layout.item_ride_history_item_detail,
                binder = ReceiptItemBinder
            )
        )
    }

    object ReceiptItemBinder : Function3<View, RideHistoryDetail.Receipt.Item, Int, Unit> {
        override fun invoke(view: View, item: RideHistoryDetail.Receipt.Item, position: Int) {
            val binding = view.taggedHolder {
                RideHistoryItemDetailBinding.bind(view)
            }
            binding.rideHistoryItemTitle.text = item.name
            // Only the value goes through toLocaleDigits; name and unit are shown exactly as
            // given.
            binding.rideHistoryItemValue.text = item.value.toLocaleDigits()
            binding.rideHistoryItemUnit.text = item.unit
        }
    }
}
