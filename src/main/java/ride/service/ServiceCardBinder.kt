/*
 * Fills a selected-service card from ServiceCardData. viewCreated observes a LiveData for as long
 * as the given owner's lifecycle lasts and sends each non-null value to bindCard, which can also
 * be called directly. bindCard sets the accessibility description, currency, Glide-loaded icon,
 * title and subtitle. It then asks ServicePriceFormatter for the passenger price and, only when
 * there is a discount, for a struck-through total price.
 */
package ride.service

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.torvavex.TorvaVexSelectedItemBinding
import app.util3.mediumFont
import com.bumptech.glide.Glide
import views.gone
import views.visible

class ServiceCardBinder {
    // Observe the data and bind it to the card
    fun viewCreated(
        itemTorvaVexSelectedBinding: TorvaVexSelectedItemBinding,
        selectedServiceLiveData: LiveData<ServiceCardData?>,
        lifecycleOwner: LifecycleOwner
    ) {
        // LiveData removes this observer when the owner is destroyed, and each emitted value
        // rebinds the whole card.
        selectedServiceLiveData.observe(lifecycleOwner) { selectedService ->
            onServiceChanged(itemTorvaVexSelectedBinding, selectedService)
        }
    }

    private fun onServiceChanged(
        itemTorvaVexSelectedBinding: TorvaVexSelectedItemBinding,
        selectedService: ServiceCardData?
    ) {
        // A null emission leaves the card showing its previous content instead of clearing it.
        selectedService ?: return
        bindCard(itemTorvaVexSelectedBinding, selectedService)
    }

    fun bindCard(
        itemTorvaVexSelectedBinding: TorvaVexSelectedItemBinding,
        selectedService: ServiceCardData
    ) {
        with(itemTorvaVexSelectedBinding) {
            // Content description for accessibility services
            torvaVexSelectedItemRootView.contentDescription =
                "${selectedService.title} ${selectedService.price.passengerShare} ${selectedService.currency}"

            currencyTextView.mediumFont()
            currencyTextView.text = selectedService.currency

            // load icons.
            Glide.with(torvaVexSelectedItemCarImageView.context)
                .load(selectedService.iconUrl)
                .into(torvaVexSelectedItemCarImageView)

            torvaVexSelectedItemTitleTextView.mediumFont()
            torvaVexSelectedItemTitleTextView.text = selectedService.title

            torvaVexSelectedItemSubTitleTextView.mediumFont()
            torvaVexSelectedItemSubTitleTextView.text = selectedService.subtitle

            val servicePrice = selectedService.price
            torvaVexSelectedItemPassengerShareTextView.mediumFont()
            // The formatter gets the full price details plus a context, and only its
            // passengerPrice field is used here.
            torvaVexSelectedItemPassengerShareTextView.text =
                ServicePriceFormatter.setPrices(
                    servicePrice.minPrice,
                    servicePrice.maxPrice,
                    servicePrice.type,
                    servicePrice.passengerShare,
                    servicePrice.discount,
                    selectedService.currency,
                    root.context
                ).passengerPrice
            discountTextView.mediumFont()
            // Only a discount of exactly zero hides the second price line; any other value,
            // including a negative one, shows it.
            if (servicePrice.discount == 0L) {
                discountTextView.gone()
            } else {
                discountTextView.visible()
                discountTextView.text =
                    ServicePriceFormatter.setPrices(
                        servicePrice.minPrice,
                        servicePrice.maxPrice,
                        servicePrice.type,
                        servicePrice.passengerShare,
                        servicePrice.discount,
                        selectedService.currency,
                        root.context
                    ).totalPrice
                // OR-ing keeps the existing paint flags and adds strike-through, so the total
                // appears crossed out beside the passenger price.
                discountTextView.paintFlags = discountTextView.paintFlags or STRIKE_THRU_TEXT_FLAG
            }
        }
    }
}
