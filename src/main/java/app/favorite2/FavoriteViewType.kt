package app.favorite2

/** The kinds of row the favourites list shows. */
enum class FavoriteViewType {
    ADD_HOME,
    ADD_WORK,
    REGULAR
}
