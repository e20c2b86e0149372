package searchbar

import app.nearby.api.SearchTextState

/** What the destination screen's search bar shows: the address under the pin, or its hint. */
data class DestinationSearchBarData(
    val address: String,
    val searchTextState: SearchTextState
)
