/*
 * Provides the shared chat helpers: a time formatter that wraps a Long in TimeEpoch and renders it
 * as a Jalali time expression, an image loader that hands off to load, and the item builder that
 * fills a driver card view from a ChatDriverCardItem.
 */
package app.chat.notification

import android.widget.ImageView
import app.binding.ChatDriverCardBinding
import app.di2.DrawableRes
import app.di2.LayoutIds
import app.recycler.ItemBuilder
import app.util3.load
import app.util3.makeCompatible
import app.util3.taggedHolder
import app.util3.toJalaliTimeExpression
import taxi.tap30.passenger.domain.entity.TimeEpoch

val timeFormatter: (Long) -> String = { TimeEpoch(it).toJalaliTimeExpression() }

val imageLoader: (ImageView, String) -> Unit = { imageView, url -> imageView.load(url) }

fun driverCardLayout() = ItemBuilder(
    ChatDriverCardItem::class,
    LayoutIds.item_chat_driver_card,
) { data: ChatDriverCardItem, _ ->
    val viewBinding = taggedHolder { ChatDriverCardBinding.bind(this) }
    viewBinding.chatDriverCard.makeCompatible()
    // When driverImage is null, the account icon is set directly, so a reused card view does not
    // keep an earlier driver's photo.
    data.driverImage?.let {
        viewBinding.driverImage.load(it, placeholder = DrawableRes.ic_account_circle_black)
    } ?: viewBinding.driverImage.setImageResource(DrawableRes.ic_account_circle_black)

    viewBinding.driverTitle.text = data.title
    viewBinding.driverDescription.text = data.description
    viewBinding.driverPlate.setData(data.plateNumber)
}
