/*
 * Receiver's name and phone number, Java-serializable and read by Gson.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each Gson key is pinned to the current property name, so renaming a property leaves the JSON key
 * unchanged.
 */
@Keep
data class ReceiverInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String
) : Serializable
