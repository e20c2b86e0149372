/*
 * Onboarding content made of an image URL, a title and a list of Paragraph entries.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class BNPLOnBoarding(
    val imageUrl:String,
    val title:String,
    val paragraphs:List<Paragraph>
)
