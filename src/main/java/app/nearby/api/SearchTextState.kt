package app.nearby.api

/** What the destination search box shows when nothing is typed: its hint or the current address. */
enum class SearchTextState {
    PLACE_HOLDER,
    CURRENT_ADDRESS
}
