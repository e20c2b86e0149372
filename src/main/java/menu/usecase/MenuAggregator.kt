/*
 * Inserts configured URL menu items into a copy of an existing menu at the positions their index
 * fields request. With nothing to add, it returns the given list itself.
 */
package menu.usecase

import menu.MenuItem
import taxi.tap30.passenger.domain.entity.MenuConfigDto

class MenuAggregator {
    fun aggregate(
        addedItems: List<MenuConfigDto.Item>,
        menuItems: List<MenuItem>,
    ): List<MenuItem> {
        if (addedItems.isEmpty()) return menuItems

        val sortedDtoItems = addedItems.sortedBy { it.index }

        val itemsToAdd = menuItems.toMutableList()

        sortedDtoItems.forEachIndexed { offset, dtoItem ->
            // every earlier insertion shifts the following positions by one
            val desiredIndex = dtoItem.index + offset
            // Out-of-range positions clamp to the ends: with 3 items, position -2 goes first and
            // position 9 goes last.
            val safeIndex = desiredIndex.coerceIn(0, itemsToAdd.size)

            itemsToAdd.add(
                index = safeIndex,
                element = MenuItem.UrlMenuItem(
                    title = dtoItem.title,
                    icon = dtoItem.iconUrl,
                    url = dtoItem.url,
                    badge = dtoItem.badge,
                )
            )
        }

        return itemsToAdd
    }
}
