/*
 * Gson maps option JSON here; every field is nullable in case it is absent.
 */
package app.safety2

import com.google.gson.annotations.SerializedName

data class OptionDto(
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("selected") val selected: Boolean?
)
