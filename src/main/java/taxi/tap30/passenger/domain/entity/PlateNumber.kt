/*
 * Bundles five plate strings, two of them colours, each read from the JSON key of the same name
 * and carried through Java serialization.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlateNumber(
    @SerializedName("iranText")
    val iranText: String,
    @SerializedName("iranNumber")
    val iranNumber: String,
    @SerializedName("plateNumber")
    val plateNumber: String,
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("textColor")
    val textColor: String
) : Serializable
