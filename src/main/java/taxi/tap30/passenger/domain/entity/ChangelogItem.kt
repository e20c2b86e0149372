package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A class for modeling changelog item.
 *
 * @property version
 * @property changes
 */
@Keep
data class ChangelogItem(
    @SerializedName("version")
    val version: String,
    @SerializedName("changes")
    val changes: List<String>
) : Serializable
