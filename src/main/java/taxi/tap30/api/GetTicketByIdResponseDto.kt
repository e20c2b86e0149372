/*
 * Wraps the single ticket object a response carries under the JSON field ticket.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetTicketByIdResponseDto(
    @SerializedName("ticket")
    val ticket: TicketDto,
)
