/*
 * Shows PricingNto entries as rows inflated from item_passenger_count. Each row gets a
 * PricingViewHolder carrying the click callback. PricingDiffCallback decides which rows change
 * when a new list is submitted.
 */
package app.passenger.navigation

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.res.Layout
import app.util3.inflate
import taxi.tap30.passenger.PricingNto

class PassengerCountAdapter(val onItemClicked: (PricingNto) -> Unit) : ListAdapter<PricingNto, PricingViewHolder>(PricingDiffCallback()) {
    override fun onBindViewHolder(holder: PricingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PricingViewHolder {
        val view = inflate(parent, Layout.item_passenger_count)
        return PricingViewHolder(view, onItemClicked)
    }
}
