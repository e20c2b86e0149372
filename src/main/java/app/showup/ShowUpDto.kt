/*
 * Sealed set of Serializable payload classes whose fields Gson fills from the JSON keys in each
 * SerializedName annotation, with one subclass per kind of show up message and companion constants
 * holding type strings.
 */
package app.showup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class ShowUpDto : Serializable {

    companion object {
        const val ShortTerm = "SHORT_TERM_SHOW_UP_FEEDBACK"
        const val LongTerm = "LONG_TERM_SHOW_UP_FEEDBACK"
        const val Delay = "SHOW_UP_DELAY"
        const val ArrivalWarning = "DRIVER_ARRIVAL_WARNING"
    }

    /**
     *  This is a dto class for deserializing
     *  show up feedback class
     */
    data class ShortTermShowUpDto(
            @SerializedName("title")
            val title: String,
            @SerializedName("description")
            val description: String?,
            @SerializedName("ttl")
            val ttl: Int,
            @SerializedName("imageUrl")
            val imageUrl: String
    ) : ShowUpDto()

    /**
     * Same fields and JSON keys as ShortTermShowUpDto, so only the subclass tells the two apart;
     * description may be null while the other fields may not.
     */
    data class LongTermShowUpDto(
            @SerializedName("title")
            val title: String,
            @SerializedName("description")
            val description: String?,
            @SerializedName("ttl")
            val ttl: Int,
            @SerializedName("imageUrl")
            val imageUrl: String
    ) : ShowUpDto()

    /**
     * Unlike the feedback classes, has no title, ttl or image, only text plus an icon type.
     */
    data class DelayDto(
            @SerializedName("text")
            val text: String,
            @SerializedName("iconType")
            val iconType: IconType
    ) : ShowUpDto()


    /**
     * Carries text alone, with no icon.
     */
    data class ArrivalWarningDto(
            @SerializedName("text")
            val text: String
    ) : ShowUpDto()

}
