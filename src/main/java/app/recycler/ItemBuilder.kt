package app.recycler

import android.view.View
import kotlin.reflect.KClass

/**
 * One row kind of a [MultiLayoutAdapter]: the item class it shows, its layout, and the binder that
 * runs on the inflated row with the item and its adapter position.
 */
class ItemBuilder<T : Any>(
    val clazz: KClass<T>,
    val layoutId: Int,
    val binder: View.(item: T, position: Int) -> Unit
) {

    companion object {

        /**
         * For binders that do not need the position.
         */
        operator fun <T : Any> invoke(
            clazz: KClass<T>,
            layoutId: Int,
            binder: View.(item: T) -> Unit
        ): ItemBuilder<T> = ItemBuilder(clazz, layoutId) { item, _ -> binder(item) }
    }
}
