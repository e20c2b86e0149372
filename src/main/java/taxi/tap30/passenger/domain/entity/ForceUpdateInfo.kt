/*
 * Update prompt data with JSON keys pinned by @SerializedName; it implements Serializable, so its
 * ChangelogItem elements must be serializable too.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ForceUpdateInfo(
        @SerializedName("message") val message: String,
        @SerializedName("latestVersionUrl") val latestVersionUrl: String,
        @SerializedName("version") val version: String,
        @SerializedName("changelog") val changelog: List<ChangelogItem>,
) : Serializable
