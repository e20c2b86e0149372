/*
 * Generic wrapper that pairs a result string with a list of items under "data".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ApiListDataResponse<T>(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: List<T>
)
