package app.callcenter

import app.model.PhoneNumber

/**
 * The support call-center number, once the app has been told it.
 */
typealias CallCenterNumber = PhoneNumber

/**
 * Holds the call-center number the app dials for support.
 */
interface ApiClient {

    fun getNumber(): CallCenterNumber?

    fun setNumber(callCenterNumber: CallCenterNumber)
}
