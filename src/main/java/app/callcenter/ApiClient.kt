package app.callcenter

import app.model.PhoneNumber

/** Keeps the support call-center number that the init call hands out. */
interface ApiClient {
    val number: PhoneNumber?

    fun setNumber(callCenterNumber: PhoneNumber)
}
