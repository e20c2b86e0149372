/*
 * Keeps one call center number in memory; getNumber returns null until setNumber stores a value,
 * then the latest one.
 */
package app.data.store

import app.callcenter.ApiClient
import app.callcenter.CallCenterNumber

internal class CallCenterNumberStore : ApiClient {
    private var number: CallCenterNumber? = null

    override fun getNumber(): CallCenterNumber? = number

    override fun setNumber(callCenterNumber: CallCenterNumber) {
        number = callCenterNumber
    }
}
