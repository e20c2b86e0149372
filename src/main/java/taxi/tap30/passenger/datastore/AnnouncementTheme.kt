/*
 * Pair of colour strings, tint and background, used to style an announcement tag.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class AnnouncementTheme(
    val tintColor: String,
    val backgroundColor: String
)
