/*
 * Bank entry holding an id, title and icon string, and whether it can be selected.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class Bank(
    val id:String,
    val title:String,
    val icon:String,
    val selectable:Boolean

)
