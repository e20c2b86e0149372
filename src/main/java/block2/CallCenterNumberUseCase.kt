package block2

import app.callcenter.ApiClient

class CallCenterNumberUseCase(private val callCenterNumberDataStore: ApiClient) {
    fun getCallCenterNumber(): String {
        // Throws a NullPointerException if getNumber returns null.
        return callCenterNumberDataStore.getNumber()!!.phoneNumber
    }
}
