package app.ride.analytics

import taxi.tap30.api.EvvoMexFavorite

/**
 * One row of the suggested-rides list: a suggestion, a loading placeholder, a favourite or a
 * section header. The two checks drive the list's diff.
 */
sealed class EvvoMexAdapterModel {
    abstract fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel): Boolean

    abstract fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, checkPayload: Boolean): Boolean
}

/**
 * A favourite place offered as a destination.
 */
data class EvvoMexFavoriteItem(val favoriteItem: EvvoMexFavorite) : EvvoMexAdapterModel() {
    override fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel) =
        evvoMexAdapterModel is EvvoMexFavoriteItem && evvoMexAdapterModel.favoriteItem.id == favoriteItem.id

    override fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, checkPayload: Boolean) =
        this == evvoMexAdapterModel
}

/**
 * A section title; its height follows how far the sheet is open, so it is redrawn whenever that
 * changes.
 */
data class EvvoMexHeaderItem(val header: String) : EvvoMexAdapterModel() {
    override fun isTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel) =
        evvoMexAdapterModel is EvvoMexHeaderItem && evvoMexAdapterModel.header == header

    override fun isContentTheSameAs(evvoMexAdapterModel: EvvoMexAdapterModel, checkPayload: Boolean) =
        this == evvoMexAdapterModel && !checkPayload
}
