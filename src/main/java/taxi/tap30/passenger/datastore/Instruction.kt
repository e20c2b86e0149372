/*
 * Pairs instruction text with a link string; both are required, and the class is
 * Java-serializable.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Instruction(
    @SerializedName("link")
    val link: String,
    @SerializedName("text")
    val text: String
): Serializable
