/*
 * Holds one text paragraph together with its icon's URL.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class Paragraph(
    val text: String,
    val iconUrl: String
)
