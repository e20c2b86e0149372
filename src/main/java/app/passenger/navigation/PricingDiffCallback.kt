/*
 * Lets ListAdapter diff PricingNto lists. Entries with equal numberOfPassenger count as one row,
 * which is rebound only when equals reports a change.
 */
package app.passenger.navigation

import androidx.recyclerview.widget.DiffUtil
import taxi.tap30.passenger.PricingNto

class PricingDiffCallback : DiffUtil.ItemCallback<PricingNto>() {
    override fun areItemsTheSame(oldItem: PricingNto, newItem: PricingNto): Boolean {
        return oldItem.numberOfPassenger == newItem.numberOfPassenger
    }

    override fun areContentsTheSame(oldItem: PricingNto, newItem: PricingNto): Boolean {
        return oldItem == newItem
    }
}
