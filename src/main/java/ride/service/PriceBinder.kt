/*
 * bind attaches the generated binding to an already inflated view, sets the texts, loads the image
 * through Glide, computes the price lines with ServicePriceFormatter and wires both taps to the
 * callbacks in Args. setPrices only passes its arguments on to that formatter.
 */
package ride.service

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.View
import app.datamodel.PriceShares
import app.ui.torvavex.TorvaVexSelectedItemBinding
import app.util3.mediumFont
import com.bumptech.glide.Glide
import taxi.tap30.passenger.datastore.PriceShare
import views.gone
import views.visible

/**
 * Fills the selected service card of the ride preview list: its name, picture, subtitle and price
 * lines, and its card and guide taps.
 */
object PriceBinder {

    data class Args(
        val serviceName: String,
        val passengerShare: Long,
        val currency: String,
        val imageUrl: String,
        val subtitle: String?,
        val priceType: String,
        val minPrice: PriceShare?,
        val maxPrice: PriceShare?,
        val discount: Long,
        val onCardClicked: () -> Unit,
        val onInfoClicked: () -> Unit,
    )

    fun setPrices(
        minPrice: PriceShare?,
        maxPrice: PriceShare?,
        type: String,
        passengerShare: Long,
        discount: Long,
        currency: String,
        context: Context
    ): PriceShares = ServicePriceFormatter.setPrices(minPrice, maxPrice, type, passengerShare, discount, currency, context)

    fun bind(view: View, args: Args) {
        with(TorvaVexSelectedItemBinding.bind(view)) {
            // Read out by accessibility services; it uses the raw passengerShare number, not the
            // formatted price line.
            torvaVexSelectedItemRootView.contentDescription = "${args.serviceName} ${args.passengerShare} ${args.currency}"
            Glide.with(torvaVexSelectedItemCarImageView.context)
                .load(args.imageUrl)
                .into(torvaVexSelectedItemCarImageView)
            torvaVexSelectedItemTitleTextView.mediumFont()
            torvaVexSelectedItemTitleTextView.text = args.serviceName
            torvaVexSelectedItemSubTitleTextView.mediumFont()
            torvaVexSelectedItemSubTitleTextView.text = args.subtitle
            currencyTextView.text = args.currency

            // Example: no min or max, passengerShare 90000 and discount 10000 give a passenger
            // line built from 90000 and a total line from 100000; a discount of 0 gives an empty
            // total line.
            val prices = setPrices(
                args.minPrice, args.maxPrice, args.priceType, args.passengerShare, args.discount,
                args.currency, view.context
            )
            torvaVexSelectedItemPassengerShareTextView.mediumFont()
            torvaVexSelectedItemPassengerShareTextView.text = prices.passengerPrice
            // Both branches set visibility, so a reused view never keeps another card's state.
            if (prices.totalPrice.isEmpty()) {
                discountTextView.gone()
            } else {
                discountTextView.visible()
                discountTextView.text = prices.totalPrice
                // The or adds the strike-through flag and keeps the other paint flags.
                discountTextView.paintFlags = discountTextView.paintFlags or STRIKE_THRU_TEXT_FLAG
            }

            // Each bind replaces the previous listeners.
            torvaVexSelectedItemCardView.setOnClickListener { args.onCardClicked() }
            torvaVexSelectedItemGuideImageView.setOnClickListener { args.onInfoClicked() }
        }
    }
}
