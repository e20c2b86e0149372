/*
 * Lists a ride's origin at position 0 followed by one row per destination, with a layout and
 * binder registered for each row kind. Taps go to the two constructor callbacks. Deleting a
 * destination edits the shared item list in place and rebinds the later rows. The origin and
 * destinations properties read that same list back as coordinates, so they reflect deletions made
 * in the view.
 */
package app.welbenia

import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.res.Layout
import app.res.StringResources
import app.ride.analytics.RideAnalyticsEvents
import app.ui.binding.ItemDestinationBinding
import app.ui.binding.ItemOriginBinding
import app.util3.taggedHolder
import app.util3.toLocaleDigits
import analytics.log
import views.gone
import views.invisible
import views.visible
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import ui.click.setSafeOnClickListener

class OriginDestinationAdapter(
    val onOriginClickedListener: () -> Unit,
    val onDestinationClickListener: (destination: Place) -> Unit
) : MultiLayoutAdapter<OriginDestinationAdapter.RideSettingItem>() {


    init {
        addLayout(ItemBuilder(RideSettingItem.Origin::class,
            layoutId = Layout.item_origin,
            binder = { item, _ ->
                val viewBinding = taggedHolder { ItemOriginBinding.bind(this) }
                viewBinding.itemOriginAddress.text = context.getString(
                    StringResources.ride_setting_option_origin_destination_format,
                    context.getString(StringResources.ride_setting_option_origin),
                    item.originPlace.address
                )
                setSafeOnClickListener { onOriginClickedListener() }
            }
        ))

        addLayout(ItemBuilder(RideSettingItem.Destination::class,
            layoutId = Layout.item_destination,
            binder = { item, position ->
                val viewBinding = taggedHolder { ItemDestinationBinding.bind(this) }
                // whenever there are more than 1 destination, display the delete icon and hide the edit icon.
                if (items.size > 2) {
                    viewBinding.itemDestinationEdit.invisible()
                    viewBinding.itemDestinationDelete.visible()
                } else {
                    viewBinding.itemDestinationEdit.visible()
                    viewBinding.itemDestinationDelete.gone()
                }
                // if it's the second index, don't display any number

                val currentIndex = position.takeIf { it >= 2 }?.toLocaleDigits()
                val extra = currentIndex?.plus(" ").orEmpty()
                viewBinding.itemDestinationAddress.text = context.getString(
                    StringResources.ride_setting_option_origin_destination_format,
                    context.getString(StringResources.ride_setting_option_destination) + extra,
                    item.destinationPlace.address
                )
                setSafeOnClickListener {
                    onDestinationClickListener(item.destinationPlace)
                }

                viewBinding.itemDestinationDelete.setSafeOnClickListener {
                    log(RideAnalyticsEvents.rideSettingDeleteDestination)
                    // remove item
                    items.remove(item)
                    notifyItemRemoved(position)
                    // deletion affects other items with higher position
                    notifyItemRangeChanged(1, items.size - 1)
                }
            }
        ))
    }


    /**
     * Destination locations come back in list order, and the origin row is skipped.
     */
    val destinations: List<Coordinates>
        get() = items.filterIsInstance<RideSettingItem.Destination>()
            .map { it.destinationPlace.location }

    /**
     * Takes the first item as the origin; an empty list makes first() throw
     * NoSuchElementException.
     */
    val origin: Coordinates
        get() = items.first().place.location


    /**
     * Putting place on the base class lets origin read a location without checking the subtype.
     */
    sealed class RideSettingItem(val place: Place) {
        data class Origin(val originPlace: Place) : RideSettingItem(originPlace)
        data class Destination(val destinationPlace: Place) : RideSettingItem(destinationPlace)
    }
}
