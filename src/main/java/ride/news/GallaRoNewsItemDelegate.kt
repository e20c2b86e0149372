/*
 * Binds each GallaRoNews entry to the in-ride news item layout: the image URL goes to Glide, the
 * text fields fill the labels, and a tap on the card sends the link URL to the callback supplied
 * by the caller.
 */
package ride.news

import app.binding.RideNewsItemBinding
import app.di2.LayoutIds
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.taggedHolder
import com.bumptech.glide.Glide
import taxi.tap30.passenger.domain.entity.GallaRoNews
import ui.click.setSafeOnClickListener

internal class GallaRoNewsItemDelegate(private val onNewsClicked: (url: String) -> Unit) :
    MultiLayoutAdapter<GallaRoNews>() {

    init {
        addLayout(
            ItemBuilder(GallaRoNews::class, LayoutIds.layout_in_ride_news_item) { news ->
                val viewBinding = taggedHolder { RideNewsItemBinding.bind(this) }

                // Glide loads the image asynchronously, so the text below is set before the
                // picture appears.
                Glide.with(context)
                    .load(news.imageUrl)
                    .into(viewBinding.rideNewsImage)

                viewBinding.rideNewsTitle.text = news.title
                viewBinding.rideNewsMoreInfoText.text = news.linkText
                viewBinding.rideNewsDescription.text = news.description
                // The delegate opens nothing itself; it hands linkUrl, not imageUrl, to the
                // constructor callback.
                viewBinding.rideNewsContainer.setSafeOnClickListener { onNewsClicked(news.linkUrl) }
            }
        )
    }
}
