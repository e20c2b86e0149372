/*
 * Gson-mapped pair of title and text strings, both non-null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class MessageDto(
    @SerializedName("title")
    val title: String,
    
    @SerializedName("text")
    val text: String
)
