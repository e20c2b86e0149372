/*
 * Models connectivity as a closed set of singleton states, so an exhaustive when covers every
 * case, and one Connected check matches all four link kinds.
 */
package taxi.tap30.passenger.domain.entity

sealed class InternetStatus {
    sealed class Connected : InternetStatus() {
        object WIFI : Connected()
        object Data : Connected()
        object Both : Connected()
        object OTHER : Connected()
    }

    object NotConnected : InternetStatus()
}
