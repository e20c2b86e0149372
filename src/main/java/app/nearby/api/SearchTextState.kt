package app.nearby.api

/** What the search bar shows: its placeholder, or the address under the map pin. */
enum class SearchTextState {
    PLACE_HOLDER,
    CURRENT_ADDRESS
}
