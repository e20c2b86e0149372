/*
 * Gson-mapped response body holding the number sent under the JSON key "count".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ActiveTicketCountResponseDto(
    @SerializedName("count")
    val count: Int
)
