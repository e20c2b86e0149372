package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The status a contract update asks for: turn the direct debit on or off.
 */
@Keep
enum class UpdateContractStatus {
    @SerializedName("ACTIVE")
    Active,

    @SerializedName("INACTIVE")
    Inactive,
}
