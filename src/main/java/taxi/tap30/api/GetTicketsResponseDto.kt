/*
 * Holds the list of tickets Gson reads from a response's tickets field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetTicketsResponseDto(
    @SerializedName("tickets")
    val tickets: List<TicketDto>,
)
