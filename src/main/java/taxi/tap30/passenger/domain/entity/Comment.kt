package taxi.tap30.passenger.domain.entity

/**
 * A class for modeling comments.
 *
 * @property text The text of the comment
 * @property author The author of the comment
 * @property createdAt The time comment was created
 */
data class Comment(
    val text: String,
    val author: String,
    val createdAt: TimeEpoch
)
