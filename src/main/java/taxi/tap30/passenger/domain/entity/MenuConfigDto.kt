/*
 * Gson-mapped menu configuration: a list of items, each with an icon, title, index, URL and
 * optional badge.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class MenuConfigDto(
    @SerializedName("items")
    val items: List<Item>
) {
    companion object {
        /**
         * Shared fallback instance with no items.
         */
        val default = MenuConfigDto(items = emptyList())
    }

    /**
     * badge is the only nullable field, and index is kept as given because no ordering is applied
     * here.
     */
    data class Item(
        @SerializedName("iconUrl")
        val iconUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("index")
        val index: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("badge")
        val badge: String?
    )
}
