/*
 * Wraps a NewTicketDto under the "ticketData" key of the request body.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NewTicketRequestDto(@SerializedName("ticketData") val newTicketDto: NewTicketDto)
