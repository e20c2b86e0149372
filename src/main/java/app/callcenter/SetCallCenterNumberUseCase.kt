/*
 * Wraps the given string in a PhoneNumber and passes it to setNumber.
 */
package app.callcenter

import app.model.PhoneNumber

class SetCallCenterNumberUseCase (private val callCenterNumberDataStore:ApiClient){

    fun execute(callCenterNumber:String){
        callCenterNumberDataStore.setNumber(PhoneNumber(callCenterNumber))

    }
}
