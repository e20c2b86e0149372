/*
 * Turns SmartLocation values into favorite rows: home first, work second, then the rest in input
 * order, with a placeholder row wherever no home or work location exists.
 */
package app.favorite2

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon

fun SmartLocation.mapToFavorite(): FavoriteItem {
    return FavoriteItem.RegularFavorite(
        smartLocation = this
    ).apply {
        iconId = this@mapToFavorite.iconId
    }
}

fun List<SmartLocation>.mapToFavorites(): List<FavoriteItem> {
    val list = mutableListOf<FavoriteItem>()

    // find returns only the first match, and the loop below skips every home and work id, so a
    // second home location is dropped.
    this.find { it.iconId == SmartLocationIcon.HOME.id }
            ?.mapToFavorite()
            ?.run(list::add)
            ?: list.add(FavoriteItem.AddHomeFavorite)

    // Example: input [work, gym] gives [AddHomeFavorite, work, gym].
    this.find { it.iconId == SmartLocationIcon.WORK.id }
            ?.mapToFavorite()
            ?.run(list::add)
            ?: list.add(FavoriteItem.AddWorkFavorite)

    this.forEach {
        if (it.iconId != SmartLocationIcon.HOME.id && it.iconId != SmartLocationIcon.WORK.id) {
            list.add(it.mapToFavorite())
        }
    }
    return list
}
