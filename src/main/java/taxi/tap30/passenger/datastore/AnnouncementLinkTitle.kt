/*
 * Link label tagged with a language; Gson matches JSON keys to these field names.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class AnnouncementLinkTitle(
    val language: String,
    val text: String
)
