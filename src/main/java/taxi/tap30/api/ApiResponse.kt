/*
 * Generic wrapper that pairs a result string with a single payload of type T under "data".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: T
)
