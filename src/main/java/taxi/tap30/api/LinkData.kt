/*
 * Gson-mapped, Java-serializable record with required title and text and optional url and mediaUrl
 * strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkData(
    @SerializedName(value = "title")
    val title: String,

    @SerializedName(value = "text")
    val text: String,

    @SerializedName(value = "url")
    val url: String? = null,
    
    @SerializedName(value = "mediaUrl")
    val mediaUrl: String? = null
) : Serializable {
    companion object {
        /**
         * A fixed version keeps Java-serialized instances readable while fields stay compatible.
         */
        private const val serialVersionUID: Long = 1L

    }

}
