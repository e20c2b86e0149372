/*
 * Plain text and URL strings for one news item, all non-null.
 */
package taxi.tap30.passenger.domain.entity

data class GallaRoNews(
        val title: String,
        val description: String,
        val imageUrl: String,
        val linkText: String,
        val linkUrl: String,
)
