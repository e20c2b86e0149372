/*
 * Models a point of interest as one of two subtypes, circled or marker. Both share the id,
 * location, category and type fields and differ only in their additionalInfo payload. The
 * companion's Gson deserializer reads the JSON "type" string and compares it with the
 * PoiItemPayloadType names. It then hands the whole object back to the context to be read as the
 * matching subtype.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.JsonDeserializer
import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class PoiItem : Serializable {
    companion object {
        // Picks the concrete PoiItem subtype from the "type" field; unknown types yield null
        @Suppress("unused")
        val poiItemPayloadDeserializer = JsonDeserializer<PoiItem> { json, _, context ->
            val jsonObject = json.asJsonObject
            try {
                // A missing "type" key makes get return null, so asString throws. The catch logs
                // and rethrows that error, and the whole parse fails instead of returning null.
                val payloadType = (jsonObject.get("type")).asString
                if (payloadType == PoiItemPayloadType.CIRCLED.name) {
                    return@JsonDeserializer context.deserialize<CircledPoiItem>(
                        jsonObject,
                        CircledPoiItem::class.java
                    )
                }

                if (payloadType == PoiItemPayloadType.ICON.name) {
                    return@JsonDeserializer context.deserialize<MarkerPoiItem>(
                        jsonObject,
                        MarkerPoiItem::class.java
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                throw ex
            }

            null
        }
    }

    /**
     * Its type field keeps the raw JSON string, which the deserializer matched against CIRCLED to
     * pick this subtype.
     */
    data class CircledPoiItem(
        @SerializedName("additionalInfo")
        val additionalInfo: CircledItemPayload,
        @SerializedName("id")
        val id: String,
        @SerializedName("location")
        val location: Coordinates,
        @SerializedName("category")
        val category: PoiCategory,
        @SerializedName("type")
        val type: String
    ) : PoiItem()

    data class MarkerPoiItem(
        @SerializedName("additionalInfo")
        val additionalInfo: MarkerItemPayload,
        @SerializedName("id")
        val id: String,
        @SerializedName("location")
        val location: Coordinates,
        @SerializedName("category")
        val category: PoiCategory,
        @SerializedName("type")
        val type: String
    ) : PoiItem()
}
