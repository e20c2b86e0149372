/*
 * Maps a JSON object with title and url strings; implements Serializable.
 */
package api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoreInfo(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
):Serializable
