package app.favorite

/** Whether the search box shows only its bar (collapsed) or opens over the map (expanded). */
enum class SearchBoxState {
    Collapsed,
    Expanded
}
