/*
 * Callback that passes a server response, together with the sent parcel's events, to
 * PostOffice.handleResponse.
 */
package events

import ir.dorravo.network.ResponseModel

internal class ResponseHandler(
    private val service: PostOffice,
    private val parcel: StampedParcel
) : (ResponseModel) -> Unit {

    override fun invoke(response: ResponseModel) {
        service.handleResponse(parcel.events, response)
    }
}
