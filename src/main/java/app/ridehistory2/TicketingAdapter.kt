/*
 * Shows a list that mixes a header, reserved rides, a current-ride button row and past rides,
 * registering one layout per TicketingItem subtype with MultiLayoutAdapter. Each ItemBuilder
 * lambda takes the matched item and writes its data into that row's bound views. Actions go back
 * to the caller only through the lambdas stored in each item, so the screen that builds the list
 * decides what a cancel, retry or tap does. Rows are recycled, so each bind resets the visibility
 * and content it touches.
 */
package app.ridehistory2

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import analytics.log
import analytics.tripsSelectEvent
import app.binding3.ItemPrebookRideHistoryBinding
import app.binding3.RideHistoryItemBinding
import app.binding3.ItemTicketingChooseRideBinding
import app.common.locale
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.ridehistory.RideHistoryItem as RideHistory
import app.ui.dots.DotsDrawable
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDrawableCompat
import app.util3.taggedHolder
import app.util3.toLocaleFormat
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener
import java.util.Locale

class TicketingAdapter : MultiLayoutAdapter<TicketingAdapter.TicketingItem>() {

  init {
    addLayout(
      ItemBuilder(
        TicketingItem.Prebooking::class,
        R.layout.item_prebook_ridehistory
      ) { prebookData ->

        val viewBinding = taggedHolder { ItemPrebookRideHistoryBinding.bind(this) }

        val preBook = prebookData.prebook
        viewBinding.originAddressTextView.text = preBook.origin.address
        // Only the first destination is shown, and an empty destinations list throws
        // IndexOutOfBoundsException here.
        viewBinding.destinationAddressTextView.text = preBook.destinations[0].address
        viewBinding.rideDateTimeTextView.text = preBook.reservedTime.toLocaleFormat(context)
        viewBinding.dotImageView.setImageDrawable(
          DotsDrawable(
            viewBinding.dotImageView.context.getColorFromTheme(
              R.attr.colorLightDisable
            )
          )
        )

        // Both prices are truncated to Int and grouped using the app locale, so a minPrice of
        // 125000.0 in an English locale appears as "125,000".
        viewBinding.approximatelyPriceTextView.text = context.getString(
          R.string.prebooking_estimatedprice,
          "%,d".format(Locale(locale), preBook.estimatedPrice.minPrice.toInt()),
          "%,d".format(Locale(locale), preBook.estimatedPrice.maxPrice.toInt())
        )

        viewBinding.cancelRideButton.setOnClickListener {
          // The cancel callback gets only the prebook id, not the whole item.
          prebookData.onCancelClicked(preBook.id)
        }
      }
    )

    addLayout(
      ItemBuilder(
        TicketingItem.Ticketing::class,
        R.layout.item_ticketing_choose_ride
      ) { rideHistoryData ->
        val viewBinding = taggedHolder { ItemTicketingChooseRideBinding.bind(this) }

        // Visibility is set on every bind, because a recycled row may come from an item with a
        // different isGallaRo value.
        viewBinding.smartbuttonTicketingCurrentride.isVisible = rideHistoryData.isGallaRo
        // The primary style is applied on every bind, whatever isGallaRo is.
        viewBinding.smartbuttonTicketingCurrentride.enableMode(SmartButton.ButtonStyle.Primary)
        viewBinding.smartbuttonTicketingCurrentride.setOnClickListener {
          rideHistoryData.onCurrentRideClicked()
        }
      }
    )

    addLayout(
      ItemBuilder(
        TicketingItem.RideHistoryItem::class,
        R.layout.item_ridehistory
      ) { rideHistoryData, _ ->

        val viewBinding = taggedHolder { RideHistoryItemBinding.bind(this) }

        val rideHistory = rideHistoryData.rideHistory
        with(viewBinding.linearlayoutRidehistoryItinerary) {
          // A recycled row still holds the previous item's itinerary views, so without clearing
          // them the stops of several rides would pile up in one row.
          removeAllViews()
          rideHistory.itinerary.forEachIndexed { index, itineraryItem ->
            val itemView = LayoutInflater.from(this@ItemBuilder.context)
              .inflate(R.layout.item_ridehistory_itinerary, this, false)
            val textviewAddress: TextView = itemView.findViewById(R.id.textview_ridehistoryitem_address)
            val imageviewRidehistoryitemIcon: AppCompatImageView = itemView.findViewById(R.id.view_ridehistoryitem_bullet)
            val imageViewRidehistoryViewBottomline: ImageView = itemView.findViewById(R.id.view_ridehistory_bottomline)
            with(textviewAddress) { text = itineraryItem }
            with(imageviewRidehistoryitemIcon) {
              setImageDrawable(
                this@ItemBuilder.context.getDrawableCompat(
                  if (index == 0) R.drawable.ic_origin_gray else R.drawable.ic_destination_gray
                )
              )
            }
            with(imageViewRidehistoryViewBottomline) {
              // Only the last stop hides its dotted connector, so with three stops indexes 0 and 1
              // show a line and index 2 does not. isInvisible keeps the space, which keeps every
              // stop the same height.
              isInvisible = index >= rideHistory.itinerary.size - 1
              setImageDrawable(
                DotsDrawable(
                  context.getColorFromTheme(
                    R.attr.colorTextDisabled
                  )
                )
              )
            }
            addView(itemView)
          }
        }
        viewBinding.textviewRidehistoryitemDatetime.text = rideHistory.datetime

        // A tap on the whole row logs the trips-select event before handing the ride to the
        // caller.
        setSafeOnClickListener {
          log(tripsSelectEvent)
          rideHistoryData.onClicked(rideHistoryData.rideHistory)
        }

        // The button and its divider share one flag, so they always appear or disappear together.
        viewBinding.rideRetryRequestButton.isVisible = rideHistoryData.hasRetry
        viewBinding.rideRetryRequestDivider.isVisible = rideHistoryData.hasRetry

        viewBinding.rideRetryRequestButton.setSafeOnClickListener {
          rideHistoryData.onRetryClicked(rideHistoryData.rideHistory)
        }
      }
    )

    // The header row is static, so its bind lambda does nothing.
    addLayout(ItemBuilder(TicketingItem.HeaderItem::class, R.layout.item_header_ride_history) { _ ->

    })

  }

  /**
   * Each subtype is the key MultiLayoutAdapter uses to pick a layout, so a new row kind needs both
   * a subtype and a matching addLayout call.
   */
  sealed class TicketingItem {
    /**
     * It is a single object, so every header entry is the same instance.
     */
    object HeaderItem : TicketingItem()
    data class Prebooking(
      val prebook: PreBook,
      val onCancelClicked: (preBookId:String) -> Unit
    ) : TicketingItem()
    data class Ticketing(
      val isGallaRo: Boolean,
      val onCurrentRideClicked: () -> Unit
    ) : TicketingItem()
    /**
     * The ride-history import is aliased because this nested class shares its name.
     */
    data class RideHistoryItem(
      val rideHistory: RideHistory,
      val hasDivider: Boolean,
      val onClicked: (item: RideHistory) -> Unit,
      val onRetryClicked: (item: RideHistory) -> Unit,
      val hasRetry: Boolean
    ) : TicketingItem()
  }
}
