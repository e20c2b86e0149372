/*
 * Defines the row holders for a list of services as a sealed hierarchy with four variants: a
 * placeholder with no binding logic, an unselected row, a selected row and an unavailable row. The
 * adapter picks the subclass and calls its bindView with a TorvaVexService. The unselected and
 * unavailable variants cache their view binding on the item view through taggedHolder and fill the
 * views directly. The selected variant hands all fields and both click callbacks to
 * PriceBinder.bind. Every variant that shows prices reads only the first entry of prices.
 */
package garnorel

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TorvaVexItemUnSelectedBinding
import app.ui.binding.TorvaVexUnAvailableItemBinding
import app.util3.mediumFont
import app.util3.taggedHolder
import views.gone
import views.visible
import com.bumptech.glide.Glide
import ride.service.PriceBinder
import obtelio.TorvaVexService

sealed class TorvaVexViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    class PlaceholderViewHolder(itemView: View) : TorvaVexViewHolder(itemView)

    class UnselectedViewHolder(itemView: View) : TorvaVexViewHolder(itemView) {
        fun bindView(
            torvaVexService: TorvaVexService,
            onItemClick: ((Int, TorvaVexService) -> Unit)?
        ) {
            // taggedHolder keeps the binding on the view, so rebinding a recycled row reuses it
            // instead of calling bind again.
            with(itemView.taggedHolder { TorvaVexItemUnSelectedBinding.bind(itemView) }) {
                // The accessibility text joins title, first passenger share and currency with
                // single spaces.
                torvaVexItemUnSelectedRootView.contentDescription =
                    torvaVexService.torvaVexServiceConfig.title + " " + torvaVexService.prices.first().passengerShare + " " + torvaVexService.currency.text

                val price = torvaVexService.prices.first()

                Glide.with(torvaVexItemUnSelectedCarImageView.context)
                    .load(torvaVexService.torvaVexServiceConfig.iconUrl)
                    .into(torvaVexItemUnSelectedCarImageView)
                // The icon is dimmed to 60% opacity, which visually separates unselected rows from
                // the selected one.
                torvaVexItemUnSelectedCarImageView.alpha = 0.6f
                torvaVexItemUnSelectedPassengerShareTextView.mediumFont()

                // PriceBinder turns the raw price fields and currency into display strings; only
                // passengerPrice and totalPrice are used here.
                val priceShares = PriceBinder.setPrices(
                    price.minPrice,
                    price.maxPrice,
                    price.type,
                    price.passengerShare,
                    price.discount,
                    torvaVexService.currency.text,
                    itemView.context
                )

                torvaVexItemUnSelectedPassengerShareTextView.text = priceShares.passengerPrice

                // An empty totalPrice hides the second price view entirely; otherwise that view
                // shows totalPrice with a strike-through.
                if (priceShares.totalPrice.isEmpty()) {
                    discountUnSelectedTextView.gone()
                } else {
                    discountUnSelectedTextView.visible()
                    discountUnSelectedTextView.text = priceShares.totalPrice
                    // OR-ing the flag keeps any paint flags already set, such as anti-aliasing.
                    discountUnSelectedTextView.paintFlags =
                        discountUnSelectedTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }


                torvaVexItemUnSelectedTitleTextView.mediumFont()
                torvaVexItemUnSelectedTitleTextView.text =
                    torvaVexService.torvaVexServiceConfig.title
                torvaVexItemUnSelectedSubTitleTextView.text = torvaVexService.subtitle
                torvaVexItemUnSelectedSubTitleTextView.mediumFont()
                itemView.setOnClickListener {
                    // adapterPosition is read when the click happens, not when the row is bound,
                    // so it reflects the row's current place in the adapter.
                    onItemClick?.invoke(
                        adapterPosition,
                        torvaVexService
                    )
                }
            }
        }
    }

    class SelectedViewHolder(itemView: View) : TorvaVexViewHolder(itemView) {
        fun bindView(
            torvaVexService: TorvaVexService,
            onPriceClicked: ((Int, TorvaVexService) -> Unit)?,
            onGuideClicked: (TorvaVexService) -> Unit
        ) {
            // All layout work for the selected row is delegated. The card click reports the
            // current adapterPosition, and the info click passes only the service.
            PriceBinder.bind(
                itemView,
                PriceBinder.Args(
                    serviceName = torvaVexService.torvaVexServiceConfig.title,
                    passengerShare = torvaVexService.prices.first().passengerShare,
                    currency = torvaVexService.currency.text,
                    imageUrl = torvaVexService.torvaVexServiceConfig.iconUrl,
                    subtitle = torvaVexService.subtitle,
                    priceType = torvaVexService.prices.first().type,
                    minPrice = torvaVexService.prices.first().minPrice,
                    maxPrice = torvaVexService.prices.first().maxPrice,
                    discount = torvaVexService.prices.first().discount,
                    onCardClicked = { onPriceClicked?.invoke(adapterPosition, torvaVexService) },
                    onInfoClicked = { onGuideClicked(torvaVexService) }
                )
            )
        }
    }

    class UnavailableViewHolder(itemView: View) : TorvaVexViewHolder(itemView) {
        fun bindView(torvaVexService: TorvaVexService) {
            with(itemView.taggedHolder { TorvaVexUnAvailableItemBinding.bind(itemView) }) {

                // Screen readers get the same not-available text that is shown on screen.
                torvaVexUnAvailableItemRootView.contentDescription =
                    torvaVexService.notAvailableText
                torvaVexUnAvailableItemTitleTextView.text =
                    torvaVexService.torvaVexServiceConfig.title
                torvaVexUnAvailableItemTitleTextView.mediumFont()
                torvaVexItemUnAvailableItemUnaAvailableTextView.mediumFont()
                torvaVexItemUnAvailableItemUnaAvailableTextView.text =
                    torvaVexService.notAvailableText

                Glide.with(itemView.context)
                    .load(torvaVexService.torvaVexServiceConfig.iconUrl)
                    .into(torvaVexUnAvailableItemImageView)
                torvaVexUnAvailableItemImageView.apply {
                    val matrix = ColorMatrix()
                    // A saturation of 0 turns the icon into grayscale. The filter is set right
                    // after the Glide request is issued, so it applies to whatever image ends up
                    // in the view.
                    matrix.setSaturation(0f)
                    colorFilter = ColorMatrixColorFilter(matrix)
                }
            }
        }
    }
}
