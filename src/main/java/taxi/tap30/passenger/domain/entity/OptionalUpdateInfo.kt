/*
 * Describes an optional app update. Gson fills it from the JSON keys given in @SerializedName, and
 * it is Serializable so it can be passed around as a single object.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key changelog fills changelogItem.
 */
data class OptionalUpdateInfo(
    @SerializedName("message")
    val message: String,
    @SerializedName("latestVersionUrl")
    val latestVersionUrl: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("skipCount")
    val skipCount: Int,
    @SerializedName("changelog")
    val changelogItem: List<ChangelogItem>
) : Serializable
