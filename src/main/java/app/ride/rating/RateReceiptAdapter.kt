/*
 * Lists the receipt lines shown on the ride rating screen, one row per Item with its name beside
 * its value and unit. Callers fill the public items list directly, and the adapter sends no change
 * notifications itself.
 */
package app.ride.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RateRideReceiptItemBinding
import app.di2.LayoutIds
import app.util3.taggedHolder
import app.util3.toLocaleDigits
import taxi.tap30.passenger.domain.entity.Item

internal class RateReceiptAdapter : RecyclerView.Adapter<RateReceiptAdapter.ReceiptItemViewHolder>() {
  val items: MutableList<Item> = mutableListOf()

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptItemViewHolder =
      ReceiptItemViewHolder(
          LayoutInflater.from(parent.context).inflate(LayoutIds.rate_ride_receipt_item, parent, false)
      )

  override fun onBindViewHolder(holder: ReceiptItemViewHolder, position: Int) {
    val binding: RateRideReceiptItemBinding = holder.itemView.taggedHolder { RateRideReceiptItemBinding.bind(holder.itemView) }
    val item = items[position]
    binding.rateReceiptItemSecond.text = item.name
    // The value is shown in locale digits with grouping separators, followed by a space and the
    // unit.
    binding.rateReceiptItemFirst.text = item.value.toLocaleDigits(separate = true).plus(" ${item.unit}")
  }

  internal class ReceiptItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
