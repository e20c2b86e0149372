/*
 * Binds one PricingNto into a passenger-count list row: the title, the price with its last six
 * characters restyled, a struck-through pre-discount price, a passenger icon and a click handler.
 * bind is the entry point. It gets the row's view binding through taggedHolder and passes it to
 * bindPrice and bindDiscount, so those two run only after the binding exists.
 */
package app.passenger.navigation

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import app.ui.binding.PassengerCountItemBinding
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDrawableCompat
import app.util3.setVisible
import app.util3.taggedHolder
import app.util3.toLocaleDigits
import app.util3.toLocalePrice
import taxi.tap30.passenger.PricingNto
import ui.click.setSafeOnClickListener

/**
 * onItemClicked receives the PricingNto given to bind for this row.
 */
class PricingViewHolder(itemView: View, val onItemClicked: (PricingNto) -> Unit) :
  RecyclerView.ViewHolder(itemView) {
  fun bindDiscount(nto: PricingNto, binding: PassengerCountItemBinding) {
    // The discount text is hidden when beforeDiscount equals afterDiscount, but the next lines
    // still set its text.
    binding.passengerCountItemDiscount.setVisible(nto.beforeDiscount != nto.afterDiscount)
    binding.passengerCountItemDiscount.text = SpannableString(
        nto.beforeDiscount.toLocaleDigits(true))
        .apply {
          // The strikethrough spans the whole localized string, so its end index must come from
          // the same toLocaleDigits(true) call that produced the text.
          this.setSpan(StrikethroughSpan(), 0, nto.beforeDiscount.toLocaleDigits(true).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
  }

  // Tints and shrinks the last six characters of the price text.
  fun bindPrice(price: String, context: Context, binding: PassengerCountItemBinding) {
    // For a 10-character price, the span covers indices 4 to 10, the last six characters.
    val start = price.length - 6
    val finish = price.length
    binding.passengerCountItemPrice.text = SpannableString(price).apply {
      setSpan(ForegroundColorSpan(context.getColorFromTheme(R.attr.colorInvalid)), start, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(RelativeSizeSpan(0.75f), start, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  fun bind(pricing: PricingNto) {
    itemView.taggedHolder { PassengerCountItemBinding.bind(itemView) }.run {
      // If itemView has no context, bind returns early and the row keeps whatever the previous
      // bind left.
      with(itemView.context ?: return) {
        passengerCountItemTitle.text = getString(R.string.line_passenger_count, pricing.numberOfPassenger).toLocaleDigits()
        bindPrice(pricing.afterDiscount.toLocalePrice(), this, this@run)
        bindDiscount(pricing, this@run)
        // Counts 1 to 4 get their matching icon; any other count, such as 0 or 5, falls back to
        // the one-person icon.
        passengerCountItemIcon.setImageDrawable(
            getDrawableCompat(
                when (pricing.numberOfPassenger) {
                  1    -> R.drawable.ic_one_person_primary
                  2    -> R.drawable.ic_two_person_primary
                  3    -> R.drawable.ic_three_person_primary
                  4    -> R.drawable.ic_four_person_primary
                  else -> R.drawable.ic_one_person_primary
                }
            )
        )
        // The listener is set on every bind and reports the pricing from that bind.
        passengerCountItemContainerConstraintLayout.setSafeOnClickListener { onItemClicked(pricing) }
      }
    }
  }
}
