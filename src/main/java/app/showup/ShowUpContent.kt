package app.showup

/**
 * This sealed class provides a single entity for showing up information
 * in ui.
 */
sealed class ShowUpContent {
    /**
     * Empty state.
     */
    object NoContent : ShowUpContent()

    /**
     * Short-term content has no description, unlike LongTerm.
     */
    data class ShortTermContent(val title: String, val imageUrl: String) : ShowUpContent()


    /**
     * The description here is non-null.
     */
    data class LongTermContent(val title: String, val description: String, val imageUrl: String) : ShowUpContent()
}
