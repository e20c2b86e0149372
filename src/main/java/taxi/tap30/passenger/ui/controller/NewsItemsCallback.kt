/*
 * Callback that hands each received news list to the screen, together with the item delegate fixed
 * at construction.
 */
package taxi.tap30.passenger.ui.controller

import ride.news.GallaRoNewsItemDelegate
import taxi.tap30.passenger.domain.entity.GallaRoNews

/**
 * Callback for updating News items
 *
 * */
internal class NewsItemsCallback(
    private val screen: GallaRoScreen,
    private val delegate: GallaRoNewsItemDelegate
) : (List<GallaRoNews>) -> Unit {
    override fun invoke(newsList: List<GallaRoNews>) {
        // The list is passed as received. Empty lists are not filtered out here.
        screen.setNewsItems(delegate, newsList)
    }
}
