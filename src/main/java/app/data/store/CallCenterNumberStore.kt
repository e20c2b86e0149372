package app.data.store

import app.callcenter.ApiClient
import app.model.PhoneNumber as CallCenterNumber

/**
 * Plain in-memory value; it stays null until setNumber is called.
 */
internal class CallCenterNumberStore : ApiClient {
    private var current: CallCenterNumber? = null

    override val number: CallCenterNumber? get() = current

    override fun setNumber(callCenterNumber: CallCenterNumber) {
        current = callCenterNumber
    }
}
