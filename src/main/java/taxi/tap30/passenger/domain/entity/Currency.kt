package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The currency prices are shown in, by its display text.
 */
data class Currency(
    @SerializedName("text")
    val text: String
) : Serializable
